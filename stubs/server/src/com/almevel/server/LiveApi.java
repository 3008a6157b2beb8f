// Stands in for the school's server (part of the local replacement in stubs/server): the live lessons and their gateway.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.UUID;

/**
 * Live lessons are the class records (data/record.json) with prepareType "1": teachingPrepareId,
 * fuziLessonId (the lesson's course id on the live gateway) and state (1 announced, 2 live,
 * 3 ended). data/live.json holds the gateway's app id, each lesson's muted users and materials,
 * and what happens on the gateway: "tokens" given out, "inRoom", "signIns" and "hands".
 * <ul>
 * <li>api/lanclass/teaching/getFuziToken (userId, prepareId): the user's gateway token (the same one
 * each time) and the gateway address, this server; the lesson must be one of the user's.</li>
 * <li>api/lanclass/teaching/getLivingUrl and getRecordUrl (prepareId, token): the stream of an
 * announced or live lesson, the video of an ended one.</li>
 * <li>The gateway, each call with the token as "Authorization" and a JSON body: fz-live-provider/live/
 * IssueKey (GET: the chat and room key of the user), enterRoom, exitRoom, muteList, hands and signIn
 * (courseId; hands and signIn only inside the room), fz-course-provider/course/lesson/detail
 * (courseId: the lesson's materials).</li>
 * </ul>
 */
public class LiveApi implements Api {

