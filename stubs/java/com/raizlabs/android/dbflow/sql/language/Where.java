// Stands in for DBFlow's From and Where: builds SELECT ... FROM t WHERE ... ORDER BY ... LIMIT ? OFFSET ?
// with every value bound as a parameter, and loads rows through the table's ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final Select select;
    private final Class<T> table;
    private final ConditionGroup conditions = new ConditionGroup();
    private final List<String> orders = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLCondition... conditions) {
        for (SQLCondition condition : conditions) {
            and(condition);
        }
        return this;
    }

    public Where<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLCondition condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    private String toSql(String projection, int rowLimit, List<Object> args) {
        StringBuilder sql = new StringBuilder("SELECT ").append(projection)
                .append(" FROM ").append(FlowManager.getTableName(table));
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditions(sql, args);
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ").append(TextUtils.join(",", orders));
        }
        // SQLite needs a LIMIT before OFFSET; -1 means no limit.
        if (rowLimit >= 0 || offset >= 0) {
            // LIMIT and OFFSET are bound parameters here; DBFlow writes their numbers into the SQL
            // text.
            sql.append(" LIMIT ?");
            args.add(rowLimit);
        }
        if (offset >= 0) {
            sql.append(" OFFSET ?");
            args.add(offset);
        }
        return sql.toString();
    }

    public List<T> queryList() {
        return query(limit);
    }

    /** The first row, or null when none matches. */
    public T querySingle() {
        List<T> list = query(limit >= 0 ? Math.min(limit, 1) : 1);
        return list.isEmpty() ? null : list.get(0);
    }

    private List<T> query(int rowLimit) {
        List<Object> args = new ArrayList<>();
        String sql = toSql(select.projection, rowLimit, args);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> result = new ArrayList<>();
        Cursor cursor = FlowManager.getDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** COUNT(*) of the matching rows, whatever the Select's projection. */
    public long count() {
        return count(FlowManager.getDatabase());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        return wrapper.longForQuery(toSql("COUNT(*)", limit, args), args);
    }
}
