// Stands in for the school's server (part of the local replacement in stubs/server): the user's own account.
package com.almevel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * The accounts of data/users.json, changed by their owner (uid):
 * <ul>
 * <li>api/user/modifyUser (realName, gender or birthday), api/user/modifyUserName (userName: the
 * login name, which no other account may have), api/user/modifyUserHead (a file: kept and served,
 * its address becomes the head).</li>
 * <li>api/user/checkPassword (password) and api/user/modifyPassword (oldPassword, password), both
 * AES-encrypted as the app's EncryptUtil does; a new password is no initial one any more.</li>
 * <li>v1/user/password/isModify: false while the account has its initial password
 * ("initialPassword" true).</li>
 * <li>api/sms/sendSms (mobile): a 6-digit code for that mobile, kept in the account as
 * "mobileCode" and "codeMobile" (no SMS is sent); api/user/modifyMobile (mobile, code) binds it.</li>
 * <li>api/user/cancelAccount: the account is gone.</li>
 * </ul>
 */
public class MineApi implements Api {

    static final int BAD_PASSWORD = 4007;

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/user/modifyUser", call -> modifyUser(store, call));
        server.handle("api/user/modifyUserName", call -> modifyLoginName(store, call));
        server.handle("api/user/modifyUserHead", call -> modifyHead(store, call));
        server.handle("api/user/checkPassword", call -> checkPassword(account(store, call), call.required("password")));
        server.handle("api/user/modifyPassword", call -> modifyPassword(store, call));
        server.handle("v1/user/password/isModify", call -> !account(store, call).has("initialPassword")
                || !account(store, call).get("initialPassword").getAsBoolean());
        server.handle("api/sms/sendSms", call -> sendCode(store, call));
        server.handle("api/user/modifyMobile", call -> modifyMobile(store, call));
        server.handle("api/user/cancelAccount", call -> store.list(LoginApi.AREA, LoginApi.ACCOUNTS).remove(account(store, call)));
    }

    /** The account record of uid. */
    static JsonObject account(Store store, String uid) throws ApiError {
        for (JsonElement element : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject record = element.getAsJsonObject();
            if (uid.equals(record.getAsJsonObject("user").get("uid").getAsString())) {
                return record;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
    }

    private static JsonObject account(Store store, Call call) throws ApiError {
        return account(store, call.required("uid"));
    }

    private static JsonObject details(JsonObject user) {
        if (!user.has("userDetails") || !user.get("userDetails").isJsonObject()) {
            user.add("userDetails", new JsonObject());
        }
        return user.getAsJsonObject("userDetails");
    }

    private static JsonObject modifyUser(Store store, Call call) throws ApiError {
        JsonObject user = account(store, call).getAsJsonObject("user");
        String realName = call.param("realName", null);
        String gender = call.param("gender", null);
        String birthday = call.param("birthday", null);
        if (realName == null && gender == null && birthday == null) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少参数: realName, gender 或 birthday");
        }
        if (gender != null && !gender.equals("1") && !gender.equals("2")) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: gender=" + gender);
        }
        if (realName != null) {
            user.addProperty("realName", realName);
        }
        if (gender != null) {
            details(user).addProperty("gender", gender);
        }
        if (birthday != null) {
            details(user).addProperty("birthday", birthday);
        }
        return user;
    }

    private static JsonObject modifyLoginName(Store store, Call call) throws ApiError {
        JsonObject record = account(store, call);
        String name = call.required("userName");
        for (JsonElement element : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            if (element != record && name.equals(element.getAsJsonObject().get("account").getAsString())) {
                throw new ApiError(ApiError.BAD_PARAM, "登录名已被使用");
            }
        }
        record.addProperty("account", name);
        record.getAsJsonObject("user").addProperty("userName", name);
        return record.getAsJsonObject("user");
    }

    private static String modifyHead(Store store, Call call) throws ApiError {
        JsonObject user = account(store, call).getAsJsonObject("user");
        if (call.files().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少头像文件");
        }
        String head = "/" + store.putFile(call.files().get(0));
        user.addProperty("head", head);
        details(user).addProperty("userHead", head);
        return head;
    }

    private static Object checkPassword(JsonObject record, String sent) throws ApiError {
        if (!record.get("password").getAsString().equals(ForgotApi.decrypt(sent))) {
            throw new ApiError(BAD_PASSWORD, "密码错误");
        }
        return null;
    }

    private static Object modifyPassword(Store store, Call call) throws ApiError {
        JsonObject record = account(store, call);
        String password = ForgotApi.decrypt(call.required("password"));
        if (!record.get("password").getAsString().equals(ForgotApi.decrypt(call.required("oldPassword")))) {
            throw new ApiError(BAD_PASSWORD, "原密码错误");
        }
        if (password.length() < 6 || password.length() > 18) {
            throw new ApiError(ApiError.BAD_PARAM, "密码长度为6-18位");
        }
        record.addProperty("password", password);
        record.addProperty("initialPassword", false);
        return null;
    }

    private Object sendCode(Store store, Call call) throws ApiError {
        JsonObject record = account(store, call);
        String mobile = call.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_PARAM, "手机号格式错误");
        }
        record.addProperty("mobileCode", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        record.addProperty("codeMobile", mobile);
        return "ok";
    }

    private static Object modifyMobile(Store store, Call call) throws ApiError {
        JsonObject record = account(store, call);
        String mobile = call.required("mobile");
        if (!record.has("mobileCode") || !mobile.equals(record.get("codeMobile").getAsString())
                || !record.get("mobileCode").getAsString().equals(call.required("code"))) {
            throw new ApiError(ForgotApi.BAD_CODE, "验证码错误");
        }
        record.remove("mobileCode");
        record.remove("codeMobile");
        record.getAsJsonObject("user").addProperty("mobile", mobile);
        return mobile;
    }
}
