/*
 * Maps Address objects to rows of the `Address` table and back. Writes go through
 * bindToInsertValues for ContentValues or bindToInsertStatement for a compiled statement. Both
 * follow the twelve-column order of the INSERT query and of Address_Table.getAllColumnProperties.
 * Reads go through loadFromCursor, which matches columns by name instead of by position. A row is
 * identified by id alone: getPrimaryConditionClause builds the id condition and exists counts the
 * rows that match it. The type enum is stored as its constant name and parsed back with valueOf.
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

public final class Address_Adapter extends ModelAdapter<Address> {
  /**
   * Constructs a new {@link ModelAdapter}.
   *
   * @param databaseDefinition The database that owns this Model.
   */
  public Address_Adapter(DatabaseHolder databaseDefinition) {
    
  }

  @Override
  public final Class<Address> getModelClass() {
    return Address.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name, the same quoted form that appears in the insert and creation query
    // strings below.
    return "`Address`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the same twelve columns, in the same order, as the insert query's column list.
    return Address_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Address model) {
    // id, lat and lng are primitives and are always written. Every other column is written as SQL
    // NULL when its field is null.
    values.put(Address_Table.id.getCursorKey(), model.id);

    if (model.streetName != null) {
      values.put(Address_Table.streetName.getCursorKey(), model.streetName);
    } else {
      values.putNull(Address_Table.streetName.getCursorKey());
    }

    if (model.streetNumber != null) {
      values.put(Address_Table.streetNumber.getCursorKey(), model.streetNumber);
    } else {
      values.putNull(Address_Table.streetNumber.getCursorKey());
    }

    if (model.city != null) {
      values.put(Address_Table.city.getCursorKey(), model.city);
    } else {
      values.putNull(Address_Table.city.getCursorKey());
    }

    values.put(Address_Table.lat.getCursorKey(), model.lat);
    values.put(Address_Table.lng.getCursorKey(), model.lng);
    if (model.name != null) {
      values.put(Address_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(Address_Table.name.getCursorKey());
    }
    if (model.phone != null) {
      values.put(Address_Table.phone.getCursorKey(), model.phone);
    } else {
      values.putNull(Address_Table.phone.getCursorKey());
    }
    if (model.district != null) {
      values.put(Address_Table.district.getCursorKey(), model.district);
    } else {
      values.putNull(Address_Table.district.getCursorKey());
    }
    // The enum is stored as the text of its name(), so a constant X becomes "X", and a null type
    // stores NULL. loadFromCursor reverses this with valueOf. A row stored under a constant name
    // that later no longer exists in AddressType can then no longer be read back.
    if ((model.type != null ? ((model.type != null) ? model.type.name() : null) : null) != null) {
      values.put(Address_Table.type.getCursorKey(), (model.type != null ? ((model.type != null) ? model.type.name() : null) : null));
    } else {
      values.putNull(Address_Table.type.getCursorKey());
    }
    if (model.formattedAddress != null) {
      values.put(Address_Table.formattedAddress.getCursorKey(), model.formattedAddress);
    } else {
      values.putNull(Address_Table.formattedAddress.getCursorKey());
    }
    if (model.placeId != null) {
      values.put(Address_Table.placeId.getCursorKey(), model.placeId);
    } else {
      values.putNull(Address_Table.placeId.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Address model) {
    // Updates reuse the insert mapping, so both paths write the same twelve columns, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Address model, int start) {
    // Statement parameters are 1-based, so the column at position k of the insert list binds to
    // start + k + 1. With start 0, id binds to 1 and lat (k = 4) binds to 5. Reordering these
    // binds without also reordering the query strings would put values into the wrong columns.
    statement.bindLong(start + 1, model.id);

    if (model.streetName != null) {
      statement.bindString(start + 1 + 1, model.streetName);
    } else {
      statement.bindNull(start + 1 + 1);
    }

    if (model.streetNumber != null) {
      statement.bindString(start + 2 + 1, model.streetNumber);
    } else {
      statement.bindNull(start + 2 + 1);
    }

    if (model.city != null) {
      statement.bindString(start + 3 + 1, model.city);
    } else {
      statement.bindNull(start + 3 + 1);
    }

    // lat and lng are primitive doubles, so they are always bound and never NULL.
    statement.bindDouble(start + 4 + 1, model.lat);
    statement.bindDouble(start + 5 + 1, model.lng);
    if (model.name != null) {
      statement.bindString(start + 6 + 1, model.name);
    } else {
      statement.bindNull(start + 6 + 1);
    }
    if (model.phone != null) {
      statement.bindString(start + 7 + 1, model.phone);
    } else {
      statement.bindNull(start + 7 + 1);
    }
    if (model.district != null) {
      statement.bindString(start + 8 + 1, model.district);
    } else {
      statement.bindNull(start + 8 + 1);
    }
    if ((model.type != null ? ((model.type != null) ? model.type.name() : null) : null) != null) {
      statement.bindString(start + 9 + 1, (model.type != null ? ((model.type != null) ? model.type.name() : null) : null));
    } else {
      statement.bindNull(start + 9 + 1);
    }
    if (model.formattedAddress != null) {
      statement.bindString(start + 10 + 1, model.formattedAddress);
    } else {
      statement.bindNull(start + 10 + 1);
    }
    if (model.placeId != null) {
      statement.bindString(start + 11 + 1, model.placeId);
    } else {
      statement.bindNull(start + 11 + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Address model) {
    // A start of 0 binds the twelve placeholders at indices 1 through 12.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has twelve placeholders, one per column, in the same order the bind methods use.
    return "INSERT INTO `Address`(`id`,`streetName`,`streetNumber`,`city`,`lat`,`lng`,`name`,`phone`,`district`,`type`,`formattedAddress`,`placeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Address`(`id`,`streetName`,`streetNumber`,`city`,`lat`,`lng`,`name`,`phone`,`district`,`type`,`formattedAddress`,`placeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the table's primary key, which is the column that exists and getPrimaryConditionClause
    // match on.
    return "CREATE TABLE IF NOT EXISTS `Address`(`id` INTEGER,`streetName` TEXT,`streetNumber` TEXT,`city` TEXT,`lat` REAL,`lng` REAL,`name` TEXT,`phone` TEXT,`district` TEXT,`type` "
     + "null,`formattedAddress` TEXT,`placeId` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Address model) {
    // Each column is looked up by name. getColumnIndex gives -1 when the cursor lacks that column,
    // so a partial projection leaves those fields at 0 or null instead of failing.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_streetName = cursor.getColumnIndex("streetName");
    if (index_streetName != -1 && !cursor.isNull(index_streetName)) {
      model.streetName = cursor.getString(index_streetName);
    } else {
      model.streetName = null;
    }

    int index_streetNumber = cursor.getColumnIndex("streetNumber");
    if (index_streetNumber != -1 && !cursor.isNull(index_streetNumber)) {
      model.streetNumber = cursor.getString(index_streetNumber);
    } else {
      model.streetNumber = null;
    }

    int index_city = cursor.getColumnIndex("city");
    if (index_city != -1 && !cursor.isNull(index_city)) {
      model.city = cursor.getString(index_city);
    } else {
      model.city = null;
    }

    int index_lat = cursor.getColumnIndex("lat");
    if (index_lat != -1 && !cursor.isNull(index_lat)) {
      model.lat = cursor.getDouble(index_lat);
    } else {
      // A NULL or absent lat reads back as 0, which looks the same as a stored 0.0; lng below is
      // handled the same way.
      model.lat = 0;
    }

    int index_lng = cursor.getColumnIndex("lng");
    if (index_lng != -1 && !cursor.isNull(index_lng)) {
      model.lng = cursor.getDouble(index_lng);
    } else {
      model.lng = 0;
    }

    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_phone = cursor.getColumnIndex("phone");
    if (index_phone != -1 && !cursor.isNull(index_phone)) {
      model.phone = cursor.getString(index_phone);
    } else {
      model.phone = null;
    }
    int index_district = cursor.getColumnIndex("district");
    if (index_district != -1 && !cursor.isNull(index_district)) {
      model.district = cursor.getString(index_district);
    } else {
      model.district = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      // valueOf throws IllegalArgumentException when the stored text is not exactly the name of an
      // AddressType constant.
      model.type = AddressType.valueOf(cursor.getString(index_type));
    } else {
      model.type = null;
    }
    int index_formattedAddress = cursor.getColumnIndex("formattedAddress");
    if (index_formattedAddress != -1 && !cursor.isNull(index_formattedAddress)) {
      model.formattedAddress = cursor.getString(index_formattedAddress);
    } else {
      model.formattedAddress = null;
    }
    int index_placeId = cursor.getColumnIndex("placeId");
    if (index_placeId != -1 && !cursor.isNull(index_placeId)) {
      model.placeId = cursor.getString(index_placeId);
    } else {
      model.placeId = null;
    }
  }

  @Override
  public final boolean exists(Address model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id, running the count on the given wrapper. Any
    // count above zero means the row exists.
    return new Select(Method.count()).from(Address.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Address model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id is used, so two Addresses with the same id map to the same row whatever their other
    // fields hold.
    clause.and(Address_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final Address newInstance() {
    return new Address();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to Address_Table, which accepts the column name quoted or unquoted and throws for
    // unknown names.
    return Address_Table.getProperty(name);
  }
}
