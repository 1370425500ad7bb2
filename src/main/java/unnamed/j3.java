package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class j3 implements OnContextAvailableListener {
    public final AppCompatActivity a;

    public j3(AppCompatActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity activity = a;
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
    }
}
