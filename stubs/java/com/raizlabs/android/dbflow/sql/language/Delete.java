// Stands in for DBFlow's Delete: only Delete.table, which removes every row of a model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Delete {
    /**
     * Takes no conditions, unlike DBFlow's.
     */
    public static void table(Class<?> model) {
        FlowManager.getDatabase().execute("DELETE FROM " + FlowManager.getTableName(model), null);
    }
}
