// Stands in for DBFlow's DatabaseWrapper: the database handed to ModelAdapter.exists() and Where.count().
package com.raizlabs.android.dbflow.structure.database;

import java.util.List;

public interface DatabaseWrapper {
    /** The first column of the first row of a query, with args bound in order. */
    long longForQuery(String sql, List<Object> args);
}
