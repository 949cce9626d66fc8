/*
 * Declares the typed column properties of the District table, used to build DBFlow queries, and
 * maps column names back to those properties.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class District_Table {
  /**
   * Lets a content provider turn an incoming column name into its property by way of getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return District_Table.getProperty(columnName);
    }
  };

  public static final LongProperty id = new LongProperty(District.class, "id");

  public static final Property<String> name = new Property<>(District.class, "name");

  /**
   * Holds the id of the related City, which District_Adapter resolves into a City object when
   * loading.
   */
  public static final LongProperty city_id = new LongProperty(District.class, "city_id");

  public static final DoubleProperty lat = new DoubleProperty(District.class, "lat");

  public static final DoubleProperty lng = new DoubleProperty(District.class, "lng");

  /**
   * Builds a new array on each call, in the table's column order, so a caller can alter the array
   * it gets without affecting other callers.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,name,city_id,lat,lng};
  }

  /**
   * The name is quoted with backticks before matching, so both lat and `lat` find the same
   * property. Any other name throws IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`name`":
        return name;
      case "`city_id`":
        return city_id;
      case "`lat`":
        return lat;
      case "`lng`":
        return lng;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
