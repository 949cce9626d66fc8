/*
 * Moves Catalog objects between their id, name and image fields and the `Catalog` table for
 * DBFlow. The adapter fills ContentValues or a prepared INSERT from a model, rebuilds a model from
 * a cursor row, and checks existence through a condition on id alone. The column order id, name,
 * image is repeated in the insert SQL, the binding indexes and Catalog_Table, and all three must
 * change together. A null name or image is stored as SQL NULL and comes back as null.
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

public final class Catalog_Adapter extends ModelAdapter<Catalog> {


    public Catalog_Adapter(DatabaseHolder holder) {

    }

    @Override
    public final Class<Catalog> getModelClass() {
        return Catalog.class;
    }


    @Override
    public final String getTableName() {
        return "`Catalog`";
    }



    @Override
    public final IProperty[] getAllColumnProperties() {
        return Catalog_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Catalog model) {

        // The primitive id is written unconditionally, so an unset id goes in as 0.
        values.put(Catalog_Table.id.getCursorKey(), model.id);


        // A null string becomes an explicit NULL entry instead of a missing key, so the column is
        // cleared rather than kept.
        if (model.name != null) {
            values.put(Catalog_Table.name.getCursorKey(), model.name);
        } else {
            values.putNull(Catalog_Table.name.getCursorKey());
        }

        if (model.image != null) {
            values.put(Catalog_Table.image.getCursorKey(), model.image);
        } else {
            values.putNull(Catalog_Table.image.getCursorKey());
        }

    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void bindToContentValues(ContentValues values, Catalog model) {
        // Content values for updates are the same as for inserts, with the id among them.
        bindToInsertValues(values, model);
    }

    @SuppressWarnings("Duplicates")
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Catalog model, int start) {

        // Indexes count from start + 1; with start 0, id, name and image bind to the first, second
        // and third ? of the insert SQL.
        statement.bindLong(start + 1, model.id);


        if (model.name != null) {
            statement.bindString(start + 2, model.name);
        } else {
            statement.bindNull(start + 2);
        }

        if (model.image != null) {
            statement.bindString(start + 3, model.image);
        } else {
            statement.bindNull(start + 3);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Catalog model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Catalog`(`id`,`name`,`image`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Identical to the insert query, so bindToInsertStatement serves both.
        return "INSERT INTO `Catalog`(`id`,`name`,`image`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The table is created only when absent, with id as its single primary key.
        return "CREATE TABLE IF NOT EXISTS `Catalog`(`id` INTEGER,`name` TEXT,`image` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Catalog model) {

        int index_id = cursor.getColumnIndex("id");
        // When the column is absent (index -1) or holds NULL, id falls back to 0 and the strings
        // to null, so a reused model keeps nothing from an earlier row.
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

        int index_image = cursor.getColumnIndex("image");
        if (index_image != -1 && !cursor.isNull(index_image)) {
            model.image = cursor.getString(index_image);
        } else {
            model.image = null;
        }
    }

    @Override
    public final boolean exists(Catalog model, DatabaseWrapper wrapper) {
        // Counts rows matching the model's id; a count greater than 0 means a row with that id is
        // already stored.
        return new Select(Method.count())
                .from(Catalog.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Catalog model) {
        ConditionGroup clause = ConditionGroup.clause();

        clause.and(Catalog_Table.id.eq(model.id));
        return clause;
    }


    @Override
    public final Catalog newInstance() {
        return new Catalog();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final BaseProperty getProperty(String columnName) {
        return Catalog_Table.getProperty(columnName);
    }

}
