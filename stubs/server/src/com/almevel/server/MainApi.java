// Stands in for the school's server (part of the local replacement in stubs/server): QR-code login, the message box and the classes.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <ul>
 * <li>QR-code login: api/login/qrCode issues a pending code (what the other device shows as a QR
 * code); api/login/confirmCode (code, uid) confirms it for that user, an unknown or used code is
 * refused; api/login/checkCode (code) answers {"confirmed":..} and, once confirmed, the user.</li>
 * <li>Messages, data/home.json "messages" (id, userId, boxId, ...): v1/user/box/message/list
 * (userId, boxId, paged, newest first) and v1/user/message/delete (userId, id).</li>
 * <li>Classes, data/school.json "classes" (headTeacherId) and "groups" (kind "student" for the
 * class's own groups, "teacher" for a subject's groups), members from the accounts:
 * v1/class/users/all (classId), v1/classgroup/list/student (uid[, classId]),
 * v1/classgroup/list/teacher (classId), v1/class/isHeadTeacher (uid, classId),
 * v1/student/class/tree (uid); v1/user/lock/batch, v1/user/unlock/batch and
 * v1/user/password/init/batch (ids: student uids joined with ","), the last giving each a random
 * initial password.</li>
 * </ul>
 */
public class MainApi implements Api {

