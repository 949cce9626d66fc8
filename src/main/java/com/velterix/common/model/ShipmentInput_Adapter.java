/*
 * Maps ShipmentInput objects to and from the `ShipmentInput` SQLite table for DBFlow. It supplies
 * the table's creation SQL and two INSERT templates, binds model fields into ContentValues or
 * statement parameters, and reads them back from a Cursor. Every path shares one column order: the
 * INSERT strings, the positional binds in bindToInsertStatement, and
 * ShipmentInput_Table.getAllColumnProperties must list the same columns in the same sequence. The
 * two addresses are stored as Address row ids and turned back into Address objects with one extra
 * query each while loading. SQLite assigns the id, which comes back through updateAutoIncrement,
 * and exists treats an id of 0 or less as never saved.
 */
package com.velterix.common.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * One adapter serves every ShipmentInput and keeps no per-model state, so each method acts only on
 * the model, values or statement passed in.
 */
public final class ShipmentInput_Adapter extends ModelAdapter<ShipmentInput> {
    public ShipmentInput_Adapter(DatabaseHolder holder) {
    }

    public final Class<ShipmentInput> getModelClass() {
        return ShipmentInput.class;
    }

    public final String getTableName() {
        return "`ShipmentInput`";
    }

    /**
     * Called with the row id assigned on insert; longValue() accepts any Number, so an Integer 7
     * becomes 7L in model.id.
     */
    public final void updateAutoIncrement(ShipmentInput model, Number id) {
        model.id = id.longValue();
    }

    public final Number getAutoIncrementingId(ShipmentInput model) {
        return model.id;
    }

    /**
     * Names the column SQLite fills itself, which is why getInsertStatementQuery leaves it out.
     */
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * The array order matches the column order of getCompiledStatementQuery.
     */
    public final IProperty[] getAllColumnProperties() {
        return ShipmentInput_Table.getAllColumnProperties();
    }

    /**
     * Fills every column except id, for an insert where SQLite picks the key. Each String or
     * object reference is null-checked and written as SQL NULL when absent. Primitive fields such
     * as distance, fee and cod are always written, so an unset fee goes in as 0.
     */
    public final void bindToInsertValues(ContentValues values, ShipmentInput model) {
        // The Address itself is not saved here; only its current id is copied into the foreign-key
        // column.
        if (model.addressFrom != null) {
            values.put(ShipmentInput_Table.addressFrom_id.getCursorKey(), model.addressFrom.id);
        } else {
            values.putNull("`addressFrom_id`");
        }

        if (model.addressTo != null) {
            values.put(ShipmentInput_Table.addressTo_id.getCursorKey(), model.addressTo.id);
        } else {
            values.putNull("`addressTo_id`");
        }

        if (model.catalog != null) {
            values.put(ShipmentInput_Table.catalog.getCursorKey(), model.catalog);
        } else {
            values.putNull(ShipmentInput_Table.catalog.getCursorKey());
        }

        if (model.timeDeliver != null) {
            values.put(ShipmentInput_Table.timeDeliver.getCursorKey(), model.timeDeliver);
        } else {
            values.putNull(ShipmentInput_Table.timeDeliver.getCursorKey());
        }

        values.put(ShipmentInput_Table.distance.getCursorKey(), model.distance);
        values.put(ShipmentInput_Table.fee.getCursorKey(), model.fee);
        values.put(ShipmentInput_Table.cod.getCursorKey(), model.cod);
        if (model.note != null) {
            values.put(ShipmentInput_Table.note.getCursorKey(), model.note);
        } else {
            values.putNull(ShipmentInput_Table.note.getCursorKey());
        }

        values.put(ShipmentInput_Table.catalogId.getCursorKey(), model.catalogId);
        if (model.imagePath != null) {
            values.put(ShipmentInput_Table.imagePath.getCursorKey(), model.imagePath);
        } else {
            values.putNull(ShipmentInput_Table.imagePath.getCursorKey());
        }

        if (model.imageName != null) {
            values.put(ShipmentInput_Table.imageName.getCursorKey(), model.imageName);
        } else {
            values.putNull(ShipmentInput_Table.imageName.getCursorKey());
        }

        values.put(ShipmentInput_Table.imageId.getCursorKey(), model.imageId);
        values.put(ShipmentInput_Table.weightMax.getCursorKey(), model.weightMax);
        values.put(ShipmentInput_Table.carrierId.getCursorKey(), model.carrierId);
        if (model.catalogImage != null) {
            values.put(ShipmentInput_Table.catalogImage.getCursorKey(), model.catalogImage);
        } else {
            values.putNull(ShipmentInput_Table.catalogImage.getCursorKey());
        }

    }

