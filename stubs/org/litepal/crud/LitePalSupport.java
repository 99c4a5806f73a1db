// Stand-in for LitePal (org.litepal), not served on Maven Central: base class of the models, saving,
// updating and deleting its own row through DataHandler.
package org.litepal.crud;

import android.content.ContentValues;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class LitePalSupport {
    long baseObjId;
    private transient Set<String> fieldsToSetToDefault;

    public long getBaseObjId() { return baseObjId; }

    public boolean isSaved() { return baseObjId > 0; }

    private ContentValues values(boolean changedOnly) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : DataHandler.fields(getClass())) {
                if (DataHandler.isId(f)) continue;
                Object v = f.get(this);
                boolean toDefault = fieldsToSetToDefault != null && fieldsToSetToDefault.contains(f.getName().toLowerCase());
                if (toDefault) v = f.getType().isPrimitive() ? DataHandler.defaultValue(f.getType()) : null;
                else if (changedOnly && (v == null || (f.getType().isPrimitive() && v.equals(DataHandler.defaultValue(f.getType())))))
                    continue;
                DataHandler.put(cv, f.getName(), v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    private void assignId(long id) {
        baseObjId = id;
        try {
            for (Field f : DataHandler.fields(getClass())) if (DataHandler.isId(f)) f.set(this, DataHandler.idValue(f.getType(), id));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Exceptions from the database or from reflection propagate out of this method. LitePal's
     * save() catches them and returns false, and saveThrows() is its throwing form.
     */
    public boolean save() {
        Class<?> c = getClass();
        if (isSaved() && DataHandler.count(c, new String[]{"id = ?", String.valueOf(baseObjId)}) > 0) {
            DataHandler.update(c, values(false), new String[]{"id = ?", String.valueOf(baseObjId)});
            return true;
        }
        long id = DataHandler.insert(c, values(false));
        if (id <= 0) return false;
        assignId(id);
        return true;
    }

    public boolean saveOrUpdate(String... conditions) {
        if (conditions.length == 0) return save();
        long[] ids = DataHandler.ids(getClass(), conditions);
        if (ids.length == 0) return save();
        DataHandler.update(getClass(), values(false), conditions);
        assignId(ids[0]);
        return true;
    }

    public int update(long id) {
        int rows = DataHandler.update(getClass(), values(true), new String[]{"id = ?", String.valueOf(id)});
        fieldsToSetToDefault = null;
        return rows;
    }

    public int updateAll(String... conditions) {
        int rows = DataHandler.update(getClass(), values(true), conditions);
        fieldsToSetToDefault = null;
        return rows;
    }

    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) fieldsToSetToDefault = new HashSet<>();
        fieldsToSetToDefault.add(fieldName.toLowerCase());
    }

    /**
     * Deletes only this object's own row. LitePal's delete() also removes associated rows that
     * refer to it.
     */
    public int delete() {
        if (!isSaved()) return 0;
        int rows = DataHandler.delete(getClass(), new String[]{"id = ?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
