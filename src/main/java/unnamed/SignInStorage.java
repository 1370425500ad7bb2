/*
 * Reads sign-in values from one private preferences file, each read done under a lock. getInstance
 * builds a new object per call from the application context, so instances do not share that lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Stored sign-in account data: one preferences file accessed under a lock. */
public final class SignInStorage {
    public final Lock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private SignInStorage(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInStorage getInstance(Context context) {
        return new SignInStorage(context.getApplicationContext());
    }

    public String getDefaultAccountId() {
        return getFromStore("defaultGoogleSignInAccount");
    }

    public String getFromStore(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Joins the two parts with a colon, e.g. prefix "a" and id "7" give "a:7".
     */
    public static String prefixedKey(String prefix, String id) {
        return prefix + ":" + id;
    }
}
