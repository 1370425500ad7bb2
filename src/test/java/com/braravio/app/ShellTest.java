/*
 * Robolectric tests of the app's shell, meaning its navigation, header and status views, as
 * HistoryActivity shows them. setUp starts the backend before each test. signIn gets a non-guest
 * token from the backend's /auth/google route and stores it with guest=false. It then starts the
 * app and only afterwards writes the header flags, so each test sees channels, an extras link and
 * a coin balance of 12345. The tests cover the phone layout (bottom tabs and header), the
 * television layout (a side rail that narrows when focus leaves it), and the sign-up prompt, API
 * error handling and status panel.
 */
package com.braravio.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.ui.HistoryActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.LoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppException;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    /**
     * The app state's target is cast to SharedPreferences. Session keys such as token, guest and
     * the header flags are read and written through it.
     */
    SharedPreferences prefs() {
        return (SharedPreferences) MovixApp.instance.appState.target;
    }

    /** Signs Ana in through the stand-in, starts the app, then sets the shell's header values. */
    void signIn() throws Exception {
        JSONObject reply = MovixApp.instance.apiClient.request("POST", "/auth/google",
                new JSONObject().put("idToken", "standin.stand-in-client-id.ana-google-id"));
        // commit writes synchronously, so the token is in place before AppRun.startApp runs.
        prefs().edit().putString("token", reply.getString("token")).putBoolean("guest", false).commit();
        AppRun.startApp();
        // These values are written after startApp with apply. The activity built next in each test
        // is expected to show them in its header.
        prefs().edit().putBoolean("canais", true).putString("extras_url", "http://e").putBoolean("coins_on", true).putInt("coins_balance", 12345).apply();
    }

    @Test
    public void phoneShell() throws Exception {
        signIn();
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.nav_bar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_nav).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_bar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_extras).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_live).getVisibility());
        // A balance of 12345 is expected to appear shortened as "12k".
        assertEquals("12k", ((TextView) a.findViewById(R.id.header_coins_text)).getText().toString());
        ViewGroup tab = a.findViewById(R.id.tab_account);
        assertEquals(View.VISIBLE, tab.getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) a.findViewById(R.id.tab_home)).getChildAt(1).getVisibility());
        // Tapping the home tab should start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and finish
        // the current screen rather than leaving it underneath.
        a.findViewById(R.id.tab_home).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "television")
    public void tvRail() throws Exception {
        signIn();
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View nav = a.findViewById(R.id.nav_bar);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.header_bar).getVisibility());
        assertTrue(nav.getParent() instanceof FrameLayout);
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_channels).getVisibility());
        // While a rail item holds focus, the rail is wider than 72 dp and shows its labels without
        // a foreground overlay.
        assertTrue(a.findViewById(R.id.nav_home).requestFocus());
        assertTrue(nav.getLayoutParams().width > 72 * a.getResources().getDisplayMetrics().density);
        View label = a.findViewById(R.id.nav_home).findViewById(R.id.nav_label);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertNull(label.getForeground());
        // Moving focus to a content view and idling the main looper lets the pending collapse run.
        // The rail then narrows to 72 dp rounded to pixels (for example 144 px at density 2) and
        // hides its labels.
        assertTrue(a.findViewById(R.id.history_clear).requestFocus());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Math.round(72 * a.getResources().getDisplayMetrics().density), nav.getLayoutParams().width);
        assertEquals(View.GONE, label.getVisibility());
        a.findViewById(R.id.nav_movies).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The movies entry is expected to pass tipo "filme" to the screen it opens.
        assertEquals("filme", i.getStringExtra("tipo"));
    }

    @Test
    public void signUpPromptAndErrors() throws Exception {
        signIn();
        HistoryActivity s = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The prompt shows even with both arguments null. Its positive button leads to
        // LoginActivity once queued main-thread work has run.
        s.showSignUpPrompt(null, null);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // A 401 with code nao_autenticado is handled: the stored token is removed and login opens.
        // A 500 with no code returns false, leaving it to the caller.
        assertTrue(s.handleApiError(new AppException(401, "nao_autenticado", "x")));
        assertNull(prefs().getString("token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertFalse(s.handleApiError(new AppException(500, null, "x")));
        // A null message hides status_message, while the title and the retry button labelled "Go"
        // stay visible.
        s.showStatus(R.drawable.ic_search, "T", null, "Go", () -> {});
        assertEquals(View.VISIBLE, s.findViewById(R.id.status_title).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.status_message).getVisibility());
        assertEquals("Go", ((TextView) s.findViewById(R.id.status_retry)).getText().toString());
    }
}
