/*
 * Wraps one shared Gson instance to serialize objects, parse single objects and lists, and flatten
 * the first level of a JSON object into strings. Each parsing method treats empty input and
 * malformed JSON alike: it logs through LogUtil and returns null for a single object, or an empty
 * collection otherwise, instead of throwing. parseArray and parseList both convert array elements
 * through addAll. toStringMap keeps the key order of the source object.
 */
package com.almevel.comm.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson 封装：对象与 JSON 互转、取出对象里的数组、把对象转成字符串 Map。
 */
public class JsonUtil2 {

    /**
     * Gson instances can be shared across threads, so one static instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** json 为空或格式不对时返回 null。 */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Catching RuntimeException covers Gson's syntax and type-mismatch exceptions, which
            // both turn into null.
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            LogUtil.e("JsonUtil2", "fromJson: " + e.getMessage());
            return null;
        }
    }

    /** 解析 JSON 数组；json 为空或不是数组时返回空列表。 */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                // A top-level object, string or number is not wrapped into a list, so the result
                // stays empty.
                addAll(element.getAsJsonArray(), clazz, list);
            }
        } catch (RuntimeException e) {
            LogUtil.e("JsonUtil2", "parseArray: " + e.getMessage());
        }
        return list;
    }

    /**
     * 取出 JSON 对象里 key 对应的数组并解析；json 本身就是数组时直接解析。
     * 取不到时返回空列表。
     */
    public static <T> List<T> parseList(String json, Class<T> clazz, String key) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                addAll(element.getAsJsonArray(), clazz, list);
            } else if (element.isJsonObject()) {
                // The key is looked up only on the top-level object, and nested paths are not
                // followed. A missing key or a non-array value leaves the list empty.
                JsonElement value = element.getAsJsonObject().get(key);
                if (value != null && value.isJsonArray()) {
                    addAll(value.getAsJsonArray(), clazz, list);
                }
            }
        } catch (RuntimeException e) {
            LogUtil.e("JsonUtil2", "parseList: " + e.getMessage());
        }
        return list;
    }

    private static <T> void addAll(JsonArray array, Class<T> clazz, List<T> out) {
        for (JsonElement item : array) {
            // Each element is converted on its own, so one element of the wrong shape throws and
            // stops the elements after it.
            out.add(GSON.fromJson(item, clazz));
        }
    }

    /** 同 toStringMap。 */
    public static Map<String, String> toMap(String json) {
        return toStringMap(json);
    }

    /**
     * 把 JSON 对象的第一层转成字符串 Map：基本类型取其文本，对象和数组取其 JSON 文本，null 值为 null。
     * json 为空或不是对象时返回空 Map。
     */
    public static Map<String, String> toStringMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return map;
            }
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                // A JSON null becomes a null entry, so containsKey returns true while get returns
                // null.
                if (value == null || value.isJsonNull()) {
                    map.put(entry.getKey(), null);
                } else if (value.isJsonPrimitive()) {
                    // Gives the bare text of a primitive: 5 becomes "5", true becomes "true", and
                    // a string comes back without its quotes.
                    map.put(entry.getKey(), value.getAsString());
                } else {
                    // Nested objects and arrays are kept as compact JSON text. For example,
                    // {"a":[1,2]} maps key a to "[1,2]".
                    map.put(entry.getKey(), value.toString());
                }
            }
        } catch (RuntimeException e) {
            LogUtil.e("JsonUtil2", "toStringMap: " + e.getMessage());
        }
        return map;
    }
}
