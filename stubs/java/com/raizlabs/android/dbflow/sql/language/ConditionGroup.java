// Stands in for DBFlow's ConditionGroup: conditions joined by AND/OR, left to right (SQL precedence).
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup implements SQLCondition {
    private final List<String> operators = new ArrayList<>();
    private final List<SQLCondition> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLCondition condition) {
        operators.add(" AND ");
        conditions.add(condition);
        return this;
    }

    public ConditionGroup or(SQLCondition condition) {
        operators.add(" OR ");
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    /** Writes the conditions without surrounding parentheses (the top level of a WHERE). */
    void appendConditions(StringBuilder sql, List<Object> args) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(operators.get(i));
            }
            conditions.get(i).appendTo(sql, args);
        }
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append('(');
        appendConditions(sql, args);
        sql.append(')');
    }
}
