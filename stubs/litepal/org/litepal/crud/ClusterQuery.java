// Stand-in for LitePal 1.x (org.litepal), which is not served here: models kept in SQLite, one table a class.
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** A query being built: where conditions (with ? arguments), order and limit; find runs it. */
public class ClusterQuery {
    String[] conditions;
    String orderBy;
    String limit;

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /**
     * This stub offers only where, order, limit and find. LitePal's ClusterQuery also has select,
     * offset, count, findFirst and the aggregate queries.
     */
    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePal.tableOf(modelClass);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, selection, args, null, null, orderBy, limit)) {
            List<Field> fields = LitePal.fieldsOf(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column < 0 || cursor.isNull(column)) continue;
                    field.set(model, read(cursor, column, field.getType()));
                }
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == String.class) return cursor.getString(column);
        if (type == int.class || type == Integer.class) return cursor.getInt(column);
        if (type == long.class || type == Long.class) return cursor.getLong(column);
        if (type == short.class || type == Short.class) return cursor.getShort(column);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(column);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(column) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(column);
        if (type == double.class || type == Double.class) return cursor.getDouble(column);
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(column);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        if (type == Date.class) return new Date(cursor.getLong(column));
        return cursor.getBlob(column);
    }
}
