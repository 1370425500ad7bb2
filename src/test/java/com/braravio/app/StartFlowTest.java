/*
 * Robolectric tests of start-up, where StartActivity chooses among LoginActivity, HomeActivity and
 * the profile picker from stored session keys and the backend's /status reply. setUp starts the
 * backend and keeps it in be, whose data some tests edit to change what the backend returns.
 * Screens start their next activity only after backend calls, so next polls with AppRun.waitUntil
 * until the shadow activity reports a started intent. The static http helper talks to the backend
 * directly, outside the app. The tests use it to create a session beforehand or to approve a TV
 * code as a second signed-in device would.
 */
package com.braravio.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.LoginActivity;
import com.braravio.app.ui.StartActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import backend.StubBackend;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The backend from setUp. Tests edit its data, such as the status object, and read back what
     * the app sent.
     */
    StubBackend be;

    @Before
    public void setUp() throws Exception {
        be = AppRun.startBackend();
    }

    SharedPreferences prefs() {
        return (SharedPreferences) MovixApp.instance.appState.target;
    }

    /**
     * Waits until the activity starts another one, then returns that intent. The one-element array
     * lets the lambda store the result, since a lambda may capture only effectively final locals.
     */
    Intent next(Activity a) {
        Intent[] n = new Intent[1];
        AppRun.waitUntil(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null);
        return n[0];
    }

    @Test
    public void startWithoutSessionOpensLogin() {
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent i = next(s);
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        // Even with no session, the start screen is expected to save the client id from the
        // backend under google_client before opening login.
        assertEquals("stand-in-client-id", prefs().getString("google_client", null));
        assertTrue(s.isFinishing());
    }

    @Test
    public void guestLoginThenStartPicksProfile() {
        LoginActivity l = AppRun.follow(Robolectric.buildActivity(StartActivity.class).setup().get());
        // A guest sign-in stores guest=true and a token. A later start goes straight home with the
        // guest's only profile, p-convidado, selected.
        l.findViewById(R.id.login_guest).performClick();
        Intent i = next(l);
        assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(prefs().getBoolean("guest", false));
        assertNotNull(prefs().getString("token", null));
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        i = next(s);
        assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("p-convidado", prefs().getString("profile_id", null));
    }

    @Test
    public void googleLogin() {
        LoginActivity l = AppRun.follow(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals(View.VISIBLE, l.findViewById(R.id.login_google).getVisibility());
        // A Google account stores guest=false and the account name. Unlike the guest, it is sent
        // to ProfilesActivity on the next start; that class is named by a string.
        l.findViewById(R.id.login_google).performClick();
        Intent i = next(l);
        assertEquals(HomeActivity.class.getName(), i.getComponent().getClassName());
        assertFalse(prefs().getBoolean("guest", true));
        assertEquals("Ana", prefs().getString("name", null));
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        i = next(s);
        assertEquals("com.braravio.app.ui.ProfilesActivity", i.getComponent().getClassName());
    }

    @Test
    public void aScreenCreatedBeforeTheStartSendsTheAppBackToStartOnce() throws Exception {
        // Seeds a guest session through a direct /auth/convidado call, so the app never passed
        // through StartActivity in this process.
        prefs().edit().putString("token", http("POST", "/auth/convidado", null, "{}").getString("token"))
                .putBoolean("guest", true).putString("profile_id", "p-convidado").commit();
        Intent details = DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-lamina");
        // Opening DetailsActivity first should redirect to StartActivity in a fresh task, with
        // both NEW_TASK and CLEAR_TASK set.
        Intent i = next(Robolectric.buildActivity(DetailsActivity.class, details).setup().get());
        assertEquals(StartActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The redirect intent is replayed into StartActivity, which with the seeded session goes
        // home and finishes. The controller is then destroyed before the later check.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, i).setup();
        StartActivity s = start.get();
        assertEquals(HomeActivity.class.getName(), next(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
        start.pause().stop().destroy();
        // Past the 30 s between two returns to the start, a new screen still goes nowhere.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Robolectric.buildActivity(DetailsActivity.class, details).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void inactiveShowsMessageAndRetry() throws Exception {
        // /status drops mensagem while ativo is true, so the message reaches the app only once
        // ativo is false.
        be.data.getJSONObject("status").put("ativo", false).put("mensagem", "Em manutenção.");
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView msg = s.findViewById(R.id.status_message);
        AppRun.waitUntil(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals("Em manutenção.", msg.getText().toString());
        View retry = s.findViewById(R.id.status_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The service is reactivated before the retry click. The retry fetches the status again
        // and, with no session stored, opens login.
        be.data.getJSONObject("status").put("ativo", true);
        retry.performClick();
        Intent i = next(s);
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void serverDownShowsError() {
        // Port 1 on the loopback address is used as a server that cannot be reached, so the start
        // screen should show its no-connection message.
        ApiClient.baseUrl = "http://127.0.0.1:1";
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView msg = s.findViewById(R.id.status_message);
        AppRun.waitUntil(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals("Sem conexão com o servidor. Verifique a internet e tente de novo.", msg.getText().toString());
    }

    /**
     * Sends one request and parses the reply as JSON. For status 400 and above it reads the error
     * stream, because HttpURLConnection.getInputStream throws for those codes. A non-null token
     * adds a Bearer header, and a non-null body is written as UTF-8, which turns on output first.
     */
    static JSONObject http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.baseUrl + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        int st = c.getResponseCode();
        return new JSONObject(new String((st >= 400 ? c.getErrorStream() : c.getInputStream()).readAllBytes(), "UTF-8"));
    }

    @Test
    @Config(qualifiers = "television")
    public void tvPairing() throws Exception {
        LoginActivity l = AppRun.follow(Robolectric.buildActivity(StartActivity.class).setup().get());
        // On a television the login screen is in pairing mode and, once the backend answers, shows
        // a six-character code.
        assertTrue(l.pairingMode);
        TextView code = l.findViewById(R.id.login_tv_code);
        AppRun.waitUntil(() -> l.pairingCode != null);
        assertEquals(6, code.getText().length());
        String token = http("POST", "/auth/google", null, "{\"idToken\":\"standin.stand-in-client-id.ana-google-id\"}").getString("token");
        // The code is approved in lower case from a separately signed-in account, which checks
        // that approval ignores case.
        http("POST", "/tv/aprovar", token, "{\"codigo\":\"" + l.pairingCode.toLowerCase() + "\"}");
        Intent[] n = new Intent[1];
        // Polls for up to 15 s. Idling the main looper 500 ms at a time runs scheduled main-thread
        // work such as the next pairing check. The short sleep gives background threads time, and
        // the assert fails the test once the deadline passes.
        long end = System.currentTimeMillis() + 15000;
        while ((n[0] = shadowOf(l).getNextStartedActivity()) == null) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(20);
            assertTrue(System.currentTimeMillis() < end);
        }
        assertEquals(HomeActivity.class.getName(), n[0].getComponent().getClassName());
        // After approval the TV stores the approving account's name.
        assertEquals("Ana", prefs().getString("name", null));
    }
}
