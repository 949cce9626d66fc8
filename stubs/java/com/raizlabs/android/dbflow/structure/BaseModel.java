// Stands in for DBFlow's BaseModel: save()/delete() through the ModelAdapter registered for the class.
// Holds no state, so Gson, Parceler and Java serialization of subclasses are unaffected.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel implements Model {

    /** Updates the row when the adapter's exists() finds it, else inserts it. Referenced models are not saved. */
    @Override
    public void save() {
        adapter().save(this);
    }

    @Override
    public void delete() {
        adapter().delete(this);
    }

    /** Throws IllegalArgumentException for a class without a table (e.g. Shipment). */
    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
