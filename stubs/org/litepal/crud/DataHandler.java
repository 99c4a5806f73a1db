// Stand-in for LitePal (org.litepal), not served on Maven Central: maps a model class to a table
// named after the class, one column per field of a plain type (found by reflection), plus the
// primary key "id"; values always travel as bound parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.litepal.tablemanager.Connector;

public class DataHandler {
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<String> CREATED = new HashSet<>();
    private static SQLiteDatabase createdIn;

    static String table(Class<?> c) { return c.getSimpleName(); }

    static boolean isId(Field f) { return f.getName().equalsIgnoreCase("id") || f.getName().equals("_id"); }

    /**
     * Fields of any other type get no column, so byte arrays and fields holding other models or
     * collections are not stored. LitePal maps byte arrays to BLOB columns and model or collection
     * fields to associations.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }

    static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = FIELDS.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(c, list);
        return list;
    }

    /**
     * Tables are created the first time a class is used, and missing columns are added with ALTER
     * TABLE without any version number. Columns are never dropped. LitePal builds its tables from
     * the classes listed in litepal.xml and changes the schema only when the version given there
     * rises, removing columns of deleted fields as well.
     */
    static synchronized SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = Connector.getDatabase();
        if (db != createdIn) { CREATED.clear(); createdIn = db; }
        if (CREATED.add(table(c))) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table(c) + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) if (!isId(f)) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            db.execSQL(sql.append(")").toString());
            Set<String> existing = new HashSet<>();
            try (Cursor cur = db.rawQuery("PRAGMA table_info(\"" + table(c) + "\")", null)) {
                while (cur.moveToNext()) existing.add(cur.getString(1).toLowerCase());
            }
            for (Field f : fields(c)) {
                if (!isId(f) && !existing.contains(f.getName().toLowerCase()))
                    db.execSQL("ALTER TABLE \"" + table(c) + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
            }
        }
        return db;
    }

    static void put(ContentValues cv, String key, Object v) {
        if (v == null) cv.putNull(key);
        else if (v instanceof Boolean) cv.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Date) cv.put(key, ((Date) v).getTime());
        else if (v instanceof Double || v instanceof Float) cv.put(key, ((Number) v).doubleValue());
        else if (v instanceof Number) cv.put(key, ((Number) v).longValue());
        else cv.put(key, v.toString());
    }

    static Object defaultValue(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == String.class) return "";
        if (List.class.isAssignableFrom(t)) return new ArrayList<>();
        if (Map.class.isAssignableFrom(t)) return new HashMap<>();
        if (Set.class.isAssignableFrom(t)) return new HashSet<>();
        return null;
    }

    private static Object read(Cursor cur, int i, Class<?> t) {
        if (cur.isNull(i)) return t.isPrimitive() ? defaultValue(t) : null;
        if (t == String.class) return cur.getString(i);
        if (t == char.class || t == Character.class) { String s = cur.getString(i); return s.isEmpty() ? '\0' : s.charAt(0); }
        if (t == int.class || t == Integer.class) return cur.getInt(i);
        if (t == long.class || t == Long.class) return cur.getLong(i);
        if (t == short.class || t == Short.class) return cur.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) cur.getInt(i);
        if (t == boolean.class || t == Boolean.class) return cur.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cur.getFloat(i);
        if (t == double.class || t == Double.class) return cur.getDouble(i);
        return new Date(cur.getLong(i));
    }

    static Object idValue(Class<?> t, long id) {
        if (t == int.class || t == Integer.class) return (int) id;
        if (t == String.class) return String.valueOf(id);
        return id;
    }

    static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            if (k.isSynthetic()) continue;
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) best = k;
        }
        if (best == null) throw new InstantiationException(c.getName() + " has no constructor");
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) args[i] = defaultValue(types[i]);
        best.setAccessible(true);
        return c.cast(best.newInstance(args));
    }

    private static String where(String[] conditions) { return conditions == null || conditions.length == 0 ? null : conditions[0]; }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static <T> List<T> query(Class<T> c, String[] conditions, String order, String limit) {
        List<T> result = new ArrayList<>();
        synchronized (DataHandler.class) {
            try (Cursor cur = db(c).query("\"" + table(c) + "\"", null, where(conditions), args(conditions), null, null, order, limit)) {
                int idIndex = cur.getColumnIndexOrThrow("id");
                while (cur.moveToNext()) {
                    T item = newInstance(c);
                    long id = cur.getLong(idIndex);
                    for (Field f : fields(c)) {
                        f.set(item, isId(f) ? idValue(f.getType(), id) : read(cur, cur.getColumnIndexOrThrow(f.getName()), f.getType()));
                    }
                    if (item instanceof LitePalSupport) ((LitePalSupport) item).baseObjId = id;
                    result.add(item);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    public static int count(Class<?> c, String[] conditions) {
        synchronized (DataHandler.class) {
            try (Cursor cur = db(c).query("\"" + table(c) + "\"", new String[]{"count(1)"}, where(conditions), args(conditions), null, null, null)) {
                return cur.moveToFirst() ? cur.getInt(0) : 0;
            }
        }
    }

    public static int delete(Class<?> c, String[] conditions) {
        synchronized (DataHandler.class) {
            return db(c).delete("\"" + table(c) + "\"", where(conditions), args(conditions));
        }
    }

    public static int update(Class<?> c, ContentValues values, String[] conditions) {
        if (values.size() == 0) return 0;
        synchronized (DataHandler.class) {
            return db(c).update("\"" + table(c) + "\"", values, where(conditions), args(conditions));
        }
    }

    static long insert(Class<?> c, ContentValues values) {
        synchronized (DataHandler.class) {
            return db(c).insert("\"" + table(c) + "\"", "id", values);
        }
    }

    static long[] ids(Class<?> c, String[] conditions) {
        synchronized (DataHandler.class) {
            try (Cursor cur = db(c).query("\"" + table(c) + "\"", new String[]{"id"}, where(conditions), args(conditions), null, null, "id")) {
                long[] ids = new long[cur.getCount()];
                for (int i = 0; cur.moveToNext(); i++) ids[i] = cur.getLong(0);
                return ids;
            }
        }
    }
}
