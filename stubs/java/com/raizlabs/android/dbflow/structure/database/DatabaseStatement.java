// Stands in for DBFlow's DatabaseStatement: a compiled statement the adapters bind values to (1-based).
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindNull(int index);

    void bindDouble(int index, double value);

    /** Runs an INSERT and returns the new row id; a constraint failure throws. */
    long executeInsert();

    void close();
}
