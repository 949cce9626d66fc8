/*
 * Maps City objects to and from the `City` table. It supplies the create and insert SQL, binds a
 * City's id, name and support to those statements or to ContentValues, reads a row back from a
 * Cursor, and builds the id condition used to test whether a row exists. The bind methods and the
 * column list in the insert SQL must keep one order: id, name, support.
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

public final class City_Adapter extends ModelAdapter<City> {

    /**
     * The holder argument is neither kept nor used.
     */
    public City_Adapter(DatabaseHolder holder) {

    }

    @Override
    public final Class<City> getModelClass() {
        return City.class;
    }

    @Override
    public final String getTableName() {
        return "`City`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return City_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, City model) {

        // id is a primitive long, so it is always written; name and support are strings and get an
        // explicit NULL when absent.
        values.put(City_Table.id.getCursorKey(), model.id);

        if (model.name != null) {
            values.put(City_Table.name.getCursorKey(), model.name);
        } else {
            values.putNull(City_Table.name.getCursorKey());
        }

        if (model.support != null) {
            values.put(City_Table.support.getCursorKey(), model.support);
        } else {
            values.putNull(City_Table.support.getCursorKey());
        }

    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void bindToContentValues(ContentValues values, City model) {
        // Reuses the insert values, so ContentValues from either path carry id, name and support
        // alike.
        bindToInsertValues(values, model);
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, City model, int start) {

        // Positions are 1-based and offset by start. With start 0, id binds to 1, name to 2 and
        // support to 3, matching the three ? marks of the insert query in that order.
        statement.bindLong(start + 1, model.id);

        if (model.name != null) {
            statement.bindString(start + 2, model.name);
        } else {
            statement.bindNull(start + 2);
        }

        if (model.support != null) {
            statement.bindString(start + 3, model.support);
        } else {
            statement.bindNull(start + 3);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, City model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // This is a plain INSERT, so storing an id already in the table breaks the primary key and
        // fails.
        return "INSERT INTO `City`(`id`,`name`,`support`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `City`(`id`,`name`,`support`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this statement run on every start without error when the table is
        // already there.
        return "CREATE TABLE IF NOT EXISTS `City`(`id` INTEGER,`name` TEXT,`support` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, City model) {

        // A column missing from the cursor gives index -1. Both that case and SQL NULL fall back
        // to 0 for id and to null for the strings, so a partial projection still loads.
        int index_id = cursor.getColumnIndex("id");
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

        int index_support = cursor.getColumnIndex("support");
        if (index_support != -1 && !cursor.isNull(index_support)) {
            model.support = cursor.getString(index_support);
        } else {
            model.support = null;
        }
    }

    @Override
    public final boolean exists(City model, DatabaseWrapper wrapper) {
        // Counts the rows whose id equals model.id; any count above zero means the row is stored.
        return new Select(Method.count())
                .from(City.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(City model) {
        ConditionGroup clause = ConditionGroup.clause();

        clause.and(City_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final City newInstance() {
        return new City();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final BaseProperty getProperty(String columnName) {
        return City_Table.getProperty(columnName);
    }

}
