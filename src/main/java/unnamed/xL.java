package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Stored sign-in account data (Play Services auth Storage stand-in): one preferences file under a lock. */
public final class xL {
    public final Lock a = new ReentrantLock();
    public final SharedPreferences b;

    private xL(Context context) {
        this.b = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static xL a(Context context) {
        return new xL(context.getApplicationContext());
    }

    public String b() {
        return d("defaultGoogleSignInAccount");
    }

    public String d(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }

    public static String f(String prefix, String id) {
        return prefix + ":" + id;
    }
}
