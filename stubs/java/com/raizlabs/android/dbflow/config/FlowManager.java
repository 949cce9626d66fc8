// Stands in for DBFlow's FlowManager: opens the one shared SQLite database and looks up model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;

public final class FlowManager {
    private static final String DATABASE_NAME = "velterix.db";

    private static volatile DatabaseHolder holder;
    private static volatile AndroidDatabase database;

    private FlowManager() {
    }

    /**
     * Opens (or creates) the database file and runs every registered adapter's creation query.
     * Foreign keys stay unenforced (SQLite's default): sync deletes whole tables that others reference.
     */
    public static synchronized void init(Context context, DatabaseHolder databaseHolder) {
        destroy();
        holder = databaseHolder;
        AndroidDatabase db = new AndroidDatabase(context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null));
        // Runs every creation query on each init with no version or migration step, unlike DBFlow,
        // whose open helper creates tables once and upgrades them by database version.
        for (ModelAdapter<?> adapter : databaseHolder.getModelAdapters()) {
            db.execute(adapter.getCreationQuery(), null);
        }
        database = db;
    }

    /** Closes the database and forgets the holder, so a later init starts afresh (tests). */
    public static synchronized void destroy() {
        if (database != null) {
            database.close();
        }
        database = null;
        holder = null;
    }

    public static AndroidDatabase getDatabase() {
        AndroidDatabase db = database;
        if (db == null) {
            throw new IllegalStateException("FlowManager.init(Context, DatabaseHolder) has not been called");
        }
        return db;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> model) {
        DatabaseHolder h = holder;
        if (h == null) {
            throw new IllegalStateException("FlowManager.init(Context, DatabaseHolder) has not been called");
        }
        ModelAdapter<T> adapter = h.getModelAdapter(model);
        if (adapter == null) {
            throw new IllegalArgumentException(model.getName() + " has no table (no ModelAdapter registered)");
        }
        return adapter;
    }

    /** The adapter's quoted table name, e.g. "`City`". */
    public static String getTableName(Class<?> model) {
        return getModelAdapter(model).getTableName();
    }
}
