// Stands in for the school's server (part of the local replacement in stubs/server): login and the logged-in user.
package com.almevel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/**
 * Accounts are data/users.json "accounts": {"account":..,"password":..,"user":{User JSON}}.
 * <ul>
 * <li>api/login (userNo, password): password as typed or its MD5 (hex); answers the user with a
 * new token, which the account keeps; a locked account is refused.</li>
 * <li>api/user/getUserInfo (uid[, token]): the user; a token, when sent, must be the current one.</li>
 * </ul>
 */
public class LoginApi implements Api {

    static final String AREA = "users";
    static final String ACCOUNTS = "accounts";

    /** Login with a password that does not match the account. */
    static final String BAD_LOGIN_MSG = "账号或密码错误";
    /** A token that is not the account's current one. */
    static final int BAD_TOKEN = 4003;
    /** Login to an account that its head teacher locked ("locked" true). */
    static final int LOCKED = 4008;

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/login", call -> login(store, call));
        server.handle("api/user/getUserInfo", call -> userInfo(store, call));
    }

    private static JsonObject login(Store store, Call call) throws ApiError {
        String account = call.required("userNo");
        String password = call.required("password");
        JsonObject record = store.find(AREA, ACCOUNTS, "account", account);
        if (record == null || !passwordMatches(record.get("password").getAsString(), password)) {
            throw new ApiError(ApiError.BAD_LOGIN, BAD_LOGIN_MSG);
        }
        if (record.has("locked") && record.get("locked").getAsBoolean()) {
            throw new ApiError(LOCKED, "账号已被锁定，请联系班主任");
        }
        JsonObject user = record.getAsJsonObject("user");
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    private static JsonObject userInfo(Store store, Call call) throws ApiError {
        JsonObject user = user(store, call.required("uid"));
        String token = call.param("token", null);
        if (token != null && user.has("token") && !token.equals(user.get("token").getAsString())) {
            throw new ApiError(BAD_TOKEN, "登录已失效,请重新登录");
        }
        return user;
    }

    /** The user JSON of an account, by uid; ApiError NOT_FOUND when there is none. */
    public static JsonObject user(Store store, String uid) throws ApiError {
        for (JsonElement element : store.list(AREA, ACCOUNTS)) {
            JsonObject user = element.getAsJsonObject().getAsJsonObject("user");
            if (uid.equals(user.get("uid").getAsString())) {
                return user;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
    }

    /** The school of a user: teacherInfo's, else studentInfo's. */
    public static String schoolId(JsonObject user) {
        JsonObject info = user.has("teacherInfo") ? user.getAsJsonObject("teacherInfo") : user.getAsJsonObject("studentInfo");
        return info == null || !info.has("schoolId") ? "" : info.get("schoolId").getAsString();
    }

    private static boolean passwordMatches(String stored, String sent) {
        return stored.equals(sent) || md5(stored).equalsIgnoreCase(sent);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
