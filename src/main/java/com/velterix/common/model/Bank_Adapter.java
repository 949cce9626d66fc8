/*
 * Moves Bank objects between their three fields and the `Bank` table for DBFlow. It binds id, name
 * and description to ContentValues or to a prepared INSERT, reads them back from a cursor, and
 * builds the id-only condition used to test whether a row exists. The insert SQL, the statement
 * binding indexes and Bank_Table all share the column order id, name, description, so changing one
 * means changing all of them. Null strings are written as SQL NULL and read back as null.
 */
package com.velterix.common.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Bank_Adapter extends ModelAdapter<Bank> {


    public Bank_Adapter(DatabaseHolder holder) {

    }

    @Override
    public final Class<Bank> getModelClass() {
        return Bank.class;
    }


    @Override
    public final String getTableName() {
        return "`Bank`";
    }



    @Override
    public final IProperty[] getAllColumnProperties() {
        return Bank_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Bank model) {

        // id is a primitive long, so it is always written, even when it is 0.
        values.put(Bank_Table.id.getCursorKey(), model.id);


        // putNull keeps the key present, so the column is set to NULL rather than left out.
        if (model.name != null) {
            values.put(Bank_Table.name.getCursorKey(), model.name);
        } else {
            values.putNull(Bank_Table.name.getCursorKey());
        }

        if (model.description != null) {
            values.put(Bank_Table.description.getCursorKey(), model.description);
        } else {
            values.putNull(Bank_Table.description.getCursorKey());
        }

    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void bindToContentValues(ContentValues values, Bank model) {
        // Updates write the same three values as inserts, the id included.
        bindToInsertValues(values, model);
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Bank model, int start) {

        // Parameter indexes are 1-based and offset by start; with start 0 the id, name and
        // description fill the first, second and third ? of the insert query.
        statement.bindLong(start + 1, model.id);


        if (model.name != null) {
            statement.bindString(start + 2, model.name);
        } else {
            statement.bindNull(start + 2);
        }

        if (model.description != null) {
            statement.bindString(start + 3, model.description);
        } else {
            statement.bindNull(start + 3);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Bank model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Bank`(`id`,`name`,`description`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The compiled statement reuses the plain insert SQL, so the same binding order applies.
        return "INSERT INTO `Bank`(`id`,`name`,`description`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps a repeated creation from failing on an existing table; id is the
        // sole primary key.
        return "CREATE TABLE IF NOT EXISTS `Bank`(`id` INTEGER,`name` TEXT,`description` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Bank model) {

        int index_id = cursor.getColumnIndex("id");
        // A missing column (index -1) or SQL NULL yields 0 for id and null for the strings, so no
        // stale value survives in a reused model.
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0L;
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getString(index_name);
        } else {
            model.name = null;
        }

        int index_description = cursor.getColumnIndex("description");
        if (index_description != -1 && !cursor.isNull(index_description)) {
            model.description = cursor.getString(index_description);
        } else {
            model.description = null;
        }
    }

    @Override
    public final boolean exists(Bank model, DatabaseWrapper wrapper) {
        // Counts the rows whose id equals the model's id; any count above 0 means the row exists.
        return new Select(Method.count())
                .from(Bank.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Bank model) {
        ConditionGroup clause = ConditionGroup.clause();

        clause.and(Bank_Table.id.eq(model.id));
        return clause;
    }


    @Override
    public final Bank newInstance() {
        return new Bank();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final BaseProperty getProperty(String columnName) {
        return Bank_Table.getProperty(columnName);
    }

}
