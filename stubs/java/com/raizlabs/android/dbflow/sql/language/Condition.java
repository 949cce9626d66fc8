// Stands in for DBFlow's Condition: "column operator ?" with the value bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Condition implements SQLCondition {
    private final String column;
    private final String operator;
    private final Object value;

    public Condition(String column, String operator, Object value) {
        this.column = column;
        this.operator = operator;
        this.value = value;
    }

    /**
     * A null value is written as "column IS NULL" rather than "= NULL" (which never matches), so
     * looking up a cached Address whose district or city is null finds the stored row.
     */
    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(column);
        if (value == null) {
            sql.append(" IS NULL");
        } else {
            // Binds the value as a parameter; DBFlow writes the escaped value into the SQL.
            sql.append(' ').append(operator).append(" ?");
            args.add(value);
        }
    }
}
