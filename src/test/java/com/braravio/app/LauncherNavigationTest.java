/*
 * Drives one signed-in journey end to end under Robolectric, starting from the launcher activity.
 * Each step clicks a real view and then passes the activity it clicked on to AppRun.follow, which
 * returns the screen that click opened. Loads that finish later are awaited with AppRun.waitUntil,
 * which polls either activity fields or the backend's request log. The home activity stays alive
 * the whole time, so after the player is finished the live and account shortcuts are clicked on
 * that same home instance.
 */
package com.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.ChannelsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.LoginActivity;
import com.braravio.app.ui.PlayerActivity;
import com.braravio.app.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher through the screens' own buttons: Google sign-in, the series tab, a title, its play
 * button (the player asks for the title's sources), the live channels shortcut, the account tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherNavigationTest {
    @Test
    public void fromTheLauncherToTheCatalogDetailsPlayerAndAccount() throws Exception {
        // The backend has to be running before the launcher is built, because the first click
        // posts the sign-in to it, as the POST /auth/google check shows.
        AppRun.startBackend();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        LoginActivity login = AppRun.follow(start);
        login.findViewById(R.id.login_google).performClick();
        HomeActivity home = AppRun.follow(login);
        assertTrue(AppRun.backend.log.contains("POST /auth/google"));

        home.findViewById(R.id.tab_series).performClick();
        CatalogActivity catalog = AppRun.follow(home);
        RecyclerView grid = catalog.findViewById(R.id.grid);
        // The condition lays the window out again on every poll, so the grid can create its child
        // cards once the data arrives. layout always returns true, so only the child count decides
        // when the wait ends.
        AppRun.waitUntil(() -> layout(catalog) && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        DetailsActivity details = AppRun.follow(catalog);
        // A non-null contentKey is the sign that the details have loaded, so the play button has a
        // title to start.
        AppRun.waitUntil(() -> details.contentKey != null);
        details.findViewById(R.id.details_play).performClick();
        PlayerActivity player = AppRun.follow(details);
        // The wait passes only once the player object exists and the log holds a request to the
        // title's /reproducao path. Finishing the player afterwards leaves home to take the next
        // click.
        AppRun.waitUntil(() -> player.player != null && AppRun.backend.log.stream().anyMatch(r -> r.contains("/reproducao")));
        player.finish();

        home.findViewById(R.id.header_live).performClick();
        ChannelsActivity channels = AppRun.follow(home);
        AppRun.waitUntil(() -> AppRun.backend.log.contains("GET /canais"));
        // A channels screen that is not finishing shows it stayed open after its GET /canais
        // request.
        assertFalse(channels.isFinishing());

        home.findViewById(R.id.tab_account).performClick();
        AccountActivity account = AppRun.follow(home);
        AppRun.waitUntil(() -> account.loaded);
        assertTrue(AppRun.texts(account).contains("ana@exemplo.com"));
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_email).getVisibility());
    }

    /**
     * Measures the whole window with EXACTLY specs at 1080x1920 and places it at that size, so
     * RecyclerView children get real bounds. It returns true so that it can sit inside a waitUntil
     * condition joined with &&.
     */
    private static boolean layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }
}
