// Stands in for DBFlow's SQLCondition: a piece of a WHERE clause that writes its SQL and its bound values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {
    void appendTo(StringBuilder sql, List<Object> args);
}