    static final String AREA = "live";
    /** The token is missing or was not given out here. */
    static final int BAD_TOKEN = 4010;

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/lanclass/teaching/getFuziToken", call -> token(server, store, call));
        server.handle("api/lanclass/teaching/getLivingUrl", call -> {
            JsonObject lesson = lessonOf(store, call);
            String state = RecordApi.text(lesson, "state");
            if (!"1".equals(state) && !"2".equals(state)) {
                throw new ApiError(ApiError.NOT_FOUND, "直播已结束");
            }
            return server.baseUrl() + "live/" + RecordApi.text(lesson, "fuziLessonId") + ".flv";
        });
        server.handle("api/lanclass/teaching/getRecordUrl", call -> {
            JsonObject lesson = lessonOf(store, call);
            if (!"3".equals(RecordApi.text(lesson, "state"))) {
                throw new ApiError(ApiError.NOT_FOUND, "直播还没有回放");
            }
            return server.baseUrl() + "record/" + RecordApi.text(lesson, "fuziLessonId") + ".mp4";
        });
        server.handle("fz-live-provider/live/IssueKey", call -> {
            String userId = authorized(store, call);
            JsonObject key = new JsonObject();
            key.addProperty("sdkappid", store.area(AREA).get("sdkAppId").getAsInt());
            key.addProperty("userId", userId);
            key.addProperty("userSign", LoginApi.md5(userId + ":" + call.header("Authorization")));
            return key;
        });
        server.handle("fz-live-provider/live/enterRoom", call -> {
            String userId = authorized(store, call);
            JsonObject lesson = course(store, call.required("courseId"));
            String state = RecordApi.text(lesson, "state");
            if (!"1".equals(state) && !"2".equals(state)) {
                throw new ApiError(ApiError.NOT_FOUND, "直播已结束");
            }
            if (!inRoom(store, lesson, userId)) {
                store.list(AREA, "inRoom").add(entry(lesson, userId));
            }
            return true;
        });
        server.handle("fz-live-provider/live/exitRoom", call -> {
            String userId = authorized(store, call);
            JsonObject lesson = course(store, call.required("courseId"));
            JsonArray room = store.list(AREA, "inRoom");
            for (int i = room.size() - 1; i >= 0; i--) {
                if (same(room.get(i).getAsJsonObject(), lesson, userId)) {
                    room.remove(i);
                }
            }
            return true;
        });
        server.handle("fz-live-provider/live/muteList", call -> {
            authorized(store, call);
            String courseId = call.required("courseId");
            course(store, courseId);
            JsonArray muted = new JsonArray();
            JsonObject lesson = store.find(AREA, "lessons", "courseId", courseId);
            if (lesson != null) {
                for (JsonElement id : lesson.getAsJsonArray("mutedUserIds")) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", id.getAsString());
                    muted.add(bean);
                }
            }
            return muted;
        });
        server.handle("fz-live-provider/live/hands", call -> {
            String userId = authorized(store, call);
            JsonObject lesson = roomOf(store, call, userId);
            if (!contains(store, "hands", lesson, userId)) {
                store.list(AREA, "hands").add(entry(lesson, userId));
            }
            return true;
        });
        server.handle("fz-live-provider/live/signIn", call -> {
            String userId = authorized(store, call);
            JsonObject lesson = roomOf(store, call, userId);
            if (!contains(store, "signIns", lesson, userId)) {
                store.list(AREA, "signIns").add(entry(lesson, userId));
            }
            return "签到成功";
        });
        server.handle("fz-course-provider/course/lesson/detail", call -> {
            authorized(store, call);
            JsonObject lesson = course(store, call.required("courseId"));
            JsonArray resources = new JsonArray();
            JsonObject live = store.find(AREA, "lessons", "courseId", RecordApi.text(lesson, "fuziLessonId"));
            if (live != null) {
                for (JsonElement e : live.getAsJsonArray("resources")) {
                    JsonObject resource = e.getAsJsonObject().deepCopy();
                    resource.addProperty("lessonName", RecordApi.text(lesson, "lessonName"));
                    resources.add(resource);
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("resourceList", resources);
            return detail;
        });
    }

    /** Whether the user may see the class record: the teacher's own, or one of the student's classes. */
    private static boolean ownRecord(Store store, JsonObject user, JsonObject history) throws ApiError {
        String uid = RecordApi.text(user, "uid");
        if (user.has("studentInfo")) {
            Set<String> classes = RecordApi.studentClassIds(store, uid);
            return classes.contains(RecordApi.text(history, "classId"));
        }
        return uid.equals(RecordApi.text(history, "teacherId"));
    }

    /** The live lesson whose field (teachingPrepareId or fuziLessonId, the gateway's course id) has that value. */
    private static JsonObject live(Store store, String field, String value) throws ApiError {
        for (JsonElement e : store.list(RecordApi.AREA, RecordApi.HISTORIES)) {
            JsonObject history = e.getAsJsonObject();
            if ("1".equals(RecordApi.text(history, "prepareType")) && value.equals(RecordApi.text(history, field))) {
                return history;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有这节直播课: " + value);
    }

    private static JsonObject livePrepare(Store store, String prepareId) throws ApiError {
        return live(store, "teachingPrepareId", prepareId);
    }

    private static JsonObject course(Store store, String courseId) throws ApiError {
        return live(store, "fuziLessonId", courseId);
    }

    private static JsonObject token(SchoolServer server, Store store, Call call) throws ApiError {
        JsonObject user = LoginApi.user(store, call.required("userId"));
        JsonObject lesson = livePrepare(store, call.required("prepareId"));
        if (!ownRecord(store, user, lesson)) {
            throw new ApiError(ApiError.NOT_FOUND, "不是您的直播课");
        }
        String userId = RecordApi.text(user, "uid");
        JsonObject given = store.find(AREA, "tokens", "userId", userId);
        if (given == null) {
            given = new JsonObject();
            given.addProperty("userId", userId);
            given.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            store.list(AREA, "tokens").add(given);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", RecordApi.text(given, "token"));
        answer.addProperty("fuziGateWayUrl", server.baseUrl());
        return answer;
    }

    /** The user a token was given to; BAD_TOKEN for any other. */
    private static String userOf(Store store, String token) throws ApiError {
        JsonObject given = token == null || token.isEmpty() ? null : store.find(AREA, "tokens", "token", token);
        if (given == null) {
            throw new ApiError(BAD_TOKEN, "直播令牌无效,请重新进入");
        }
        return RecordApi.text(given, "userId");
    }

    private static String authorized(Store store, Call call) throws ApiError {
        return userOf(store, call.header("Authorization"));
    }

    /** The lesson of prepareId, for the holder of token, who must be one of its class. */
    private static JsonObject lessonOf(Store store, Call call) throws ApiError {
        String prepareId = call.required("prepareId");
        String userId = userOf(store, call.required("token"));
        JsonObject lesson = livePrepare(store, prepareId);
        if (!ownRecord(store, LoginApi.user(store, userId), lesson)) {
            throw new ApiError(ApiError.NOT_FOUND, "不是您的直播课");
        }
        return lesson;
    }

    private static JsonObject roomOf(Store store, Call call, String userId) throws ApiError {
        JsonObject lesson = course(store, call.required("courseId"));
        if (!inRoom(store, lesson, userId)) {
            throw new ApiError(ApiError.NOT_FOUND, "您不在直播间");
        }
        return lesson;
    }

    private static JsonObject entry(JsonObject lesson, String userId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("courseId", RecordApi.text(lesson, "fuziLessonId"));
        entry.addProperty("userId", userId);
        return entry;
    }

    private static boolean same(JsonObject entry, JsonObject lesson, String userId) {
        return RecordApi.text(lesson, "fuziLessonId").equals(RecordApi.text(entry, "courseId"))
                && userId.equals(RecordApi.text(entry, "userId"));
    }

    private static boolean contains(Store store, String key, JsonObject lesson, String userId) {
        for (JsonElement e : store.list(AREA, key)) {
            if (same(e.getAsJsonObject(), lesson, userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inRoom(Store store, JsonObject lesson, String userId) {
        return contains(store, "inRoom", lesson, userId);
    }
}
