// Stand-in for WorkManager's Room database (androidx.work:work-runtime is not on the class path):
// the transaction and query calls its DAOs make, over a plain SQLiteDatabase.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class WorkDatabase {
    public SQLiteDatabase db;

    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public Cursor query(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }
}