    static final int BAD_QR_CODE = 4009;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> qrCodes = new LinkedHashMap<>();

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/login/qrCode", call -> issueCode());
        server.handle("api/login/confirmCode", call -> confirmCode(store, call));
        server.handle("api/login/checkCode", call -> checkCode(store, call.required("code")));
        server.handle("v1/user/box/message/list", call -> messages(store, call));
        server.handle("v1/user/message/delete", call -> deleteMessage(store, call));
        server.handle("v1/class/users/all", call -> members(store, call.required("classId")));
        server.handle("v1/classgroup/list/student", call -> studentGroups(store, call));
        server.handle("v1/classgroup/list/teacher", call -> teacherGroups(store, call.required("classId")));
        server.handle("v1/class/isHeadTeacher", call -> call.required("uid").equals(
                text(store.require(SchoolApi.AREA, "classes", "classId", call.required("classId")), "headTeacherId")));
        server.handle("v1/student/class/tree", call -> studentClasses(store, call.required("uid")));
        server.handle("v1/user/lock/batch", call -> forStudents(store, call, record -> record.addProperty("locked", true)));
        server.handle("v1/user/unlock/batch", call -> forStudents(store, call, record -> record.remove("locked")));
        server.handle("v1/user/password/init/batch", call -> forStudents(store, call, record -> {
            record.addProperty("password", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            record.addProperty("initialPassword", true);
        }));
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private synchronized JsonObject issueCode() {
        String code = String.format(Locale.ROOT, "%016x", random.nextLong());
        qrCodes.put(code, "");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    private synchronized Object confirmCode(Store store, Call call) throws ApiError {
        String code = call.required("code");
        String uid = call.required("uid");
        if (!"".equals(qrCodes.get(code))) {
            throw new ApiError(BAD_QR_CODE, "二维码已失效");
        }
        LoginApi.user(store, uid);
        qrCodes.put(code, uid);
        return "ok";
    }

    private synchronized JsonObject checkCode(Store store, String code) throws ApiError {
        String uid = qrCodes.get(code);
        if (uid == null) {
            throw new ApiError(BAD_QR_CODE, "二维码已失效");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("confirmed", !uid.isEmpty());
        if (!uid.isEmpty()) {
            answer.add("user", LoginApi.user(store, uid));
            qrCodes.remove(code);
        }
        return answer;
    }

    private static JsonObject messages(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        String boxId = call.required("boxId");
        JsonArray found = new JsonArray();
        JsonArray all = store.list(HomeApi.AREA, "messages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject message = all.get(i).getAsJsonObject();
            if (userId.equals(text(message, "userId")) && boxId.equals(text(message, "boxId"))) {
                found.add(message);
            }
        }
        Paging page = Paging.of(call, found);
        JsonObject answer = new JsonObject();
        answer.add("content", page.items);
        answer.addProperty("totalElements", page.total);
        answer.addProperty("totalPages", page.pages);
        return answer;
    }

    private static Object deleteMessage(Store store, Call call) throws ApiError {
        String userId = call.required("userId");
        JsonObject message = store.require(HomeApi.AREA, "messages", "id", call.required("id"));
        if (!userId.equals(text(message, "userId"))) {
            throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
        }
        store.list(HomeApi.AREA, "messages").remove(message);
        return null;
    }

    /** The classes of a user's teacherInfo or studentInfo. */
    private static JsonArray classesOf(JsonObject user) {
        JsonObject info = user.has("teacherInfo") ? user.getAsJsonObject("teacherInfo") : user.getAsJsonObject("studentInfo");
        return info == null || !info.has("classes") ? new JsonArray() : info.getAsJsonArray("classes");
    }

    static boolean inClass(JsonObject user, String classId) {
        for (JsonElement c : classesOf(user)) {
            if (classId.equals(text(c.getAsJsonObject(), "classId"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject member(JsonObject record) {
        JsonObject user = record.getAsJsonObject("user");
        JsonObject member = new JsonObject();
        for (String field : new String[]{"uid", "userNo", "realName", "head"}) {
            member.addProperty(field, text(user, field));
        }
        member.addProperty("statu", record.has("locked") ? 0 : 1);
        if (user.has("studentInfo")) {
            member.addProperty("password", text(record, "password"));
        }
        return member;
    }

    private static JsonObject members(Store store, String classId) throws ApiError {
        store.require(SchoolApi.AREA, "classes", "classId", classId);
        JsonArray students = new JsonArray();
        JsonArray teachers = new JsonArray();
        for (JsonElement e : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (inClass(user, classId)) {
                (user.has("teacherInfo") ? teachers : students).add(member(e.getAsJsonObject()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("students", students);
        answer.add("teachers", teachers);
        answer.add("parents", new JsonArray());
        return answer;
    }

    /** A group as the app reads it, with its members' names. */
    private static JsonObject group(Store store, JsonObject seed) {
        JsonObject group = new JsonObject();
        for (String field : new String[]{"groupId", "groupName", "subjectName"}) {
            group.addProperty(field, text(seed, field));
        }
        JsonArray members = new JsonArray();
        for (JsonElement id : seed.getAsJsonArray("studentIds")) {
            for (JsonElement e : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
                JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
                if (id.getAsString().equals(text(user, "uid"))) {
                    JsonObject member = new JsonObject();
                    member.addProperty("studentId", text(user, "uid"));
                    for (String field : new String[]{"userNo", "realName", "head"}) {
                        member.addProperty(field, text(user, field));
                    }
                    members.add(member);
                }
            }
        }
        group.add("members", members);
        return group;
    }

    /** The class's own groups: of classId when sent, else of every class of the user. */
    private static JsonArray studentGroups(Store store, Call call) throws ApiError {
        JsonObject user = LoginApi.user(store, call.required("uid"));
        String classId = call.param("classId", null);
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list(SchoolApi.AREA, "groups")) {
            JsonObject seed = e.getAsJsonObject();
            String groupClass = text(seed, "classId");
            if ("student".equals(text(seed, "kind")) && (classId == null ? inClass(user, groupClass) : classId.equals(groupClass))) {
                found.add(group(store, seed));
            }
        }
        return found;
    }

    /** The class's subject groups, one entry a subject. */
    private static JsonArray teacherGroups(Store store, String classId) {
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        for (JsonElement e : store.list(SchoolApi.AREA, "groups")) {
            JsonObject seed = e.getAsJsonObject();
            if ("teacher".equals(text(seed, "kind")) && classId.equals(text(seed, "classId"))) {
                JsonObject subject = subjects.computeIfAbsent(text(seed, "subjectName"), name -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("subjectName", name);
                    s.add("groups", new JsonArray());
                    return s;
                });
                subject.getAsJsonArray("groups").add(group(store, seed));
            }
        }
        JsonArray list = new JsonArray();
        subjects.values().forEach(list::add);
        return list;
    }

    private static JsonObject studentClasses(Store store, String uid) throws ApiError {
        JsonObject user = LoginApi.user(store, uid);
        JsonObject answer = new JsonObject();
        answer.addProperty("schoolId", LoginApi.schoolId(user));
        JsonObject info = user.has("studentInfo") ? user.getAsJsonObject("studentInfo") : user.getAsJsonObject("teacherInfo");
        answer.addProperty("schoolName", text(info, "schoolName"));
        answer.add("classes", classesOf(user));
        return answer;
    }

    private interface Change {
        void apply(JsonObject record);
    }

    /** Applies the change to each student of ids; nothing changes when one of them is no student. */
    private static Object forStudents(Store store, Call call, Change change) throws ApiError {
        JsonArray records = new JsonArray();
        for (String uid : call.required("ids").split(",")) {
            JsonObject record = MineApi.account(store, uid.trim());
            if (!record.getAsJsonObject("user").has("studentInfo")) {
                throw new ApiError(ApiError.BAD_PARAM, "不是学生: " + uid);
            }
            records.add(record);
        }
        for (JsonElement record : records) {
            change.apply(record.getAsJsonObject());
        }
        return records.size();
    }
}
