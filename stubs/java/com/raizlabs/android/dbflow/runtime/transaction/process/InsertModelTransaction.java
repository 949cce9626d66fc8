// Stands in for DBFlow's InsertModelTransaction: inserts every model in one SQLite transaction, synchronously.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;

public class InsertModelTransaction<T> {
    private final ProcessModelInfo<T> info;

    public InsertModelTransaction(ProcessModelInfo<T> info) {
        this.info = info;
    }

    /**
     * A row that breaks a constraint (e.g. a duplicate id in one list) throws SQLiteConstraintException
     * and rolls back every insert of this call.
     */
    @SuppressWarnings("unchecked")
    public void onExecute() {
        AndroidDatabase db = FlowManager.getDatabase();
        db.beginTransaction();
        try {
            for (T model : info.models) {
                ((ModelAdapter<T>) FlowManager.getModelAdapter(model.getClass())).insert(model);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
