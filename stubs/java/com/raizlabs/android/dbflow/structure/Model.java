// Stands in for DBFlow's Model: a row that can save and delete itself.
package com.raizlabs.android.dbflow.structure;

public interface Model {
    void save();

    void delete();
}
