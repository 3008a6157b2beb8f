/*
 * Wraps one private SharedPreferences file behind a singleton, with a generic typed save and get
 * by key plus named accessors for login, phone, school year, term and last exercise. Every read
 * and write looks the preferences up anew, so any call made before GlobalVariable holds a context
 * throws. Writes use apply, so they return before the data reaches disk.
 */
package com.almevel.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.almevel.base.base.GlobalVariable;

/**
 * 本地保存的数据(SharedPreferences): 登录用户、学年学期、设置等。
 * Reads and writes go to the preferences of GlobalVariable's context, which the app sets first.
 */
public class SaveDate {

    /**
     * The name of the preferences file; changing it leaves earlier stored values behind in the old
     * file.
     */
    public static final String FILE_NAME = "save_date";

    private static final String KEY_USER = "user";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_STUDY_YEAR = "studyYear";
    private static final String KEY_STUDY_PERIOD = "studyPeriod";
    private static final String KEY_LAST_EXERCISE = "lastExercise";

    private static final SaveDate INSTANCE = new SaveDate();

    private SaveDate() {
    }

    public static SaveDate getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call rather than cached, so it follows whatever context GlobalVariable
     * holds at the time.
     */
    private SharedPreferences preferences() {
        Context context = GlobalVariable.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("GlobalVariable.setContext has not run");
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean as that type; anything else as its text.
     */
    public void saveParam(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Strings and every other type land here; other objects keep only their toString, so
            // reading them back yields text.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value read as the type of defaultValue; defaultValue when nothing is stored.
     */
    public Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        // The type comes from defaultValue, so the caller must pass a default of the saved type;
        // for example, a value saved as Integer 5 is read back with getParam(key, 0).
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any other default, null included, reads the key as a String.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * The logged-in user as JSON; "" when nobody is logged in.
     */
    public String getUser() {
        return preferences().getString(KEY_USER, "");
    }

    public void setUser(String userJson) {
        // Logout stores an empty string here, and getUser then reports that nobody is logged in.
        preferences().edit().putString(KEY_USER, userJson).apply();
    }

    public void setPWD(String pwd) {
        preferences().edit().putString(KEY_PWD, pwd).apply();
    }

    public String getPhone() {
        return preferences().getString(KEY_PHONE, "");
    }

    public void setPhone(String phone) {
        preferences().edit().putString(KEY_PHONE, phone).apply();
    }

    /**
     * 当前学年,如"2019-2020"
     */
    public String getStudyYear() {
        return preferences().getString(KEY_STUDY_YEAR, "");
    }

    public void setStudyYear(String studyYear) {
        preferences().edit().putString(KEY_STUDY_YEAR, studyYear).apply();
    }

    /**
     * 当前学期: "001"上学期, "002"下学期
     */
    public String getStudyPeriod() {
        return preferences().getString(KEY_STUDY_PERIOD, "");
    }

    public void setStudyPeriod(String studyPeriod) {
        preferences().edit().putString(KEY_STUDY_PERIOD, studyPeriod).apply();
    }

    /**
     * 最后一次提交完成的课堂练习(任务id+用户id); "" 清除
     */
    public void setLastExercise(String exerciseId) {
        preferences().edit().putString(KEY_LAST_EXERCISE, exerciseId).apply();
    }

    /**
     * exerciseId when it is the last exercise submitted, "" otherwise.
     */
    public String getLastOverExerciseID(String exerciseId) {
        String last = preferences().getString(KEY_LAST_EXERCISE, "");
        // A match needs a non-empty stored id equal to the argument: stored "a1" with argument
        // "a1" gives "a1", while nothing stored or a different id gives "".
        return !TextUtils.isEmpty(last) && last.equals(exerciseId) ? last : "";
    }
}
