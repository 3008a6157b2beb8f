// Stands in for the school's server (part of the local replacement in stubs/server): the class evaluation service.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed: data/evaluate.json. "categories" are the key points, "items" the evaluation items a teacher
 * keeps per class, subject and type (001 praise, 002 improvement; a positive score, sort from 1),
 * "comments" the items given to students (their snapshot, a signed score, time "yyyy-MM-dd
 * HH:mm:ss"). A class's students are the accounts of data/users.json in it, its groups the
 * "student" groups of data/school.json; subject names come from data/school.json, what a class is
 * taught from data/home.json "teaching".
 * <p>
 * A period (timeType) counts the comments of today (0), this week from Monday (1), last week (2),
 * this month (3) or this term (4: September to February, March to August), reckoned from the day
 * of the request; without timeType every comment counts.
 */
public class EvaluateApi implements Api {

    static final String AREA = "evaluate";

    private static final DateTimeFormatter PERIOD = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("evaluate/api/teacher/getTeacherCommentScore", call -> teacherScore(store, call));
        server.handle("evaluate/api/teacher/getTeacherCommentInfo", call -> classInfo(store, call));
        server.handle("evaluate/api/teacher/getRollByStudent", call -> rollByStudent(store, call));
        server.handle("evaluate/api/teacher/getRollByType", call -> rollByType(store, call));
        server.handle("evaluate/api/teacher/getRollByGroup", call -> rollByGroup(store, call));
        server.handle("evaluate/api/teacher/getComments", call -> items(store, call));
        server.handle("evaluate/api/teacher/createComment", call -> createItem(store, call));
        server.handle("evaluate/api/teacher/deleteComment", call -> deleteItem(store, call.required("teacherCommentId")));
        server.handle("evaluate/api/teacher/sortComment", call -> sortItem(store, call));
        server.handle("evaluate/api/teacher/syncComment", call -> syncItems(store, call));
        server.handle("evaluate/base/getParents", call -> store.list(AREA, "categories"));
        server.handle("evaluate/api/student/getStudentCommentScore", call -> studentScore(store, call));
        server.handle("evaluate/api/student/getStudentSubjectCommentScore", call -> studentSubjects(store, call));
        server.handle("evaluate/api/student/getStudentCommentsBySubjectId", call -> studentItems(store, call));
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double score(JsonObject o) {
        return o.get("score").getAsDouble();
    }

    /** A whole score as an integer number, else as it is. */
    private static JsonPrimitive number(double value) {
        return value == Math.rint(value) ? new JsonPrimitive((long) value) : new JsonPrimitive(value);
    }

    // ---- periods -----------------------------------------------------------------------------

    /** The period of timeType, or today when none is sent (the homes' score cards). */
    private static LocalDate[] periodOrToday(Call call) throws ApiError {
        LocalDate today = LocalDate.now();
        return call.param("timeType", null) == null ? new LocalDate[]{today, today} : period(call);
    }

    /** [first day, last day] of the call's period, counted from today; null without timeType. */
    private static LocalDate[] period(Call call) throws ApiError {
        String type = call.param("timeType", null);
        if (type == null) {
            return null;
        }
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        switch (type) {
            case "0":
                return new LocalDate[]{today, today};
            case "1":
                return new LocalDate[]{monday, monday.plusDays(6)};
            case "2":
                return new LocalDate[]{monday.minusWeeks(1), monday.minusDays(1)};
            case "3":
                return new LocalDate[]{today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())};
            case "4":
                int month = today.getMonthValue();
                if (month >= 3 && month <= 8) {
                    return new LocalDate[]{LocalDate.of(today.getYear(), 3, 1), LocalDate.of(today.getYear(), 8, 31)};
                }
                LocalDate september = LocalDate.of(month >= 9 ? today.getYear() : today.getYear() - 1, 9, 1);
                return new LocalDate[]{september, september.plusMonths(6).minusDays(1)};
            default:
                throw new ApiError(ApiError.BAD_PARAM, "参数错误: timeType=" + type);
        }
    }

    private static String periodText(LocalDate[] period) {
        return period == null ? "" : PERIOD.format(period[0]) + "-" + PERIOD.format(period[1]);
    }

    /** The comments whose field equals value (each given pair), within the period. */
    private static List<JsonObject> comments(Store store, LocalDate[] period, String... fieldValues) {
        List<JsonObject> found = new ArrayList<>();
        next:
        for (JsonElement e : store.list(AREA, "comments")) {
            JsonObject comment = e.getAsJsonObject();
            for (int i = 0; i < fieldValues.length; i += 2) {
                if (!fieldValues[i + 1].equals(text(comment, fieldValues[i]))) {
                    continue next;
                }
            }
            if (period != null) {
                LocalDate day = LocalDate.parse(text(comment, "time").substring(0, 10));
                if (day.isBefore(period[0]) || day.isAfter(period[1])) {
                    continue;
                }
            }
            found.add(comment);
        }
        return found;
    }

    /** Sum of the comments' scores by the value of their field, in the order first met. */
    private static Map<String, Double> sumBy(List<JsonObject> comments, String field) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject comment : comments) {
            sums.merge(text(comment, field), score(comment), Double::sum);
        }
        return sums;
    }

    /** The key of the highest sum above 0 (the first of equals); "" when there is none. */
    private static String best(Map<String, Double> sums) {
        String best = "";
        double max = 0;
        for (Map.Entry<String, Double> sum : sums.entrySet()) {
            if (sum.getValue() > max) {
                best = sum.getKey();
                max = sum.getValue();
            }
        }
        return best;
    }

    private static JsonObject commentOf(List<JsonObject> comments, String field, String value) {
        for (JsonObject comment : comments) {
            if (value.equals(text(comment, field))) {
                return comment;
            }
        }
        return null;
    }

    private static List<JsonObject> where(Store store, String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(AREA, key)) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The students of the class, as accounts' users. */
    private static List<JsonObject> students(Store store, String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (user.has("studentInfo") && MainApi.inClass(user, classId)) {
                found.add(user);
            }
        }
        return found;
    }

    /** The class's own groups (groupId, groupName, studentIds). */
    private static List<JsonObject> groups(Store store, String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(SchoolApi.AREA, "groups")) {
            JsonObject group = e.getAsJsonObject();
            if ("student".equals(text(group, "kind")) && classId.equals(text(group, "classId"))) {
                found.add(group);
            }
        }
        return found;
    }

    private static String subjectName(Store store, String subjectId) {
        JsonObject subject = store.find(SchoolApi.AREA, "subjects", "subjectId", subjectId);
        return subject == null ? "" : text(subject, "subjectName");
    }

    // ---- teacher: the class over a period --------------------------------------------------

    /**
     * The score of the teacher's comments of the period (today when no timeType is sent), with the
     * class and subject of the teacher's last comment.
     */
    private static JsonObject teacherScore(Store store, Call call) throws ApiError {
        LocalDate[] period = periodOrToday(call);
        List<JsonObject> given = comments(store, period, "teacherId", call.required("teacherId"));
        List<JsonObject> all = comments(store, null, "teacherId", call.required("teacherId"));
        JsonObject last = all.isEmpty() ? null : all.get(all.size() - 1);
        JsonObject answer = new JsonObject();
        answer.add("commentScore", number(given.stream().mapToDouble(EvaluateApi::score).sum()));
        answer.addProperty("classId", last == null ? "" : text(last, "classId"));
        answer.addProperty("subjectId", last == null ? "" : text(last, "subjectId"));
        return answer;
    }

    private static List<JsonObject> classComments(Store store, Call call) throws ApiError {
        LocalDate[] period = period(call);
        return comments(store, period, "classId", call.required("classId"), "subjectId", call.required("subjectId"));
    }

    /** Totals of the class in the subject over the period, with its best student, praise item and group. */
    private static JsonObject classInfo(Store store, Call call) throws ApiError {
        List<JsonObject> given = classComments(store, call);
        double praise = 0;
        double need = 0;
        for (JsonObject comment : given) {
            if (score(comment) > 0) {
                praise += score(comment);
            } else {
                need += score(comment);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("studyPeriodTime", periodText(period(call)));
        answer.add("commentScore", number(praise + need));
        answer.add("bestScore", number(praise));
        answer.add("needScore", number(need));
        String studentId = best(sumBy(given, "studentId"));
        JsonObject student = studentId.isEmpty() ? null : LoginApi.user(store, studentId);
        answer.addProperty("studentId", studentId);
        answer.addProperty("studentName", student == null ? "" : text(student, "realName"));
        answer.addProperty("studentImage", student == null ? "" : text(student, "head"));
        String itemId = best(sumBy(given, "teacherCommentId"));
        JsonObject item = commentOf(given, "teacherCommentId", itemId);
        answer.addProperty("commentId", itemId);
        answer.addProperty("commentName", item == null ? "" : text(item, "commentName"));
        answer.addProperty("commentImage", item == null ? "" : text(item, "commentImage"));
        String groupId = best(groupSums(store, call.required("classId"), given));
        JsonObject group = store.find(SchoolApi.AREA, "groups", "groupId", groupId);
        answer.addProperty("groupId", groupId);
        answer.addProperty("groupName", group == null ? "" : text(group, "groupName"));
        return answer;
    }

    /** Every student of the class with the sum of the period, highest first. */
    private static JsonArray rollByStudent(Store store, Call call) throws ApiError {
        Map<String, Double> sums = sumBy(classComments(store, call), "studentId");
        List<JsonObject> roll = new ArrayList<>();
        for (JsonObject student : students(store, call.required("classId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("studentId", text(student, "uid"));
            row.addProperty("studentName", text(student, "realName"));
            row.addProperty("studentImage", text(student, "head"));
            row.add("score", number(sums.getOrDefault(text(student, "uid"), 0.0)));
            roll.add(row);
        }
        return sorted(roll);
    }

    /** The items given in the period: how often and the sum they brought, highest first. */
    private static JsonArray rollByType(Store store, Call call) throws ApiError {
        List<JsonObject> given = classComments(store, call);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject comment : given) {
            JsonObject row = rows.computeIfAbsent(text(comment, "teacherCommentId"), id -> {
                JsonObject r = new JsonObject();
                for (String field : new String[]{"teacherCommentId", "commentType", "commentName", "commentImage"}) {
                    r.addProperty(field, text(comment, field));
                }
                r.addProperty("count", 0);
                r.addProperty("score", 0);
                return r;
            });
            row.addProperty("count", row.get("count").getAsInt() + 1);
            row.add("score", number(score(row) + score(comment)));
        }
        return sorted(new ArrayList<>(rows.values()));
    }

    /** The sum of each group of the class over the comments, in the groups' order. */
    private static Map<String, Double> groupSums(Store store, String classId, List<JsonObject> given) {
        Map<String, Double> studentSums = sumBy(given, "studentId");
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject group : groups(store, classId)) {
            double sum = 0;
            for (JsonElement studentId : group.getAsJsonArray("studentIds")) {
                sum += studentSums.getOrDefault(studentId.getAsString(), 0.0);
            }
            sums.put(text(group, "groupId"), sum);
        }
        return sums;
    }

    /** The class's groups with their members' sum, highest first; a class without groups is an error. */
    private static JsonArray rollByGroup(Store store, Call call) throws ApiError {
        String classId = call.required("classId");
        Map<String, Double> sums = groupSums(store, classId, classComments(store, call));
        if (sums.isEmpty()) {
            throw new ApiError(ApiError.NOT_FOUND, "暂无分组");
        }
        List<JsonObject> roll = new ArrayList<>();
        for (Map.Entry<String, Double> sum : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("groupId", sum.getKey());
            JsonObject group = store.find(SchoolApi.AREA, "groups", "groupId", sum.getKey());
            row.addProperty("groupName", text(group, "groupName"));
            row.addProperty("studentCount", group.getAsJsonArray("studentIds").size());
            row.add("score", number(sum.getValue()));
            roll.add(row);
        }
        return sorted(roll);
    }

    private static JsonArray sorted(List<JsonObject> rows) {
        rows.sort(Comparator.comparingDouble(EvaluateApi::score).reversed());
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    // ---- teacher: the evaluation items -----------------------------------------------------

    /** The items of one list (teacher, class, subject, type), by sort. */
    private static List<JsonObject> itemList(Store store, String teacherId, String classId, String subjectId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : where(store, "items", "classId", classId)) {
            if (teacherId.equals(text(item, "teacherId")) && subjectId.equals(text(item, "subjectId"))
                    && type.equals(text(item, "commentType"))) {
                list.add(item);
            }
        }
        list.sort(Comparator.comparingInt(item -> item.get("sort").getAsInt()));
        return list;
    }

    private static List<JsonObject> listOf(Store store, JsonObject item) {
        return itemList(store, text(item, "teacherId"), text(item, "classId"), text(item, "subjectId"), text(item, "commentType"));
    }

    private static String type(Call call) throws ApiError {
        String type = call.required("commentType");
        if (!"001".equals(type) && !"002".equals(type)) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: commentType=" + type);
        }
        return type;
    }

    private static JsonArray items(Store store, Call call) throws ApiError {
        JsonArray array = new JsonArray();
        itemList(store, call.required("teacherId"), call.required("classId"), call.required("subjectId"), type(call))
                .forEach(array::add);
        return array;
    }

    /** A new item at the end of its list; its icon (the part "file") kept as a data URL. */
    private static JsonObject createItem(Store store, Call call) throws ApiError {
        String type = type(call);
        int score = call.intParam("score", 0);
        if (score <= 0) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: score=" + call.param("score"));
        }
        String categoryId = call.required("categoryId");
        store.require(AREA, "categories", "categoryId", categoryId);
        JsonObject item = new JsonObject();
        item.addProperty("teacherCommentId", store.nextId());
        item.addProperty("teacherId", call.required("userId"));
        item.addProperty("classId", call.required("classId"));
        item.addProperty("subjectId", call.required("subjectId"));
        item.addProperty("commentType", type);
        item.addProperty("commentName", call.required("commentName"));
        item.addProperty("commentImage", "");
        for (Call.Part part : call.files()) {
            String contentType = part.contentType == null ? "image/png" : part.contentType;
            item.addProperty("commentImage", "data:" + contentType + ";base64,"
                    + new String(Base64.getEncoder().encode(part.bytes), StandardCharsets.US_ASCII));
        }
        item.addProperty("score", score);
        item.addProperty("categoryId", categoryId);
        item.addProperty("sort", listOf(store, item).size() + 1);
        store.list(AREA, "items").add(item);
        return item;
    }

    /** Numbers the list's items 1, 2, ... in the given order. */
    private static void renumber(List<JsonObject> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("sort", i + 1);
        }
    }

    private static JsonElement deleteItem(Store store, String id) throws ApiError {
        JsonObject item = store.require(AREA, "items", "teacherCommentId", id);
        store.list(AREA, "items").remove(item);
        renumber(listOf(store, item));
        return null;
    }

    /** Moves the item to place sort (from 1) of its list. */
    private static JsonArray sortItem(Store store, Call call) throws ApiError {
        JsonObject item = store.require(AREA, "items", "teacherCommentId", call.required("teacherCommentId"));
        List<JsonObject> list = listOf(store, item);
        int sort = call.intParam("sort", 0);
        if (sort < 1 || sort > list.size()) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: sort=" + sort);
        }
        list.remove(item);
        list.add(sort - 1, item);
        renumber(list);
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** The other classes' list of the type becomes a copy of this class's list. */
    private static JsonArray syncItems(Store store, Call call) throws ApiError {
        String teacherId = call.required("teacherId");
        String subjectId = call.required("subjectId");
        String type = type(call);
        List<JsonObject> source = itemList(store, teacherId, call.required("classId"), subjectId, type);
        JsonArray synced = new JsonArray();
        for (String classId : call.required("classIds").split(",")) {
            if (classId.isEmpty() || classId.equals(call.required("classId"))) {
                continue;
            }
            store.require(SchoolApi.AREA, "classes", "classId", classId);
            for (JsonObject old : itemList(store, teacherId, classId, subjectId, type)) {
                store.list(AREA, "items").remove(old);
            }
            for (JsonObject item : source) {
                JsonObject copy = item.deepCopy();
                copy.addProperty("teacherCommentId", store.nextId());
                copy.addProperty("classId", classId);
                store.list(AREA, "items").add(copy);
            }
            synced.add(classId);
        }
        return synced;
    }

    // ---- student -----------------------------------------------------------------------------

    /** The student's account user; the class is the first of the student's classes. */
    private static JsonObject student(Store store, Call call) throws ApiError {
        JsonObject user = LoginApi.user(store, call.required("studentId"));
        if (!user.has("studentInfo")) {
            throw new ApiError(ApiError.NOT_FOUND, "学生不存在: " + call.required("studentId"));
        }
        return user;
    }

    private static String classOf(JsonObject student) {
        JsonArray classes = student.getAsJsonObject("studentInfo").getAsJsonArray("classes");
        return classes.size() == 0 ? "" : text(classes.get(0).getAsJsonObject(), "classId");
    }

    /**
     * The student's totals over the period (today when no timeType is sent), best subject and praise item, and the
     * last comment's class and subject.
     */
    private static JsonObject studentScore(Store store, Call call) throws ApiError {
        String studentId = text(student(store, call), "uid");
        LocalDate[] period = periodOrToday(call);
        List<JsonObject> got = comments(store, period, "studentId", studentId);
        double praise = 0;
        double need = 0;
        List<JsonObject> praised = new ArrayList<>();
        for (JsonObject comment : got) {
            if (score(comment) > 0) {
                praise += score(comment);
                praised.add(comment);
            } else {
                need += score(comment);
            }
        }
        JsonObject last = got.isEmpty() ? null : got.get(got.size() - 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("studyPeriodTime", periodText(period));
        answer.add("commentScore", number(praise + need));
        answer.addProperty("bestScore", (int) praise);
        answer.addProperty("needScore", (int) need);
        String subjectId = best(sumBy(got, "subjectId"));
        answer.addProperty("bestSubjectId", subjectId);
        answer.addProperty("bestSubjectName", subjectName(store, subjectId));
        JsonObject item = commentOf(praised, "teacherCommentId", best(sumBy(praised, "teacherCommentId")));
        answer.addProperty("bestCommentName", item == null ? "" : text(item, "commentName"));
        answer.addProperty("bestCommentImage", item == null ? "" : text(item, "commentImage"));
        answer.addProperty("classId", last == null ? "" : text(last, "classId"));
        answer.addProperty("subjectId", last == null ? "" : text(last, "subjectId"));
        return answer;
    }

    /** The subjects taught in the student's class, each with the student's sum of the period. */
    private static JsonArray studentSubjects(Store store, Call call) throws ApiError {
        JsonObject student = student(store, call);
        Map<String, Double> sums = sumBy(comments(store, period(call), "studentId", text(student, "uid")), "subjectId");
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonElement e : store.list(HomeApi.AREA, "teaching")) {
            JsonObject teaching = e.getAsJsonObject();
            String subjectId = text(teaching, "subjectId");
            if (teaching.getAsJsonArray("classIds").contains(new JsonPrimitive(classOf(student)))
                    && !subjects.containsKey(subjectId)) {
                JsonObject row = new JsonObject();
                row.addProperty("subjectId", subjectId);
                row.addProperty("subjectName", subjectName(store, subjectId));
                row.add("score", number(sums.getOrDefault(subjectId, 0.0)));
                subjects.put(subjectId, row);
            }
        }
        JsonArray array = new JsonArray();
        subjects.values().forEach(array::add);
        return array;
    }

    /** The items of one type the student got in the subject over the period, each with its sum. */
    private static JsonArray studentItems(Store store, Call call) throws ApiError {
        String studentId = text(student(store, call), "uid");
        List<JsonObject> got = comments(store, period(call), "studentId", studentId,
                "subjectId", call.required("subjectId"), "commentType", type(call));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Double> sum : sumBy(got, "teacherCommentId").entrySet()) {
            JsonObject comment = commentOf(got, "teacherCommentId", sum.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("commentName", text(comment, "commentName"));
            row.addProperty("commentImage", text(comment, "commentImage"));
            row.add("score", number(sum.getValue()));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(row -> -Math.abs(score(row))));
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