    /**
     * Puts id in first and then every other column, for writes that keep an explicit key.
     */
    public final void bindToContentValues(ContentValues values, ShipmentInput model) {
        values.put(ShipmentInput_Table.id.getCursorKey(), model.id);
        this.bindToInsertValues(values, model);
    }

    /**
     * Binds the 15 non-id columns to parameters start+1 through start+15, in the exact order of
     * the column list in getInsertStatementQuery. With start 0, addressFrom goes to parameter 1
     * and catalogImage to 15. Reordering any step without changing the SQL would put values into
     * the wrong columns.
     */
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ShipmentInput model, int start) {
        // index runs from 1 to 15, which fits a byte; it starts at 1 because SQLite statement
        // parameters are 1-based.
        byte index = 1;
        if (model.addressFrom != null) {
            sqLiteStatement.bindLong(start + index, model.addressFrom.id);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

        ++index;
        if (model.addressTo != null) {
            sqLiteStatement.bindLong(start + index, model.addressTo.id);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

        ++index;
        if (model.catalog != null) {
            sqLiteStatement.bindString(start + index, model.catalog);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

        ++index;
        if (model.timeDeliver != null) {
            sqLiteStatement.bindString(start + index, model.timeDeliver);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

        ++index;
        // distance and weightMax are doubles and bind as REAL, matching their column types in
        // getCreationQuery.
        sqLiteStatement.bindDouble(start + index, model.distance);
        ++index;
        sqLiteStatement.bindLong(start + index, model.fee);
        ++index;
        sqLiteStatement.bindLong(start + index, model.cod);
        ++index;
        if (model.note != null) {
            sqLiteStatement.bindString(start + index, model.note);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

        ++index;
        sqLiteStatement.bindLong(start + index, model.catalogId);
        ++index;
        if (model.imagePath != null) {
            sqLiteStatement.bindString(start + index, model.imagePath);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

        ++index;
        if (model.imageName != null) {
            sqLiteStatement.bindString(start + index, model.imageName);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

        ++index;
        sqLiteStatement.bindLong(start + index, model.imageId);
        ++index;
        sqLiteStatement.bindDouble(start + index, model.weightMax);
        ++index;
        sqLiteStatement.bindLong(start + index, model.carrierId);
        ++index;
        if (model.catalogImage != null) {
            sqLiteStatement.bindString(start + index, model.catalogImage);
        } else {
            sqLiteStatement.bindNull(start + index);
        }

    }

    /**
     * Binds id at parameter 1 and calls the insert binder with start 1, which shifts the rest up
     * by one: addressFrom lands at 2 and catalogImage at 16, matching the 16 placeholders of
     * getCompiledStatementQuery.
     */
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ShipmentInput model) {
        sqLiteStatement.bindLong(1, model.id);
        this.bindToInsertStatement(sqLiteStatement, model, 1);
    }

    /**
     * Its 15 placeholders line up with bindToInsertStatement called with start 0; id is left out
     * so SQLite autoincrements it.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ShipmentInput`(`addressFrom_id`,`addressTo_id`,`catalog`,`timeDeliver`,`distance`,`fee`,`cod`,`note`,`catalogId`,`imagePath`,`imageName`,`imageId`,`weightMax`,`carrierId`,`catalogImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The same insert with id added first, giving 16 placeholders for bindToStatement.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ShipmentInput`(`id`,`addressFrom_id`,`addressTo_id`,`catalog`,`timeDeliver`,`distance`,`fee`,`cod`,`note`,`catalogId`,`imagePath`,`imageName`,`imageId`,`weightMax`,`carrierId`,`catalogImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Both foreign keys point at the Address table's id, and FlowManager supplies that table's
     * name each time the string is built. NO ACTION on update and delete means SQLite neither
     * cascades nor nulls these columns when the Address row changes.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ShipmentInput`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`addressFrom_id` INTEGER,`addressTo_id` INTEGER,`catalog` TEXT,`timeDeliver` TEXT,`distance` REAL,`fee` INTEGER,`cod` INTEGER,`note` TEXT,`catalogId` INTEGER,`imagePath` TEXT,`imageName` TEXT,`imageId` INTEGER,`weightMax` REAL,`carrierId` INTEGER,`catalogImage` TEXT, FOREIGN KEY(`addressFrom_id`) REFERENCES " + FlowManager.getTableName(Address.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`addressTo_id`) REFERENCES " + FlowManager.getTableName(Address.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Reads each column by name, so the cursor's column order does not matter and a projection may
     * omit columns. A missing or NULL column resets the field to 0, 0.0 or null, so a reused model
     * keeps no values from an earlier row, except for the two address fields.
     */
    public final void loadFromCursor(Cursor cursor, ShipmentInput model) {
        int index = cursor.getColumnIndex("id");
        if (index != -1 && !cursor.isNull(index)) {
            model.id = cursor.getLong(index);
        } else {
            model.id = 0L;
        }

        // Each non-null address id runs its own select on the Address table, so loading n rows
        // costs up to 2n extra queries. A missing or NULL column leaves model.addressFrom, and
        // below model.addressTo, as it was rather than clearing it.
        index = cursor.getColumnIndex("addressFrom_id");
        if (index != -1 && !cursor.isNull(index)) {
            model.addressFrom = (new Select()).from(Address.class).where().and(Address_Table.id.eq(cursor.getLong(index))).querySingle();
        }

        index = cursor.getColumnIndex("addressTo_id");
        if (index != -1 && !cursor.isNull(index)) {
            model.addressTo = (new Select()).from(Address.class).where().and(Address_Table.id.eq(cursor.getLong(index))).querySingle();
        }

        index = cursor.getColumnIndex("catalog");
        if (index != -1 && !cursor.isNull(index)) {
            model.catalog = cursor.getString(index);
        } else {
            model.catalog = null;
        }

        index = cursor.getColumnIndex("timeDeliver");
        if (index != -1 && !cursor.isNull(index)) {
            model.timeDeliver = cursor.getString(index);
        } else {
            model.timeDeliver = null;
        }

        index = cursor.getColumnIndex("distance");
        if (index != -1 && !cursor.isNull(index)) {
            model.distance = cursor.getDouble(index);
        } else {
            model.distance = 0.0D;
        }

        index = cursor.getColumnIndex("fee");
        if (index != -1 && !cursor.isNull(index)) {
            model.fee = cursor.getLong(index);
        } else {
            model.fee = 0L;
        }

        index = cursor.getColumnIndex("cod");
        if (index != -1 && !cursor.isNull(index)) {
            model.cod = cursor.getLong(index);
        } else {
            model.cod = 0L;
        }

        index = cursor.getColumnIndex("note");
        if (index != -1 && !cursor.isNull(index)) {
            model.note = cursor.getString(index);
        } else {
            model.note = null;
        }

        index = cursor.getColumnIndex("catalogId");
        if (index != -1 && !cursor.isNull(index)) {
            model.catalogId = cursor.getLong(index);
        } else {
            model.catalogId = 0L;
        }

        index = cursor.getColumnIndex("imagePath");
        if (index != -1 && !cursor.isNull(index)) {
            model.imagePath = cursor.getString(index);
        } else {
            model.imagePath = null;
        }

        index = cursor.getColumnIndex("imageName");
        if (index != -1 && !cursor.isNull(index)) {
            model.imageName = cursor.getString(index);
        } else {
            model.imageName = null;
        }

        index = cursor.getColumnIndex("imageId");
        if (index != -1 && !cursor.isNull(index)) {
            model.imageId = cursor.getLong(index);
        } else {
            model.imageId = 0L;
        }

        index = cursor.getColumnIndex("weightMax");
        if (index != -1 && !cursor.isNull(index)) {
            model.weightMax = cursor.getDouble(index);
        } else {
            model.weightMax = 0.0D;
        }

        index = cursor.getColumnIndex("carrierId");
        if (index != -1 && !cursor.isNull(index)) {
            model.carrierId = cursor.getLong(index);
        } else {
            model.carrierId = 0L;
        }

        index = cursor.getColumnIndex("catalogImage");
        if (index != -1 && !cursor.isNull(index)) {
            model.catalogImage = cursor.getString(index);
        } else {
            model.catalogImage = null;
        }

    }

    /**
     * The id > 0 check short-circuits, so a model never inserted (id 0) gives false without
     * touching the database. Otherwise it counts the rows that have the same id.
     */
    public final boolean exists(ShipmentInput model, DatabaseWrapper wrapper) {
        return model.id > 0L && (new Select(Method.count())).from(ShipmentInput.class).where(this.getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    /**
     * Identifies a row by id alone; exists counts rows against this clause.
     */
    public final ConditionGroup getPrimaryConditionClause(ShipmentInput model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(ShipmentInput_Table.id.eq(model.id));
        return clause;
    }

    public final ShipmentInput newInstance() {
        return new ShipmentInput();
    }

    /**
     * Accepts a name with or without backticks; see ShipmentInput_Table.getProperty.
     */
    public final BaseProperty getProperty(String columnName) {
        return ShipmentInput_Table.getProperty(columnName);
    }
}
