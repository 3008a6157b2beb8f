// Stands in for the school's server (part of the local replacement in stubs/server): the home pages of teachers and students.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed: data/home.json (teaching = who teaches which subject and book to which classes, notice
 * boxes, banners, the help page) with the classes of data/school.json, the tasks of data/task.json
 * (TaskApi), the class sessions of data/record.json (RecordApi) and the users of data/users.json.
 * The home's figures are today's: the tasks published and the class sessions held today.
 */
public class HomeApi implements Api {

    static final String AREA = "home";

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/edu/getTeachStudyYear", call -> studyYears(store, call.required("teacherId")));
        server.handle("api/edu/getStudentStudyYear", call -> studyYears(store, call.required("studentId")));
        server.handle("v1/user/box/list", call -> boxes(store, call.required("userId")));
        server.handle("v1/user/message/box/read", call -> readBox(store, call));
        server.handle("api/activity/list", call -> banners(store, call));
        server.handle("api/edu/getTeachSubjectTree", call -> termSubjects(store, call));
        server.handle("api/edu/getClasses", call -> teacherClasses(store, call.required("teacherId")));
        server.handle("api/edu/getTeachClassListBySubjectId", call -> subjectClasses(store, call.required("teacherId"), call.required("subjectId")));
        server.handle("api/task/teacher/getSetTaskNum", call -> teacherTaskNum(store, call.required("teacherId")));
        server.handle("api/lanclass/teaching/getTeacherHistoryCount", call -> teacherRecords(store, call.required("teacherId")));
        server.handle("v1/student/subject/material/tree", call -> studentSubjects(store, call.required("studentId")));
        server.handle("api/task/student/getSetTaskNum", call -> studentTaskNum(store, call));
        server.handle("api/lanclass/teaching/getStudentHistoryCount", call -> studentRecords(store, call.required("studentId")));
        server.handle("templates/task/specification/specification.html", call -> new Call.Part("page", "specification.html",
                "text/html; charset=utf-8", text(store.area(AREA), "help").getBytes(StandardCharsets.UTF_8)));
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonArray where(Store store, String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list(AREA, key)) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                found.add(e);
            }
        }
        return found;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The school years the user has classes in (the seed's years, one marked isCurrent "1"). */
    private static JsonArray studyYears(Store store, String userId) throws ApiError {
        if (store.find(AREA, "teaching", "teacherId", userId) == null && studentClassIds(store, userId).size() == 0) {
            throw new ApiError(ApiError.NOT_FOUND, "用户没有班级: " + userId);
        }
        return store.list(AREA, "years");
    }

    private static JsonArray boxes(Store store, String userId) {
        return where(store, "boxes", "userId", userId);
    }

    /** The box's messages count as read; answers the box. */
    private static JsonObject readBox(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        String boxId = call.required("boxId");
        for (JsonElement e : boxes(store, userId)) {
            JsonObject box = e.getAsJsonObject();
            if (boxId.equals(text(box, "boxId"))) {
                box.addProperty("unReadMsgCount", 0);
                return box;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "消息盒子不存在: " + boxId);
    }

    /** Banners of one device type (1 phone, 2 pad) for one identity. */
    private static JsonArray banners(Store store, Call call) throws ApiError {
        String type = call.required("activityType");
        String identity = call.required("userIdentity");
        JsonArray found = new JsonArray();
        for (JsonElement e : where(store, "banners", "activityType", type)) {
            if (identity.equals(text(e.getAsJsonObject(), "userIdentity"))) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonArray teacherSubjects(Store store, String teacherId) {
        return where(store, "teaching", "teacherId", teacherId);
    }

    /** The teacher's subjects and books of the term sent (studyYear, studyPeriod), the current one when none is. */
    private static JsonArray termSubjects(Store store, Call call) throws ApiError {
        JsonObject current = store.find(AREA, "years", "isCurrent", "1");
        String year = call.param("studyYear", text(current, "studyYear"));
        String period = call.param("studyPeriod", text(current, "studyPeriodCode"));
        JsonArray found = new JsonArray();
        for (JsonElement e : teacherSubjects(store, call.required("teacherId"))) {
            if (year.equals(text(e.getAsJsonObject(), "studyYear")) && period.equals(text(e.getAsJsonObject(), "studyPeriod"))) {
                found.add(e);
            }
        }
        return found;
    }

    /** {"classes": [...]}: the classes the teacher teaches, each with the subjects taught there. */
    private static JsonObject teacherClasses(Store store, String teacherId) {
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        for (JsonElement e : teacherSubjects(store, teacherId)) {
            JsonObject teaching = e.getAsJsonObject();
            for (JsonElement id : teaching.getAsJsonArray("classIds")) {
                JsonObject bean = classes.get(id.getAsString());
                if (bean == null) {
                    JsonObject seed = store.find("school", "classes", "classId", id.getAsString());
                    if (seed == null) {
                        continue;
                    }
                    bean = seed.deepCopy();
                    bean.add("subjects", new JsonArray());
                    classes.put(id.getAsString(), bean);
                }
                JsonObject subject = new JsonObject();
                subject.addProperty("subjectId", text(teaching, "subjectId"));
                subject.addProperty("subjectName", text(teaching, "subjectName"));
                bean.getAsJsonArray("subjects").add(subject);
            }
        }
        JsonArray list = new JsonArray();
        classes.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("classes", list);
        return answer;
    }

    /** The classes the teacher teaches the subject in, each named with its grade (gradeClassName). */
    private static JsonArray subjectClasses(Store store, String teacherId, String subjectId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : teacherClasses(store, teacherId).getAsJsonArray("classes")) {
            JsonObject bean = e.getAsJsonObject();
            for (JsonElement subject : bean.getAsJsonArray("subjects")) {
                if (subjectId.equals(text(subject.getAsJsonObject(), "subjectId"))) {
                    bean.addProperty("gradeClassName", text(bean, "className"));
                    found.add(bean);
                    break;
                }
            }
        }
        return found;
    }

    /** The teacher's tasks published today (TaskApi's store) and those with an answer waiting for marking. */
    private static JsonObject teacherTaskNum(Store store, String teacherId) {
        int set = 0;
        int toCorrect = 0;
        String today = LocalDate.now().toString();
        for (JsonElement e : store.list(TaskApi.AREA, TaskApi.TASKS)) {
            JsonObject task = e.getAsJsonObject();
            if (teacherId.equals(text(task, "teacherId"))) {
                set += text(task, "publishTime").startsWith(today) ? 1 : 0;
                toCorrect += "009".equals(TaskApi.status(store, task)) ? 1 : 0;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("taskCount", String.valueOf(set));
        answer.addProperty("toCorrectCount", String.valueOf(toCorrect));
        return answer;
    }

    /** Today's class sessions (RecordApi's) that pass the filter, with the class and subject of the latest. */
    private static JsonObject recordCount(Store store, RecordApi.Filter who) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : store.list(RecordApi.AREA, RecordApi.HISTORIES)) {
            JsonObject h = e.getAsJsonObject();
            if (who.test(h) && RecordApi.day(h).equals(LocalDate.now())) {
                records.add(h);
            }
        }
        records.sort((a, b) -> text(b, "startTime").compareTo(text(a, "startTime")));
        JsonObject answer = new JsonObject();
        JsonObject first = records.isEmpty() ? null : records.get(0);
        answer.addProperty("historyCount", String.valueOf(records.size()));
        answer.addProperty("classId", first == null ? "" : text(first, "classId"));
        answer.addProperty("subjectId", first == null ? "" : text(first, "subjectId"));
        return answer;
    }

    private static JsonObject teacherRecords(Store store, String teacherId) {
        return recordCount(store, h -> teacherId.equals(text(h, "teacherId")));
    }

    /** The class ids of a student, from the student's account. */
    private static JsonArray studentClassIds(Store store, String studentId) throws ApiError {
        for (JsonElement e : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (studentId.equals(text(user, "uid")) && user.has("studentInfo")) {
                JsonArray ids = new JsonArray();
                for (JsonElement c : user.getAsJsonObject("studentInfo").getAsJsonArray("classes")) {
                    ids.add(text(c.getAsJsonObject(), "classId"));
                }
                return ids;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "学生不存在: " + studentId);
    }

    /** The subjects taught in the student's classes, once each, with their books. */
    private static JsonArray studentSubjects(Store store, String studentId) throws ApiError {
        JsonArray classIds = studentClassIds(store, studentId);
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonElement e : store.list(AREA, "teaching")) {
            JsonObject teaching = e.getAsJsonObject();
            for (JsonElement id : teaching.getAsJsonArray("classIds")) {
                if (contains(classIds, id.getAsString()) && !subjects.containsKey(text(teaching, "subjectId"))) {
                    JsonObject lesson = new JsonObject();
                    for (String field : new String[]{"subjectId", "subjectName", "bookId", "bookName"}) {
                        lesson.addProperty(field, text(teaching, field));
                    }
                    JsonObject book = new JsonObject();
                    book.addProperty("bookId", text(teaching, "bookId"));
                    book.addProperty("bookName", text(teaching, "bookName"));
                    JsonArray books = new JsonArray();
                    books.add(book);
                    lesson.add("teachingMaterial", books);
                    subjects.put(text(teaching, "subjectId"), lesson);
                }
            }
        }
        JsonArray list = new JsonArray();
        subjects.values().forEach(list::add);
        return list;
    }

    /**
     * The tasks the student received today (TaskApi's store); isClassRoom "true" counts the classroom ones
     * (课堂练习 "7", 截屏答题 "10"), those the 课堂任务 list shows.
     */
    private static JsonObject studentTaskNum(Store store, Call call) throws ApiError {
        boolean classroom = Boolean.parseBoolean(call.param("isClassRoom", "false"));
        String today = LocalDate.now().toString();
        int count = 0;
        for (JsonObject task : TaskApi.tasksOf(store, call.required("studentId"))) {
            String type = text(task, "taskType");
            if (text(task, "publishTime").startsWith(today) && (!classroom || "7".equals(type) || "10".equals(type))) {
                count++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("taskCount", String.valueOf(count));
        return answer;
    }

    private static JsonObject studentRecords(Store store, String studentId) throws ApiError {
        JsonArray classIds = studentClassIds(store, studentId);
        return recordCount(store, h -> contains(classIds, text(h, "classId")));
    }
}
