// Stands in for DBFlow's IProperty: something that can appear in a projection or ORDER BY.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getQuery();
}
