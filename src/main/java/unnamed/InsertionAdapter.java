/*
 * Writes one PreferenceEntry into the Preference table of the work database as key and long_value;
 * with CONFLICT_REPLACE, a row that breaks a uniqueness rule is replaced rather than the insert
 * failing.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

/* Inserts (or replaces) Preference rows. */
public class InsertionAdapter {
    public final WorkDatabase database;

    public InsertionAdapter(WorkDatabase database, int kind) {
        this.database = database;
    }

    public void insert(PreferenceEntry entry) {
        ContentValues values = new ContentValues();
        values.put("key", entry.key);
        values.put("long_value", entry.value);
        database.getOpenHelper().getWritableDatabase().insert("Preference", SQLiteDatabase.CONFLICT_REPLACE, values);
    }
}
