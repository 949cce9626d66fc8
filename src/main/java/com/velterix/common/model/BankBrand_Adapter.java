/*
 * Maps BankBrand objects to the `BankBrand` table, where the city and bank references are stored
 * as the ids of the linked City and Bank rows. Writes bind id, city_id, bank_id and branch in that
 * order. loadFromCursor runs a separate query for each non-NULL foreign id to load the linked
 * object. A row is identified by id alone, through getPrimaryConditionClause and exists.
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

public final class BankBrand_Adapter extends ModelAdapter<BankBrand> {
  /**
   * Constructs a new {@link ModelAdapter}.
   *
   * @param databaseDefinition The database that owns this Model.
   */
  public BankBrand_Adapter(DatabaseHolder databaseDefinition) {
    
  }

  @Override
  public final Class<BankBrand> getModelClass() {
    return BankBrand.class;
  }

  @Override
  public final String getTableName() {
    return "`BankBrand`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return BankBrand_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BankBrand model) {
    // id is a primitive and is always written. For city and bank, only the linked object's id is
    // stored, never its other fields.
    values.put(BankBrand_Table.id.getCursorKey(), model.id);

    if (model.city != null) {
      values.put(BankBrand_Table.city_id.getCursorKey(), model.city.id);
    } else {
      // A null reference stores NULL in its foreign-key column.
      values.putNull("`city_id`");
    }

    if (model.bank != null) {
      values.put(BankBrand_Table.bank_id.getCursorKey(), model.bank.id);
    } else {
      values.putNull("`bank_id`");
    }

    if (model.branch != null) {
      values.put(BankBrand_Table.branch.getCursorKey(), model.branch);
    } else {
      values.putNull(BankBrand_Table.branch.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, BankBrand model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BankBrand model, int start) {
    // Parameters are 1-based. With start 0, id binds to 1, city_id to 2, bank_id to 3 and branch
    // to 4, matching the insert query's column order.
    statement.bindLong(start + 1, model.id);

    if (model.city != null) {
      statement.bindLong(start + 1 + 1, model.city.id);
    } else {
      statement.bindNull(start + 1 + 1);
    }

    if (model.bank != null) {
      statement.bindLong(start + 2 + 1, model.bank.id);
    } else {
      statement.bindNull(start + 2 + 1);
    }

    if (model.branch != null) {
      statement.bindString(start + 3 + 1, model.branch);
    } else {
      statement.bindNull(start + 3 + 1);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, BankBrand model) {
    // A start of 0 binds the four placeholders at indices 1 through 4.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `BankBrand`(`id`,`city_id`,`bank_id`,`branch`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BankBrand`(`id`,`city_id`,`bank_id`,`branch`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Both foreign keys use NO ACTION, so deleting or changing a City or Bank row does not cascade
    // into BankBrand rows. The referenced table names are taken from FlowManager each time this
    // query is built.
    return "CREATE TABLE IF NOT EXISTS `BankBrand`(`id` INTEGER,`city_id` INTEGER,`bank_id` INTEGER,`branch` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`city_id`) REFERENCES " + FlowManager.getTableName(City.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`bank_id`) REFERENCES " + FlowManager.getTableName(Bank.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, BankBrand model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    // When city_id is missing or NULL, model.city is reset to null. bank and branch behave the
    // same way.
    int index_city_id = cursor.getColumnIndex("city_id");
    if (index_city_id != -1 && !cursor.isNull(index_city_id)) {
      // Runs an extra query on City by the stored id for each row read. The bank lookup below adds
      // another, so a row with both references set costs two extra queries.
      model.city = new Select().from(City.class).where()
      .and(City_Table.id.eq(cursor.getLong(index_city_id)))
      .querySingle();
    } else {
      model.city = null;
    }

    int index_bank_id = cursor.getColumnIndex("bank_id");
    if (index_bank_id != -1 && !cursor.isNull(index_bank_id)) {
      model.bank = new Select().from(Bank.class).where()
      .and(Bank_Table.id.eq(cursor.getLong(index_bank_id)))
      .querySingle();
    } else {
      model.bank = null;
    }

    int index_branch = cursor.getColumnIndex("branch");
    if (index_branch != -1 && !cursor.isNull(index_branch)) {
      model.branch = cursor.getString(index_branch);
    } else {
      model.branch = null;
    }

  }

  @Override
  public final boolean exists(BankBrand model, DatabaseWrapper wrapper) {
    // Counts the rows that have this id; a count above zero means the row exists.
    return new Select(Method.count()).from(BankBrand.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(BankBrand model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id identifies the row; city, bank and branch play no part in the match.
    clause.and(BankBrand_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final BankBrand newInstance() {
    return new BankBrand();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return BankBrand_Table.getProperty(name);
  }
}
