// Stands in for DBFlow's LongProperty: an INTEGER column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class LongProperty extends BaseProperty {
    public LongProperty(Class<?> table, String column) {
        super(table, column);
    }

    public Condition eq(long value) {
        return condition("=", value);
    }
}
