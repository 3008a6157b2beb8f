// Stands in for the school's server (part of the local replacement in stubs/server): the class records.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Past class sessions are data/record.json "histories": the teacher, class, subject and chapter
 * (dirId, a node of data/chapters.json), the day as daysAgo (0 today) with start and end time, the
 * session's name and lesson period, for a live lesson (prepareType "1") its prepare id, lesson id
 * and state (1 announced, 2 live, 3 ended), a few counts, and the operations of the session.
 * "resources" are the files a session showed.
 * <ul>
 * <li>api/lanclass/teaching/getTeacherHistorys (teacherId; subjectId, classId, dirId, termId: empty
 * is all; pageIndex, pageSize) and getStudentHistorys (studentId, the same without classId; the
 * sessions of the student's classes): newest first. termId 1 today, 2 this week, 3 this month,
 * 4 this term (from 1 September or 1 February).</li>
 * <li>evaluate/api/teacher/getHistoryDetail (teacherId, historyId) and
 * evaluate/pc/student/getHistoryDetail (studentId, historyId): one session with its operations and
 * the counts of shown resources, tasks and screenshots.</li>
 * <li>api/lanclass/teaching/getHistoryResource (resourceId): a shown resource.</li>
 * </ul>
 */
public class RecordApi implements Api {

    static final String AREA = "record";
    static final String HISTORIES = "histories";

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/lanclass/teaching/getTeacherHistorys", call -> {
            String teacherId = call.required("teacherId");
            LoginApi.user(store, teacherId);
            return page(store, call, h -> teacherId.equals(text(h, "teacherId"))
                    && matches(call.param("classId", ""), text(h, "classId")));
        });
        server.handle("api/lanclass/teaching/getStudentHistorys", call -> {
            Set<String> classes = studentClassIds(store, call.required("studentId"));
            return page(store, call, h -> classes.contains(text(h, "classId")));
        });
        server.handle("evaluate/api/teacher/getHistoryDetail", call -> {
            String teacherId = call.required("teacherId");
            JsonObject history = history(store, call.required("historyId"));
            if (!teacherId.equals(text(history, "teacherId"))) {
                throw new ApiError(ApiError.NOT_FOUND, "不是您的课堂记录");
            }
            return detail(server, store, history);
        });
        server.handle("evaluate/pc/student/getHistoryDetail", call -> {
            Set<String> classes = studentClassIds(store, call.required("studentId"));
            JsonObject history = history(store, call.required("historyId"));
            if (!classes.contains(text(history, "classId"))) {
                throw new ApiError(ApiError.NOT_FOUND, "不是您班级的课堂记录");
            }
            return detail(server, store, history);
        });
        server.handle("api/lanclass/teaching/getHistoryResource", call -> {
            JsonObject resource = store.require(AREA, "resources", "id", call.required("resourceId"));
            JsonObject bean = resource.deepCopy();
            JsonArray urls = new JsonArray();
            urls.add(fileUrl(server, resource));
            bean.add("locationUrl", urls);
            return bean;
        });
    }

    interface Filter {
        boolean test(JsonObject history);
    }

    static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    static String fileUrl(SchoolServer server, JsonObject resource) {
        return server.baseUrl() + "files/" + text(resource, "file");
    }

    /** The session of that id; NOT_FOUND when there is none. */
    static JsonObject history(Store store, String historyId) throws ApiError {
        return store.require(AREA, HISTORIES, "hisoryId", historyId);
    }

    static LocalDate day(JsonObject history) {
        return LocalDate.now().minusDays(history.get("daysAgo").getAsLong());
    }

    /** The class ids of a student's classes, from the account. */
    static Set<String> studentClassIds(Store store, String studentId) throws ApiError {
        JsonObject user = LoginApi.user(store, studentId);
        if (!user.has("studentInfo")) {
            throw new ApiError(ApiError.NOT_FOUND, "学生不存在: " + studentId);
        }
        Set<String> ids = new HashSet<>();
        for (JsonElement c : user.getAsJsonObject("studentInfo").getAsJsonArray("classes")) {
            ids.add(text(c.getAsJsonObject(), "classId"));
        }
        return ids;
    }

    /** The first day of the time span termId names; null for all days. */
    private static LocalDate since(String termId) throws ApiError {
        LocalDate today = LocalDate.now();
        switch (termId) {
            case "":
                return null;
            case "1":
                return today;
            case "2":
                return today.with(DayOfWeek.MONDAY);
            case "3":
                return today.withDayOfMonth(1);
            case "4":
                int month = today.getMonthValue();
                if (month >= 9) {
                    return LocalDate.of(today.getYear(), 9, 1);
                }
                return month >= 2 ? LocalDate.of(today.getYear(), 2, 1) : LocalDate.of(today.getYear() - 1, 9, 1);
            default:
                throw new ApiError(ApiError.BAD_PARAM, "参数错误: termId=" + termId);
        }
    }

    /** The chapter node and every node below it, from the chapter trees; just the id when unknown. */
    private static Set<String> chapterAndBelow(Store store, String dirId) {
        Set<String> ids = new HashSet<>();
        ids.add(dirId);
        for (JsonElement book : store.list(ChapterApi.AREA, "chapterTrees")) {
            collect(book.getAsJsonObject().getAsJsonArray("nodes"), dirId, false, ids);
        }
        return ids;
    }

    private static void collect(JsonArray nodes, String dirId, boolean inside, Set<String> ids) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            boolean here = inside || dirId.equals(text(node, "nodeId"));
            if (here) {
                ids.add(text(node, "nodeId"));
            }
            collect(node.getAsJsonArray("subTreeList"), dirId, here, ids);
        }
    }

    /** The row of the list: the session with its day and time span. */
    private static JsonObject row(JsonObject history) {
        JsonObject row = history.deepCopy();
        row.remove("operations");
        row.addProperty("historyDate", day(history).toString());
        row.addProperty("startToEndTime", text(history, "startTime") + "-" + text(history, "endTime"));
        return row;
    }

    private static JsonArray page(Store store, Call call, Filter who) throws ApiError {
        String subjectId = call.param("subjectId", "");
        String dirId = call.param("dirId", "");
        Set<String> dirs = dirId.isEmpty() ? null : chapterAndBelow(store, dirId);
        LocalDate since = since(call.param("termId", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, HISTORIES)) {
            JsonObject h = e.getAsJsonObject();
            if (who.test(h) && matches(subjectId, text(h, "subjectId"))
                    && (dirs == null || dirs.contains(text(h, "dirId")))
                    && (since == null || !day(h).isBefore(since))) {
                found.add(h);
            }
        }
        found.sort((a, b) -> {
            int byDay = Long.compare(a.get("daysAgo").getAsLong(), b.get("daysAgo").getAsLong());
            return byDay != 0 ? byDay : text(b, "startTime").compareTo(text(a, "startTime"));
        });
        JsonArray rows = new JsonArray();
        for (JsonObject h : found) {
            rows.add(row(h));
        }
        return Paging.of(call, rows).items;
    }

    private static int count(JsonArray operations, String... types) {
        int n = 0;
        for (JsonElement e : operations) {
            String type = text(e.getAsJsonObject(), "operationType");
            for (String t : types) {
                if (t.equals(type)) {
                    n++;
                }
            }
        }
        return n;
    }

    private static JsonObject detail(SchoolServer server, Store store, JsonObject history) {
        JsonArray operations = new JsonArray();
        for (JsonElement e : history.getAsJsonArray("operations")) {
            JsonObject operation = e.getAsJsonObject().deepCopy();
            if ("K007".equals(text(operation, "operationType"))) {
                JsonObject resource = store.find(AREA, "resources", "id", text(operation, "operationId"));
                if (resource != null) {
                    operation.addProperty("operationInfo", fileUrl(server, resource));
                    operation.addProperty("resourceSize", text(resource, "fileSize"));
                }
            }
            operations.add(operation);
        }
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"historyName", "lessonPeriodName", "className", "onLineCount", "questionCount",
                "nameCount", "commentCount", "interactionCount", "toolsCount"}) {
            detail.addProperty(field, text(history, field));
        }
        detail.addProperty("startToEndTime", day(history) + " " + text(history, "startTime") + "-" + text(history, "endTime"));
        detail.addProperty("resCount", String.valueOf(count(operations, "K001", "K007")));
        detail.addProperty("taskCount", String.valueOf(count(operations, "K003", "K005", "K006")));
        detail.addProperty("snapshotCount", String.valueOf(count(operations, "K004")));
        detail.add("operations", operations);
        return detail;
    }
}
