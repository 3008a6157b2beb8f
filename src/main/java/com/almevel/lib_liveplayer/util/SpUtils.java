package com.almevel.lib_liveplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live module's stored flags (e.g. whether mobile data may be used for live lessons).
 */
public class SpUtils {

    private static final String FILE_NAME = "lib_liveplayer";

    private SpUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }
}
