/*
 * Describes the Bank table's three columns, id, name and description, as DBFlow property objects
 * for typed queries and for Bank_Adapter. getAllColumnProperties returns them in that order.
 * getProperty maps a column name back to its object and throws IllegalArgumentException for any
 * other name.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Bank_Table {

    /**
     * Lets a content provider turn a column name into its property by delegating to getProperty.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        @SuppressWarnings("unchecked")
        public IProperty fromName(String name) {
            return Bank_Table.getProperty(name);
        }

    };

    public static final LongProperty id = new LongProperty(Bank.class, "id");

    public static final Property<String> name = new Property<String>(Bank.class, "name");

    public static final Property<String> description = new Property<String>(Bank.class, "description");

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, name, description};
    }

    @SuppressWarnings("unused")
    public static BaseProperty getProperty(String columnName) {
        // Quoting first means both description and `description` match a case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`description`": {
                return description;
            }
            default:
                // Names from other tables land here, even ones shared in spelling with no column
                // of this table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
