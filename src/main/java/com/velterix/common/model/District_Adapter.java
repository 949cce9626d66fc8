/*
 * Maps District objects to and from the `District` table for DBFlow. It binds fields into
 * ContentValues or prepared-statement slots, loads them back from a Cursor, and supplies the
 * creation SQL and the primary-key lookup. Column properties come from District_Table. The related
 * City is stored only as its id in city_id and is fetched again with a separate City query on
 * load. The column order id, name, city_id, lat, lng is shared by the insert query,
 * bindToInsertStatement and the creation SQL, so all of them must change together.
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

public final class District_Adapter extends ModelAdapter<District> {
  public District_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<District> getModelClass() {
    return District.class;
  }

  @Override
  public final String getTableName() {
    return "`District`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return District_Table.getAllColumnProperties();
  }

  /**
   * Puts all five columns, with explicit nulls for a missing name or city. The city is stored by
   * its id, so a District whose City has id 7 gets city_id 7.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, District model) {
    values.put(District_Table.id.getCursorKey(), model.id);
    if (model.name != null) {
      values.put(District_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(District_Table.name.getCursorKey());
    }

    if (model.city != null) {
      values.put(District_Table.city_id.getCursorKey(), model.city.id); 
    } else {
      values.putNull("`city_id`");
    }
    values.put(District_Table.lat.getCursorKey(), model.lat);
    values.put(District_Table.lng.getCursorKey(), model.lng);
  }

  /**
   * Updates reuse the insert values, so every column, including id, is written again.
   */
  @Override
  public final void bindToContentValues(ContentValues values, District model) {
    bindToInsertValues(values, model);
  }

  /**
   * Placeholders are 1-based and offset by start, so with start 0, id binds to slot 1 and lng to
   * slot 5, in the insert query's column order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, District model, int start) {
    statement.bindLong(start + 1, model.id);
    if (model.name != null) {
      statement.bindString(start + 2, model.name);
    } else{
      statement.bindNull(start + 2);
    }
    if (model.city != null) {
      statement.bindLong(start + 3, model.city.id); 
    } else{
      statement.bindNull(start + 3);
    }
    statement.bindDouble(start + 4, model.lat);
    statement.bindDouble(start + 5, model.lng);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, District model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `District`(`id`,`name`,`city_id`,`lat`,`lng`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `District`(`id`,`name`,`city_id`,`lat`,`lng`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // City's table name is resolved at run time through FlowManager. With ON DELETE NO ACTION,
    // deleting a City does not remove its Districts.
    return "CREATE TABLE IF NOT EXISTS `District`(`id` INTEGER,`name` TEXT,`city_id` INTEGER,`lat` REAL,`lng` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`city_id`) REFERENCES " + FlowManager.getTableName(City.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Looks each column up by name. A missing column (index -1) or an SQL NULL sets the primitives
   * to 0 and name to null.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, District model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_city_id = cursor.getColumnIndex("city_id");
    // Loading the city runs one extra query per row; querySingle yields null when no City matches.
    // If city_id is NULL or absent, model.city keeps whatever value it had before.
    if (index_city_id != -1 && !cursor.isNull(index_city_id)) {
      model.city = new Select().from(City.class)
      .where()
      .and(City_Table.id.eq(cursor.getLong(index_city_id)))
      .querySingle();
    }
    int index_lat = cursor.getColumnIndex("lat");
    if (index_lat != -1 && !cursor.isNull(index_lat)) {
      model.lat = cursor.getDouble(index_lat);
    } else {
      model.lat = (double) 0;
    }
    int index_lng = cursor.getColumnIndex("lng");
    if (index_lng != -1 && !cursor.isNull(index_lng)) {
      model.lng = cursor.getDouble(index_lng);
    } else {
      model.lng = (double) 0;
    }
  }

  @Override
  public final boolean exists(District model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause and reports true when at least one exists.
    return new Select(Method.count()).from(District.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(District model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary key is the id column alone, matching PRIMARY KEY(`id`) in the creation query.
    clause.and(District_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final District newInstance() {
    return new District();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return District_Table.getProperty(name);
  }
}
