/*
 * Launcher screen: shows the loading state and runs the start-up config request (UiTask kind 7,
 * GET /status, handled by TaskWrapper kind 10), which ends in proceed() or in a message with retry.
 */
package com.braravio.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.animora.anm.R;

import unnamed.AppShellActivity;
import unnamed.MultiTypeHandler;
import unnamed.UiTask;

public class StartActivity extends AppShellActivity {

    /** Opens login without a session, else home (and the title in the "abrir" extra), then finishes. */
    public static void proceed(StartActivity activity, MultiTypeHandler state, boolean unused) {
        if (!state.hasToken()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
            return;
        }
        Intent home = new Intent(activity, HomeActivity.class);
        String open = activity.getIntent().getStringExtra("abrir");
        if (open != null) activity.startActivities(new Intent[]{home, DetailsActivity.createIntent(activity, open)});
        else activity.startActivity(home);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        new UiTask(this, 7).run();
    }
}
