// Stands in for DBFlow's DoubleProperty: a REAL column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class DoubleProperty extends BaseProperty {
    public DoubleProperty(Class<?> table, String column) {
        super(table, column);
    }

    public Condition eq(double value) {
        return condition("=", value);
    }

    public Condition greaterThanOrEq(double value) {
        return condition(">=", value);
    }
}
