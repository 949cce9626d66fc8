// Stands in for DBFlow's ModelAdapter: the generated per-table mapping (the abstract methods) plus the
// insert/update/delete/save it drives on the shared database.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<T> {

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String columnName);

    /** Receives the row id of an insert when getAutoIncrementingColumnName() is not null. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** null: the table has no autoincrement column. */
    public String getAutoIncrementingColumnName() {
        return null;
    }

    public void save(T model) {
        // When the update changes no row this does not insert, whereas DBFlow's ModelSaver then
        // falls back to an insert, so a row that vanishes between exists() and update() is not
        // written.
        if (exists(model, FlowManager.getDatabase())) {
            update(model);
        } else {
            insert(model);
        }
    }

    /** Runs getInsertStatementQuery() bound by bindToInsertStatement(statement, model, 0). */
    public void insert(T model) {
        DatabaseStatement statement = FlowManager.getDatabase().compileStatement(getInsertStatementQuery());
        long rowId;
        try {
            bindToInsertStatement(statement, model, 0);
            rowId = statement.executeInsert();
        } finally {
            statement.close();
        }
        if (getAutoIncrementingColumnName() != null) {
            updateAutoIncrement(model, rowId);
        }
    }

    /** UPDATE table SET (bindToContentValues) WHERE (getPrimaryConditionClause). */
    public void update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            sql.append(args.isEmpty() ? "" : ",").append(key).append("=?");
            args.add(values.get(key));
        }
        sql.append(" WHERE ");
        getPrimaryConditionClause(model).appendTo(sql, args);
        FlowManager.getDatabase().execute(sql.toString(), args);
    }

    public void delete(T model) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(getTableName()).append(" WHERE ");
        List<Object> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendTo(sql, args);
        // Leaves the model's autoincrement id as it was, where DBFlow's ModelSaver resets it to 0
        // after deleting.
        FlowManager.getDatabase().execute(sql.toString(), args);
    }
}
