// Stands in for DBFlow's Android database wrapper: the one shared SQLiteDatabase, with values bound by type.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class AndroidDatabase implements DatabaseWrapper {
    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /** Binds null, doubles, other numbers (as long) and strings with their own SQLite types (not as text). */
    private static void bind(SQLiteProgram program, List<Object> args) {
        // Binds each value with its own SQLite type; DBFlow's rawQuery takes String[] selection
        // arguments, bound as text.
        for (int i = 0; args != null && i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Double) {
                program.bindDouble(i + 1, (Double) value);
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }

    public Cursor rawQuery(String sql, List<Object> args) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    @Override
    public long longForQuery(String sql, List<Object> args) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            bind(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    /** Runs a statement that returns no rows (DDL, UPDATE, DELETE). */
    public void execute(String sql, List<Object> args) {
        // DBFlow's execSQL takes the SQL alone; here values are bound to its ? marks.
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            bind(statement, args);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public DatabaseStatement compileStatement(String sql) {
        final SQLiteStatement statement = database.compileStatement(sql);
        return new DatabaseStatement() {
            @Override
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            @Override
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            @Override
            public void bindDouble(int index, double value) {
                statement.bindDouble(index, value);
            }

            @Override
            public long executeInsert() {
                return statement.executeInsert();
            }

            @Override
            public void close() {
                statement.close();
            }
        };
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void close() {
        database.close();
    }
}
