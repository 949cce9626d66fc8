// Stands in for DBFlow's DatabaseHolder: the model class to ModelAdapter registry a generated holder fills.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseHolder {
    private final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();

    protected void putModelAdapter(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapter(Class<T> model) {
        return (ModelAdapter<T>) adapters.get(model);
    }

    public Collection<ModelAdapter<?>> getModelAdapters() {
        return adapters.values();
    }
}
