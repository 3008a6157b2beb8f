// Stand-in for LitePal 1.x (org.litepal), which is not served here: models kept in SQLite, one table a class.
package org.litepal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The database of the models ("litepal.db" in the app's databases folder). A class's table is its
 * simple name, lower case; its columns are its non-static fields, made on first use.
 */
public class LitePal {
    /**
     * The name is fixed in this stub. LitePal 1.x reads it from assets/litepal.xml.
     */
    public static final String DATABASE_NAME = "litepal.db";
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = appContext().openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** The table of the model class, created with a column per field if it is not there yet. */
    public static String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        // A table is made on first use and never altered, so a field added later gets no column.
        // LitePal 1.x builds its mapped tables and upgrades them when the version in litepal.xml
        // rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fieldsOf(modelClass)) {
            if (field.getName().equalsIgnoreCase("id")) continue;
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        getDatabase().execSQL(sql.append(')').toString());
        return table;
    }

    public static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                if (columnType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == java.util.Date.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == byte[].class) return "BLOB";
        return null;
    }

    private static Context appContext() {
        if (context == null) {
            try {
                // Without initialize, this stub falls back to the current application, while
                // LitePal 1.x throws.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = (Context) app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("LitePal.initialize(context) was not called", e);
            }
        }
        if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        return context;
    }
}
