// Stand-in for LitePal 1.x (org.litepal), which is not served here: models kept in SQLite, one table a class.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Static queries over the model tables; an instance saves itself as a row. */
public class DataSupport {
    /** The row id once the model was saved or read; 0 before. */
    transient long baseObjId;

    /** Inserts the model as a new row, or updates its row once it has one. */
    public boolean save() {
        String table = LitePal.tableOf(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fieldsOf(getClass())) {
                if (field.getName().equalsIgnoreCase("id")) continue;
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof java.util.Date) {
                    values.put(field.getName(), ((java.util.Date) value).getTime());
                } else if (value instanceof byte[]) {
                    values.put(field.getName(), (byte[]) value);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + getClass().getName(), e);
        }
        if (baseObjId > 0) {
            return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = LitePal.getDatabase().insert(table, null, values);
        return baseObjId > 0;
    }

    /** Conditions: the WHERE clause with ? placeholders first, then their values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    /** Deletes the rows of the model's table that match the conditions (all rows without any). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = LitePal.tableOf(modelClass);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        return LitePal.getDatabase().delete(table, selection, args);
    }
}
