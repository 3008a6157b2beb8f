// Stands in for the school's server (part of the local replacement in stubs/server): the subjects, textbooks and classes a teacher teaches.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What a teacher teaches is data/home.json "teaching" (teacherId, subject, book, classIds, and
 * studyYear, studyPeriod, isMajor, editionName, studyPhase, gradeId): the home pages show it.
 * The textbook catalogue is data/teaching.json (phases, grades, editions, books) with the subjects
 * and classes (gradeId) of data/school.json.
 * <ul>
 * <li>v1/teacher/subject/list (teacherId[, studyYear][, studyPeriod]).</li>
 * <li>v1/teacher/subject/material/isMajor and .../delete (teacherId, studyYear, studyPeriod,
 * subjectId, bookId); .../add (the same with subjectName, gradeId, editionName, bookName,
 * studyPhase): taught in the teacher's classes of that grade.</li>
 * <li>v1/teacher/class/material/add (teacherId, studyYear, studyPeriod, classId, subjectId,
 * bookId): the class is taught that subject and joins the teacher's classes.</li>
 * <li>v1/school/grade/list (schoolId[, teacherId: only grades the teacher has classes in]),
 * v1/school/phase/list (schoolId), v1/grade/class/list (gradeId), v1/phase/subject/list (gradeId, or
 * phaseCode), v1/phase/subject/edition/list (subjectId), v1/phase/subject/edition/book/list
 * (editionId[, gradeId]).</li>
 * </ul>
 */
public class TeachingApi implements Api {

    static final String AREA = "teaching";

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("v1/teacher/subject/list", call -> subjects(store, call));
        server.handle("v1/teacher/subject/material/isMajor", call -> setMajor(store, call));
        server.handle("v1/teacher/subject/material/delete", call -> store.list(HomeApi.AREA, "teaching").remove(taught(store, call)));
        server.handle("v1/teacher/subject/material/add", call -> addSubject(store, call));
        server.handle("v1/teacher/class/material/add", call -> addClass(store, call));
        server.handle("v1/school/grade/list", call -> grades(store, call));
        server.handle("v1/school/phase/list", call -> where(store, AREA, "phases", "schoolId", call.required("schoolId")));
        server.handle("v1/grade/class/list", call -> where(store, SchoolApi.AREA, "classes", "gradeId", call.required("gradeId")));
        server.handle("v1/phase/subject/list", call -> where(store, SchoolApi.AREA, "subjects", "phaseCode",
                call.param("phaseCode") != null ? call.required("phaseCode")
                        : text(store.require(AREA, "grades", "gradeId", call.required("gradeId")), "phaseCode")));
        server.handle("v1/phase/subject/edition/list", call -> where(store, AREA, "editions", "subjectId", call.required("subjectId")));
        server.handle("v1/phase/subject/edition/book/list", call -> call.param("gradeId") == null
                ? where(store, AREA, "books", "editionId", call.required("editionId"))
                : where(where(store, AREA, "books", "editionId", call.required("editionId")), "gradeId", call.required("gradeId")));
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static JsonArray where(JsonArray list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonArray where(Store store, String area, String key, String field, String value) {
        return where(store.list(area, key), field, value);
    }

    private static JsonArray subjects(Store store, Call call) throws ApiError {
        JsonArray found = where(store, HomeApi.AREA, "teaching", "teacherId", call.required("teacherId"));
        for (String field : new String[]{"studyYear", "studyPeriod"}) {
            if (call.param(field, null) != null) {
                found = where(found, field, call.param(field));
            }
        }
        return found;
    }

    /** The teacher's subject and book in the term; NOT_FOUND when it is not taught. */
    private static JsonObject taught(Store store, Call call) throws ApiError {
        String subjectId = call.required("subjectId");
        String bookId = call.required("bookId");
        for (JsonElement e : term(store, call)) {
            JsonObject teaching = e.getAsJsonObject();
            if (subjectId.equals(text(teaching, "subjectId")) && bookId.equals(text(teaching, "bookId"))) {
                return teaching;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "未设置该授课教材");
    }

    private static JsonArray term(Store store, Call call) throws ApiError {
        return where(where(where(store, HomeApi.AREA, "teaching", "teacherId", call.required("teacherId")),
                "studyYear", call.required("studyYear")), "studyPeriod", call.required("studyPeriod"));
    }

    private static Object setMajor(Store store, Call call) throws ApiError {
        JsonObject major = taught(store, call);
        for (JsonElement e : term(store, call)) {
            e.getAsJsonObject().addProperty("isMajor", e == major ? "1" : "0");
        }
        return null;
    }

    /** The teacher's classes of a grade. */
    private static JsonArray classIds(Store store, JsonObject user, String gradeId) {
        JsonArray ids = new JsonArray();
        for (JsonElement c : user.getAsJsonObject("teacherInfo").getAsJsonArray("classes")) {
            String classId = text(c.getAsJsonObject(), "classId");
            if (gradeId.equals(text(store.find(SchoolApi.AREA, "classes", "classId", classId), "gradeId"))) {
                ids.add(classId);
            }
        }
        return ids;
    }

    private static Object addSubject(Store store, Call call) throws ApiError {
        JsonObject user = LoginApi.user(store, call.required("teacherId"));
        try {
            taught(store, call);
            throw new ApiError(ApiError.BAD_PARAM, "该教材已设置");
        } catch (ApiError e) {
            if (e.getCode() != ApiError.NOT_FOUND) {
                throw e;
            }
        }
        String gradeId = call.required("gradeId");
        JsonObject teaching = new JsonObject();
        teaching.addProperty("teacherId", call.required("teacherId"));
        for (String field : new String[]{"subjectId", "subjectName", "bookId", "bookName", "editionName", "studyYear", "studyPeriod"}) {
            teaching.addProperty(field, call.required(field));
        }
        teaching.addProperty("studyPhase", call.param("studyPhase", ""));
        teaching.addProperty("gradeId", gradeId);
        teaching.addProperty("isMajor", term(store, call).size() == 0 ? "1" : "0");
        teaching.add("classIds", classIds(store, user, gradeId));
        store.list(HomeApi.AREA, "teaching").add(teaching);
        return teaching;
    }

    private static Object addClass(Store store, Call call) throws ApiError {
        JsonObject teaching = taught(store, call);
        JsonObject seed = store.require(SchoolApi.AREA, "classes", "classId", call.required("classId"));
        String classId = text(seed, "classId");
        for (JsonElement id : teaching.getAsJsonArray("classIds")) {
            if (classId.equals(id.getAsString())) {
                throw new ApiError(ApiError.BAD_PARAM, "该班级已设置");
            }
        }
        teaching.getAsJsonArray("classIds").add(classId);
        JsonArray classes = LoginApi.user(store, call.required("teacherId")).getAsJsonObject("teacherInfo").getAsJsonArray("classes");
        if (where(classes, "classId", classId).size() == 0) {
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"classId", "className", "studentCount"}) {
                bean.addProperty(field, text(seed, field));
            }
            classes.add(bean);
        }
        return teaching;
    }

    private static JsonArray grades(Store store, Call call) throws ApiError {
        JsonArray grades = where(store, AREA, "grades", "schoolId", call.required("schoolId"));
        String teacherId = call.param("teacherId", null);
        if (teacherId == null) {
            return grades;
        }
        JsonObject user = LoginApi.user(store, teacherId);
        JsonArray found = new JsonArray();
        for (JsonElement g : grades) {
            if (classIds(store, user, text(g.getAsJsonObject(), "gradeId")).size() > 0) {
                found.add(g);
            }
        }
        return found;
    }
}
