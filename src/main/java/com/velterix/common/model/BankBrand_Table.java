/*
 * Describes the four columns of the BankBrand table as DBFlow property objects, so queries can
 * name columns in a typed way. getAllColumnProperties returns them in id, city_id, bank_id, branch
 * order. getProperty maps a column name back to its object, and PROPERTY_CONVERTER exposes that
 * lookup to a content provider.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class BankBrand_Table {

    /**
     * Delegates to getProperty, so an unknown name raises the same IllegalArgumentException
     * instead of returning null.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        @SuppressWarnings("unchecked")
        public IProperty fromName(String name) {
            return BankBrand_Table.getProperty(name);
        }

    };

    public static final LongProperty id = new LongProperty(BankBrand.class, "id");

    public static final LongProperty city_id = new LongProperty(BankBrand.class, "city_id");

    public static final LongProperty bank_id = new LongProperty(BankBrand.class, "bank_id");

    public static final Property<String> branch = new Property<String>(BankBrand.class, "branch");

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, city_id, bank_id, branch};
    }

    @SuppressWarnings("unused")
    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets a bare name such as branch and an already quoted `branch` reach the
        // same backtick case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`city_id`": {
                return city_id;
            }
            case "`bank_id`": {
                return bank_id;
            }
            case "`branch`": {
                return branch;
            }
            // Any name outside these four columns ends here, including column names that belong
            // only to another table.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
