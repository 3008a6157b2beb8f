/*
 * Short-named entry points that forward every call to JsonUtil2. toMap and toStringMap both return
 * the same first-level string map.
 */
package com.almevel.comm.util;

import java.util.Map;

/**
 * JSON 工具的简短入口，做法与 {@link JsonUtil2} 相同。
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return JsonUtil2.toJson(object);
    }

    public static Map<String, String> toMap(String json) {
        return JsonUtil2.toStringMap(json);
    }

    public static Map<String, String> toStringMap(String json) {
        return JsonUtil2.toStringMap(json);
    }
}
