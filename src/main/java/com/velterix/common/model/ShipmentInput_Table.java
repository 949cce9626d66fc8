/*
 * Holds one typed column property for each ShipmentInput column, used to build queries and to look
 * columns up by name. LongProperty, DoubleProperty and Property<String> mirror the INTEGER, REAL
 * and TEXT types in the adapter's creation SQL. getAllColumnProperties and getProperty cover the
 * same 16 columns. PROPERTY_CONVERTER sends content-provider name lookups through getProperty.
 */
package com.velterix.common.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShipmentInput_Table {
    /**
     * Lets a content provider turn a column name into a property. An unknown name gets the same
     * IllegalArgumentException that getProperty throws.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String columnName) {
            return ShipmentInput_Table.getProperty(columnName);
        }
    };
    public static final LongProperty id = new LongProperty(ShipmentInput.class, "id");
    /**
     * Holds an Address row id rather than an Address object; the adapter writes
     * model.addressFrom.id here, and likewise addressTo.id into addressTo_id.
     */
    public static final LongProperty addressFrom_id = new LongProperty(ShipmentInput.class, "addressFrom_id");
    public static final LongProperty addressTo_id = new LongProperty(ShipmentInput.class, "addressTo_id");
    public static final Property<String> catalog = new Property(ShipmentInput.class, "catalog");
    public static final Property<String> timeDeliver = new Property(ShipmentInput.class, "timeDeliver");
    public static final DoubleProperty distance = new DoubleProperty(ShipmentInput.class, "distance");
    public static final LongProperty fee = new LongProperty(ShipmentInput.class, "fee");
    public static final LongProperty cod = new LongProperty(ShipmentInput.class, "cod");
    public static final Property<String> note = new Property(ShipmentInput.class, "note");
    public static final LongProperty catalogId = new LongProperty(ShipmentInput.class, "catalogId");
    public static final Property<String> imagePath = new Property(ShipmentInput.class, "imagePath");
    public static final Property<String> imageName = new Property(ShipmentInput.class, "imageName");
    public static final LongProperty imageId = new LongProperty(ShipmentInput.class, "imageId");
    public static final DoubleProperty weightMax = new DoubleProperty(ShipmentInput.class, "weightMax");
    public static final LongProperty carrierId = new LongProperty(ShipmentInput.class, "carrierId");
    public static final Property<String> catalogImage = new Property(ShipmentInput.class, "catalogImage");

    /**
     * Builds a new array on each call, so a caller can change it without affecting later calls.
     * The order matches the column order in the adapter's compiled INSERT.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, addressFrom_id, addressTo_id, catalog, timeDeliver, distance, fee, cod, note, catalogId, imagePath, imageName, imageId, weightMax, carrierId, catalogImage};
    }

    /**
     * The name gets backticks first, so both "fee" and "`fee`" return fee. Matching is
     * case-sensitive: "Fee" becomes "`Fee`", falls through to default and throws
     * IllegalArgumentException.
     */
    public static BaseProperty getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`addressFrom_id`":
                return addressFrom_id;
            case "`addressTo_id`":
                return addressTo_id;
            case "`catalog`":
                return catalog;
            case "`timeDeliver`":
                return timeDeliver;
            case "`distance`":
                return distance;
            case "`fee`":
                return fee;
            case "`cod`":
                return cod;
            case "`note`":
                return note;
            case "`catalogId`":
                return catalogId;
            case "`imagePath`":
                return imagePath;
            case "`imageName`":
                return imageName;
            case "`imageId`":
                return imageId;
            case "`weightMax`":
                return weightMax;
            case "`carrierId`":
                return carrierId;
            case "`catalogImage`":
                return catalogImage;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }
}
