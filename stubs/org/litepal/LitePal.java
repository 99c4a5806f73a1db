// Stand-in for LitePal (org.litepal), not served on Maven Central: static entry points of the ORM,
// backed by android.database.sqlite (see org.litepal.crud.DataHandler).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import java.util.List;
import org.litepal.crud.DataHandler;
import org.litepal.tablemanager.Connector;

public class LitePal {
    public static void initialize(Context context) { Connector.init(context); }

    public static SQLiteDatabase getDatabase() { return Connector.getDatabase(); }

    public static FluentQuery where(String... conditions) { return new FluentQuery().where(conditions); }

    public static FluentQuery order(String column) { return new FluentQuery().order(column); }

    public static FluentQuery limit(int value) { return new FluentQuery().limit(value); }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = DataHandler.query(modelClass, new String[]{"id = ?", String.valueOf(id)}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findFirst(Class<T> modelClass) { return new FluentQuery().findFirst(modelClass); }

    public static <T> T findLast(Class<T> modelClass) { return new FluentQuery().findLast(modelClass); }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) return new FluentQuery().find(modelClass);
        StringBuilder where = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = where.append(")").toString();
        return DataHandler.query(modelClass, conditions, null, null);
    }

    public static int count(Class<?> modelClass) { return new FluentQuery().count(modelClass); }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return new FluentQuery().where(conditions).count(modelClass) > 0;
    }

    /**
     * Removes only the row with this id. LitePal also deletes the rows of associated models that
     * refer to it, and this stub maps no associations at all.
     */
    public static int delete(Class<?> modelClass, long id) {
        return DataHandler.delete(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.delete(modelClass, conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return DataHandler.update(modelClass, values, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return DataHandler.update(modelClass, values, conditions);
    }
}
