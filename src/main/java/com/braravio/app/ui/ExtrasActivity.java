/*
 * Extras and coins: the extras page (pref extras_url, titled extras_title) opens in the browser;
 * the coins part shows the balance, refreshed from GET /status (MovixTask 16), and opens the coins
 * page whose address POST /moedas/ingresso (MovixTask 17) hands back.
 */
package com.braravio.app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;

import unnamed.AccessCheck;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.LinkOpener;
import unnamed.MovixTask;
import unnamed.ScreenCallback;

public class ExtrasActivity extends AppShellActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extras);
        updateNavigation(R.id.nav_account);
        findViewById(R.id.extras_open).setOnClickListener(v -> openExtras());
        findViewById(R.id.extras_coins_open).setOnClickListener(v -> {
            // The button is disabled at once so repeated taps cannot queue several coins requests.
            // Nothing in this class enables it again.
            v.setEnabled(false);
            BackgroundExecutor.execute(new MovixTask(17), new ScreenCallback(this, 17));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored values are shown immediately, and only then is the refresh request started,
        // so the old balance stays visible until a response arrives.
        showBalance();
        BackgroundExecutor.execute(new MovixTask(16), new ScreenCallback(this, 16));
    }

    public final void showBalance() {
        SharedPreferences prefs = (SharedPreferences) MovixApp.instance.appState.target;
        String url = prefs.getString("extras_url", null);
        String title = prefs.getString("extras_title", null);
        ((TextView) findViewById(R.id.extras_title)).setText(title == null || title.isEmpty() ? "Extras" : title);
        // The open button is hidden only when no extras_url is stored. An empty string still
        // counts as present and shows the button.
        findViewById(R.id.extras_open).setVisibility(url != null ? View.VISIBLE : View.GONE);
        boolean coins = prefs.getBoolean("coins_on", false);
        findViewById(R.id.extras_coins).setVisibility(coins ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.extras_coins_balance)).setText(prefs.getInt("coins_balance", 0) + " moedas");
    }

    public final void openExtras() {
        String url = ((SharedPreferences) MovixApp.instance.appState.target).getString("extras_url", null);
        // The URL is read again from preferences at click time instead of reusing the one read in
        // showBalance. When LinkOpener.open returns false, a toast is shown.
        if (!LinkOpener.open(this, url)) AccessCheck.showToast(this, "Não foi possível abrir o navegador.");
    }
}
