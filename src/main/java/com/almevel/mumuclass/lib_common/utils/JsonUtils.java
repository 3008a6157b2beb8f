package com.almevel.mumuclass.lib_common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON helpers of the older screens.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * An empty or malformed text gives null.
     */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
