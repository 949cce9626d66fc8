// Stands in for DBFlow's Property<T>: an object-valued column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class Property<T> extends BaseProperty {
    public Property(Class<?> table, String column) {
        super(table, column);
    }

    /** eq(null) gives "IS NULL" (see Condition). */
    public Condition eq(T value) {
        return condition("=", value);
    }

    public Condition like(String pattern) {
        return condition("LIKE", pattern);
    }
}
