/*
 * Holds one typed property per column of the `Address` table. These properties are used to build
 * queries and conditions, such as the id match in Address_Adapter. getAllColumnProperties lists
 * them in table order, and getProperty resolves a column name to its property. PROPERTY_CONVERTER
 * exposes that same lookup to content-provider code.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Address_Table {
  /**
   * Delegates to getProperty, so an unknown name throws here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(Address.class, "id");

  public static final Property<String> streetName = new Property<String>(Address.class, "streetName");

  public static final Property<String> streetNumber = new Property<String>(Address.class, "streetNumber");

  public static final Property<String> city = new Property<String>(Address.class, "city");

  public static final DoubleProperty lat = new DoubleProperty(Address.class, "lat");

  public static final DoubleProperty lng = new DoubleProperty(Address.class, "lng");

  public static final Property<String> name = new Property<String>(Address.class, "name");

  public static final Property<String> phone = new Property<String>(Address.class, "phone");

  public static final Property<String> district = new Property<String>(Address.class, "district");

  /**
   * Typed as the enum, although the adapter stores the column as the constant's name text.
   */
  public static final Property<AddressType> type = new Property<AddressType>(Address.class, "type");

  public static final Property<String> formattedAddress = new Property<String>(Address.class, "formattedAddress");

  public static final Property<String> placeId = new Property<String>(Address.class, "placeId");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, so one caller changing it does not affect another. The
    // order matches the adapter's insert column list.
    return new IProperty[]{id,streetName,streetNumber,city,lat,lng,name,phone,district,type,formattedAddress,placeId};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded adds backticks around an unquoted name, so both "city" and "`city`" reach the
    // "`city`" case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`streetName`": {
        return streetName;
      }
      case "`streetNumber`": {
        return streetNumber;
      }
      case "`city`": {
        return city;
      }
      case "`lat`": {
        return lat;
      }
      case "`lng`": {
        return lng;
      }
      case "`name`": {
        return name;
      }
      case "`phone`": {
        return phone;
      }
      case "`district`": {
        return district;
      }
      case "`type`": {
        return type;
      }

      case "`formattedAddress`": {
        return formattedAddress;
      }
      case "`placeId`": {
        return placeId;
      }
      default: {
        // Names are matched exactly after quoting, so a differently cased name such as "City", or
        // another table's column, ends up here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
