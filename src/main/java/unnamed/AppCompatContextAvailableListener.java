/*
 * Runs once the activity's context is available. It installs appcompat's view factory first, then
 * hands the delegate the state saved under "androidx:appcompat". Consuming that state removes it
 * from the registry, so a second consume returns null, and it is null on a fresh start.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatContextAvailableListener implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public AppCompatContextAvailableListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatDelegate delegate = this.activity.getDelegate();
        delegate.installViewFactory();
        Bundle state = this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
    }
}
