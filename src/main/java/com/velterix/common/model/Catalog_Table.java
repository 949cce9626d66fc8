/*
 * Exposes the Catalog table's id, name and image columns as DBFlow property objects for typed
 * queries and for Catalog_Adapter. getAllColumnProperties returns them in that order. getProperty
 * resolves a column name to its object and rejects any name that is not one of the three.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Catalog_Table {

    /**
     * Gives a content provider name-to-property lookup by calling getProperty, with its exception
     * for unknown names.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        @SuppressWarnings("unchecked")
        public IProperty fromName(String name) {
            return Catalog_Table.getProperty(name);
        }

    };

    public static final LongProperty id = new LongProperty(Catalog.class, "id");

    public static final Property<String> name = new Property<String>(Catalog.class, "name");

    public static final Property<String> image = new Property<String>(Catalog.class, "image");

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, name, image};
    }

    @SuppressWarnings("unused")
    public static BaseProperty getProperty(String columnName) {
        // After quoting, image and `image` both select the same case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`image`": {
                return image;
            }
            default:
                // A column name from any other table is rejected here rather than mapped.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
