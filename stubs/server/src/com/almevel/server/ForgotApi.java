// Stands in for the school's server (part of the local replacement in stubs/server): recovering a forgotten password.
package com.almevel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The accounts of data/users.json: the bound mobile is the user's "mobile", the security question
 * and its answer are the account's "question" and "answer".
 * <ul>
 * <li>api/forgetPassword/check/bind (account): how the account can be recovered (CheckBind).</li>
 * <li>api/forgetPassword/send/mobile/code (mobile): a new 6-digit code for the account with that
 * mobile; there is no SMS here, the code is kept in the account as "mobileCode".</li>
 * <li>api/forgetPassword/validate/mobile/code (mobile, code) and
 * api/forgetPassword/validate/question/answer (userNo, question, answer): a match allows one reset.</li>
 * <li>api/forgetPassword/reset/password (userNo, password AES-encrypted as the app's EncryptUtil
 * does): only after a match; stores the new password and answers the CheckBind.</li>
 * </ul>
 */
public class ForgotApi implements Api {

    static final int BAD_CODE = 4005;
    static final int NOT_VERIFIED = 4006;

    private static final String KEY = "almevelpwd000000";
    private static final String CODE = "mobileCode";
    private static final String VERIFIED = "resetAllowed";

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/forgetPassword/check/bind", call -> checkBind(account(store, call.required("account"))));
        server.handle("api/forgetPassword/send/mobile/code", call -> sendCode(store, call));
        server.handle("api/forgetPassword/validate/mobile/code", call -> validateCode(store, call));
        server.handle("api/forgetPassword/validate/question/answer", call -> validateAnswer(store, call));
        server.handle("api/forgetPassword/reset/password", call -> reset(store, call));
    }

    /** The account whose account name or userNo is the given one. */
    private static JsonObject account(Store store, String account) throws ApiError {
        for (JsonElement element : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject record = element.getAsJsonObject();
            if (account.equals(text(record, "account")) || account.equals(text(record.getAsJsonObject("user"), "userNo"))) {
                return record;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "账号不存在");
    }

    private static JsonObject checkBind(JsonObject record) {
        String mobile = text(record.getAsJsonObject("user"), "mobile");
        String question = text(record, "question");
        JsonObject bind = new JsonObject();
        bind.addProperty("userNo", text(record.getAsJsonObject("user"), "userNo"));
        bind.addProperty("hasBandMobile", !mobile.isEmpty());
        bind.addProperty("hasBandQuestion", !question.isEmpty() && !text(record, "answer").isEmpty());
        if (!mobile.isEmpty()) {
            bind.addProperty("mobile", mobile);
            bind.addProperty("showMobile", mobile.length() > 7
                    ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile);
        }
        if (!question.isEmpty()) {
            bind.addProperty("question", question);
        }
        return bind;
    }

    private Object sendCode(Store store, Call call) throws ApiError {
        JsonObject record = byMobile(store, call.required("mobile"));
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        record.addProperty(CODE, code);
        return null;
    }

    private static Object validateCode(Store store, Call call) throws ApiError {
        JsonObject record = byMobile(store, call.required("mobile"));
        if (!record.has(CODE) || !record.get(CODE).getAsString().equals(call.required("code"))) {
            throw new ApiError(BAD_CODE, "验证码错误");
        }
        record.remove(CODE);
        record.addProperty(VERIFIED, true);
        return null;
    }

    private static Object validateAnswer(Store store, Call call) throws ApiError {
        JsonObject record = account(store, call.required("userNo"));
        if (!call.required("question").equals(text(record, "question"))
                || !call.required("answer").equals(text(record, "answer"))) {
            throw new ApiError(BAD_CODE, "答案错误");
        }
        record.addProperty(VERIFIED, true);
        return null;
    }

    private static Object reset(Store store, Call call) throws ApiError {
        JsonObject record = account(store, call.required("userNo"));
        String password = decrypt(call.required("password"));
        if (!record.has(VERIFIED)) {
            throw new ApiError(NOT_VERIFIED, "请先验证手机或安全问题");
        }
        record.remove(VERIFIED);
        record.addProperty("password", password);
        return checkBind(record);
    }

    private static JsonObject byMobile(Store store, String mobile) throws ApiError {
        for (JsonElement element : store.list(LoginApi.AREA, LoginApi.ACCOUNTS)) {
            JsonObject record = element.getAsJsonObject();
            if (mobile.equals(text(record.getAsJsonObject("user"), "mobile"))) {
                return record;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "手机号未绑定");
    }

    /** The password as EncryptUtil sent it: AES (ECB, PKCS5) under the shared key, in Base64. */
    static String decrypt(String sent) throws ApiError {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiError(ApiError.BAD_PARAM, "密码格式错误");
        }
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
