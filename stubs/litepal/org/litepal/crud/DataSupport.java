// Stand-in for LitePal 1.x (org.litepal), which is not served here: models kept in SQLite, one table a class.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.Arrays;

/** Static queries over the model tables. */
public class DataSupport {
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
