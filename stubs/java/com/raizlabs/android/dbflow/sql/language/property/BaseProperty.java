// Stands in for DBFlow's BaseProperty: a table column, named back-quoted ("`city_id`").
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class BaseProperty implements IProperty {
    private final String cursorKey;

    protected BaseProperty(Class<?> table, String column) {
        // Drops the table argument, which DBFlow's property keeps as its table.
        cursorKey = QueryBuilder.quoteIfNeeded(column);
    }

    public String getCursorKey() {
        return cursorKey;
    }

    @Override
    public String getQuery() {
        return cursorKey;
    }

    protected Condition condition(String operator, Object value) {
        return new Condition(cursorKey, operator, value);
    }
}
