// Stands in for DBFlow's Select: the projection ("*" when empty) and the table to read.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    final String projection;

    public Select(IProperty... properties) {
        StringBuilder sb = new StringBuilder();
        for (IProperty property : properties) {
            sb.append(sb.length() > 0 ? "," : "").append(property.getQuery());
        }
        projection = sb.length() > 0 ? sb.toString() : "*";
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(this, table);
    }
}
