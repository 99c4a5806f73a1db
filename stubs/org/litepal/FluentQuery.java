// Stand-in for LitePal (org.litepal), not served on Maven Central: chained queries
// (where/order/limit/offset, then find/findFirst/findLast/count).
package org.litepal;

import java.util.List;
import org.litepal.crud.DataHandler;

public class FluentQuery {
    private String[] conditions;
    private String order;
    private String limit;
    private int offset;

    public FluentQuery where(String... conditions) { this.conditions = conditions; return this; }

    public FluentQuery order(String column) { this.order = column; return this; }

    public FluentQuery limit(int value) { this.limit = String.valueOf(value); return this; }

    public FluentQuery offset(int value) { this.offset = value; return this; }

    private String limitClause() {
        return offset > 0 ? offset + "," + (limit == null ? "-1" : limit) : limit;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.query(modelClass, conditions, order, limitClause());
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.query(modelClass, conditions, order == null ? "id" : order, offset + ",1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = DataHandler.query(modelClass, conditions, order == null ? "id desc" : order, null);
        return list.isEmpty() ? null : list.get(order == null ? 0 : list.size() - 1);
    }

    public int count(Class<?> modelClass) { return DataHandler.count(modelClass, conditions); }
}
