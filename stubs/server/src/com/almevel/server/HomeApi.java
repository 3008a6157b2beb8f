// Stands in for the school's server (part of the local replacement in stubs/server): the home pages of teachers and students.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Seed: data/home.json (teaching = who teaches which subject and book to which classes, notice
 * boxes, banners, class records) with the classes of data/school.json, the tasks of data/task.json
 * (TaskApi) and the users of data/users.json.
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
        server.handle("api/edu/getTeachSubjectTree", call -> teacherSubjects(store, call.required("teacherId")));
        server.handle("api/edu/getClasses", call -> teacherClasses(store, call.required("teacherId")));
        server.handle("api/edu/getTeachClassListBySubjectId", call -> subjectClasses(store, call.required("teacherId"), call.required("subjectId")));
        server.handle("api/task/teacher/getSetTaskNum", call -> teacherTaskNum(store, call.required("teacherId")));
        server.handle("api/lanclass/teaching/getTeacherHistoryCount", call -> teacherRecords(store, call.required("teacherId")));
        server.handle("v1/student/subject/material/tree", call -> studentSubjects(store, call.required("studentId")));
        server.handle("api/task/student/getSetTaskNum", call -> studentTaskNum(store, call.required("studentId")));
        server.handle("api/lanclass/teaching/getStudentHistoryCount", call -> studentRecords(store, call.required("studentId")));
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

    /** The teacher's tasks (TaskApi's store) and those with an answer waiting for marking. */
    private static JsonObject teacherTaskNum(Store store, String teacherId) {
        int set = 0;
        int toCorrect = 0;
        for (JsonElement e : store.list(TaskApi.AREA, TaskApi.TASKS)) {
            JsonObject task = e.getAsJsonObject();
            if (teacherId.equals(text(task, "teacherId"))) {
                set++;
                toCorrect += "009".equals(TaskApi.status(store, task)) ? 1 : 0;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("taskCount", String.valueOf(set));
        answer.addProperty("toCorrectCount", String.valueOf(toCorrect));
        return answer;
    }

    private static JsonObject recordCount(JsonArray records) {
        JsonObject answer = new JsonObject();
        JsonObject first = records.size() == 0 ? null : records.get(0).getAsJsonObject();
        answer.addProperty("historyCount", String.valueOf(records.size()));
        answer.addProperty("classId", first == null ? "" : text(first, "classId"));
        answer.addProperty("subjectId", first == null ? "" : text(first, "subjectId"));
        return answer;
    }

    private static JsonObject teacherRecords(Store store, String teacherId) {
        return recordCount(where(store, "records", "teacherId", teacherId));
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

    /** The published tasks the student receives (TaskApi's store). */
    private static JsonObject studentTaskNum(Store store, String studentId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("taskCount", String.valueOf(TaskApi.tasksOf(store, studentId).size()));
        return answer;
    }

    private static JsonObject studentRecords(Store store, String studentId) throws ApiError {
        JsonArray classIds = studentClassIds(store, studentId);
        JsonArray records = new JsonArray();
        for (JsonElement e : store.list(AREA, "records")) {
            if (contains(classIds, text(e.getAsJsonObject(), "classId"))) {
                records.add(e);
            }
        }
        return recordCount(records);
    }
}
