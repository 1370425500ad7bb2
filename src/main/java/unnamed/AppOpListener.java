package unnamed;

import android.app.AppOpsManager;

public final class AppOpListener implements AppOpsManager.OnOpActiveChangedListener {
    public final T10 state;

    public AppOpListener(T10 state) {
        this.state = state;
    }

    @Override
    public final void onOpActiveChanged(String op, int uid, String pkg, boolean active) {
        if (active) {
            this.state.a = System.currentTimeMillis();
            this.state.d = true;
            return;
        }
        T10 tracker = this.state;
        long now = System.currentTimeMillis();
        if (tracker.b > 0 && now >= tracker.b) {
            tracker.c = now - tracker.b;
        }
        this.state.d = false;
    }
}
