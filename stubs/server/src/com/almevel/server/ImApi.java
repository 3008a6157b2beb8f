// Stands in for the school's server (part of the local replacement in stubs/server): person cards, IM friends and groups, app versions.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Seed: data/im.json, with the users of data/users.json (by userNo).
 * <ul>
 * <li>api/user/getPersonCard (userNo, personNo): the person's card and whether the two are
 * friends ("1"), the asker waits for an answer ("2") or neither ("0").</li>
 * <li>Friends ("friends": userNo, friendNo, one row each way): api/im/getFriends (userNo),
 * api/im/removeFriend (userNo, friendNo).</li>
 * <li>Friend requests ("requests": userNo who is asked, friendNo who asks, message):
 * api/im/sendAddFriendReques (userNo, friendNo, msg), api/im/getAddFriendRequest (userNo),
 * api/im/deleteAddFriendRequest (userNo, friendNo).</li>
 * <li>Groups ("groups": otherGroupId, groupName, members of memberId and memberName):
 * api/im/createImGroup (userNo, groupInfo: JSON of groupName and members), api/im/addImGroupMember
 * (otherGroupId, addMembers: JSON list of members), api/im/getImGroupDetail (otherGroupId).</li>
 * <li>Versions ("versions": kind app or classroom, channel, ..., downloadUrl: the package below this
 * server, answered with the server's address in front): api/version/getAndroidVersion and
 * api/version/getClassRoomAndroidVersion (channel).</li>
 * </ul>
 */
public class ImApi implements Api {

    static final String AREA = "im";
    static final int ALREADY = 4010;

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/user/getPersonCard", call -> card(store, call.required("userNo"), call.required("personNo")));
        server.handle("api/im/getFriends", call -> friends(store, call.required("userNo")));
        server.handle("api/im/removeFriend", call -> removeFriend(store, call.required("userNo"), call.required("friendNo")));
        server.handle("api/im/sendAddFriendReques", call -> sendRequest(store, call));
        server.handle("api/im/getAddFriendRequest", call -> requests(store, call.required("userNo")));
        server.handle("api/im/deleteAddFriendRequest", call -> deleteRequest(store, call.required("userNo"), call.required("friendNo")));
        server.handle("api/im/createImGroup", call -> createGroup(store, call));
        server.handle("api/im/addImGroupMember", call -> addMembers(store, call));
        server.handle("api/im/getImGroupDetail", call -> store.require(AREA, "groups", "otherGroupId", call.required("otherGroupId")));
        server.handle("api/version/getAndroidVersion", call -> version(server, "app", call.required("channel")));
        server.handle("api/version/getClassRoomAndroidVersion", call -> version(server, "classroom", call.required("channel")));
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    /** The user whose userNo it is. */
    private static JsonObject user(Store store, String userNo) throws ApiError {
        for (JsonElement e : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (userNo.equals(text(user, "userNo"))) {
                return user;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "用户不存在: " + userNo);
    }

    private static JsonObject row(Store store, String key, String userNo, String friendNo) {
        for (JsonElement e : store.list(AREA, key)) {
            JsonObject row = e.getAsJsonObject();
            if (userNo.equals(text(row, "userNo")) && friendNo.equals(text(row, "friendNo"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject card(Store store, String userNo, String personNo) throws ApiError {
        user(store, userNo);
        JsonObject person = user(store, personNo);
        JsonObject info = person.has("studentInfo") ? person.getAsJsonObject("studentInfo") : person.getAsJsonObject("teacherInfo");
        JsonObject card = new JsonObject();
        card.addProperty("userNo", personNo);
        card.addProperty("realName", text(person, "realName"));
        card.addProperty("headPath", text(person, "head"));
        card.addProperty("orgName", text(info, "schoolName"));
        String stuClass = "";
        if (person.has("studentInfo") && info.has("classes") && info.getAsJsonArray("classes").size() > 0) {
            stuClass = text(info.getAsJsonArray("classes").get(0).getAsJsonObject(), "className");
        }
        card.addProperty("stuClass", stuClass);
        card.addProperty("isFriend", row(store, "friends", userNo, personNo) != null ? "1"
                : row(store, "requests", personNo, userNo) != null ? "2" : "0");
        return card;
    }

    private static JsonArray friends(Store store, String userNo) throws ApiError {
        user(store, userNo);
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list(AREA, "friends")) {
            JsonObject row = e.getAsJsonObject();
            if (userNo.equals(text(row, "userNo"))) {
                JsonObject friend = user(store, text(row, "friendNo"));
                JsonObject bean = new JsonObject();
                bean.addProperty("friendNo", text(friend, "userNo"));
                bean.addProperty("realName", text(friend, "realName"));
                bean.addProperty("headPath", text(friend, "head"));
                found.add(bean);
            }
        }
        return found;
    }

    private static Object removeFriend(Store store, String userNo, String friendNo) throws ApiError {
        JsonObject one = row(store, "friends", userNo, friendNo);
        if (one == null) {
            throw new ApiError(ApiError.NOT_FOUND, "不是好友");
        }
        store.list(AREA, "friends").remove(one);
        JsonObject other = row(store, "friends", friendNo, userNo);
        if (other != null) {
            store.list(AREA, "friends").remove(other);
        }
        return null;
    }

    /** The request goes to friendNo, from userNo. */
    private static Object sendRequest(Store store, Call call) throws ApiError {
        String from = call.required("userNo");
        String to = call.required("friendNo");
        user(store, from);
        user(store, to);
        if (from.equals(to) || row(store, "friends", from, to) != null) {
            throw new ApiError(ALREADY, "已经是好友");
        }
        JsonObject request = row(store, "requests", to, from);
        if (request == null) {
            request = new JsonObject();
            request.addProperty("userNo", to);
            request.addProperty("friendNo", from);
            store.list(AREA, "requests").add(request);
        }
        request.addProperty("message", call.param("msg", ""));
        return null;
    }

    private static JsonArray requests(Store store, String userNo) throws ApiError {
        user(store, userNo);
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list(AREA, "requests")) {
            JsonObject row = e.getAsJsonObject();
            if (userNo.equals(text(row, "userNo"))) {
                JsonObject from = user(store, text(row, "friendNo"));
                JsonObject bean = new JsonObject();
                bean.addProperty("friendNo", text(from, "userNo"));
                bean.addProperty("friendName", text(from, "realName"));
                bean.addProperty("headPath", text(from, "head"));
                bean.addProperty("message", text(row, "message"));
                found.add(bean);
            }
        }
        return found;
    }

    private static Object deleteRequest(Store store, String userNo, String friendNo) throws ApiError {
        JsonObject request = row(store, "requests", userNo, friendNo);
        if (request == null) {
            throw new ApiError(ApiError.NOT_FOUND, "好友申请不存在");
        }
        store.list(AREA, "requests").remove(request);
        return null;
    }

    private static JsonElement json(Call call, String name) throws ApiError {
        try {
            return JsonParser.parseString(call.required(name));
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: " + name);
        }
    }

    /** Adds each member (memberId, memberName) that is a user and not yet in the group. */
    private static void addTo(Store store, JsonObject group, JsonArray members) throws ApiError {
        JsonArray current = group.getAsJsonArray("members");
        for (JsonElement e : members) {
            if (!e.isJsonObject()) {
                throw new ApiError(ApiError.BAD_PARAM, "参数错误: members");
            }
            String id = text(e.getAsJsonObject(), "memberId");
            boolean present = false;
            for (JsonElement m : current) {
                present |= id.equals(text(m.getAsJsonObject(), "memberId"));
            }
            if (!present) {
                JsonObject member = new JsonObject();
                member.addProperty("memberId", id);
                member.addProperty("memberName", text(user(store, id), "realName"));
                current.add(member);
            }
        }
    }

    private static JsonObject createGroup(Store store, Call call) throws ApiError {
        user(store, call.required("userNo"));
        JsonElement info = json(call, "groupInfo");
        if (!info.isJsonObject() || !info.getAsJsonObject().has("members") || !info.getAsJsonObject().get("members").isJsonArray()) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: groupInfo");
        }
        JsonObject group = new JsonObject();
        group.addProperty("otherGroupId", store.nextId());
        group.addProperty("groupName", text(info.getAsJsonObject(), "groupName"));
        group.add("members", new JsonArray());
        addTo(store, group, info.getAsJsonObject().getAsJsonArray("members"));
        store.list(AREA, "groups").add(group);
        return group;
    }

    private static JsonObject addMembers(Store store, Call call) throws ApiError {
        JsonObject group = store.require(AREA, "groups", "otherGroupId", call.required("otherGroupId"));
        JsonElement members = json(call, "addMembers");
        if (!members.isJsonArray()) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: addMembers");
        }
        addTo(store, group, members.getAsJsonArray());
        return group;
    }

    private static JsonObject version(SchoolServer server, String kind, String channel) throws ApiError {
        for (JsonElement e : server.store().list(AREA, "versions")) {
            JsonObject v = e.getAsJsonObject();
            if (kind.equals(text(v, "kind")) && channel.equals(text(v, "channel"))) {
                JsonObject answer = v.deepCopy();
                answer.addProperty("downloadUrl", server.baseUrl() + text(v, "downloadUrl"));
                return answer;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有该渠道的版本: " + channel);
    }
}
