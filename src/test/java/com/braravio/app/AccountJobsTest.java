/*
 * Robolectric tests that drive the account-area screens against a StubBackend and check what
 * reaches the backend, the preferences and the views. Most tests sign in first. Signing in posts
 * straight to the backend's auth route, commits the returned token to the app's SharedPreferences
 * and then starts the app. A test then opens an activity, clicks rows, tiles or dialog buttons,
 * and waits with AppRun.waitUntil for the background requests to finish. The helpers find views by
 * their displayed text, so changing a label or a string resource breaks the lookup, not only the
 * assertion. The last group of tests checks that input rejected on the device sends no request and
 * that the app recovers from backend errors.
 */
package com.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.AvatarsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.DevicesActivity;
import com.braravio.app.ui.ExtrasActivity;
import com.braravio.app.ui.HistoryActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.LoginActivity;
import com.braravio.app.ui.MyListActivity;
import com.braravio.app.ui.ProfilesActivity;
import com.braravio.app.ui.StartActivity;
import com.braravio.app.ui.SupportActivity;
import com.braravio.app.ui.UpdateActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;
import unnamed.PromoDialogs;

/** Account-area screens against the stand-in backend: account, devices, profiles, avatars, history, extras, update, home. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Assertions read this object's data JSON, request log and sessions directly, so they see the
     * backend's state rather than what the screens show.
     */
    private StubBackend be;

    /**
     * Runs before every test, so each test gets the backend that AppRun.startBackend returns.
     * Tests change its data, for example by deleting the user or clearing the history.
     */
    @Before
    public void setUp() throws Exception {
        be = AppRun.startBackend();
    }

    /**
     * The app's preferences are reached through appState.target cast to SharedPreferences. Tests
     * read the token, name, profile and playback keys here to see what the screens stored.
     */
    private static SharedPreferences prefs() {
        return (SharedPreferences) MovixApp.instance.appState.target;
    }

    /** Signs Ana in through the stand-in's Google route and stores the session as the login screen does. */
    private static void signIn() throws Exception {
        // Goes through the app's own apiClient instead of the login screen, so these tests do not
        // depend on the login UI.
        JSONObject reply = MovixApp.instance.apiClient.request("POST", "/auth/google",
                new JSONObject().put("idToken", "standin.stand-in-client-id.ana-google-id"));
        // commit() writes synchronously, so the session is complete before AppRun.startApp runs.
        // guest=false marks a full account rather than a guest one.
        prefs().edit().putString("token", reply.getString("token")).putString("name", "Ana").putBoolean("guest", false).commit();
        // Called only after the preferences are committed, so app startup sees the stored token
        // and name.
        AppRun.startApp();
    }

    /**
     * Assumes the signed-in user is the first entry of the backend's usuarios array. The
     * delete-account test expects that array to end up empty.
     */
    private JSONObject ana() {
        return be.data.optJSONArray("usuarios").optJSONObject(0);
    }

    private boolean requested(String line) {
        synchronized (be.log) {
            return be.log.contains(line);
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Loads that the
     * activity started may still be pending when it returns, so callers wait for them.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Measures and lays out the decor view at an exact 1080x1920 so that RecyclerViews attach the
     * child views that tile() and the avatar grid lookups search.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Draining the main looper runs work that layout posted, such as adapter binds and image
        // requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast throws ClassCastException if the latest dialog is not an AlertDialog. It returns
     * null when no dialog has been shown.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Tolerates null so it can be polled inside waitUntil before any dialog exists. The title is
     * read through the shadow because AlertDialog has no title getter.
     */
    private static String title(AlertDialog d) {
        if (d == null) return null;
        CharSequence t = shadowOf(d).getTitle();
        return t == null ? null : t.toString();
    }

    /**
     * The id must belong to this dialog's layout. Otherwise findViewById returns null and setText
     * throws a NullPointerException.
     */
    private static void type(AlertDialog d, int field, String text) {
        ((EditText) d.findViewById(field)).setText(text);
    }

    /** The shown dialog with this title, or null. */
    private static AlertDialog shown(String title) {
        // Scans every dialog recorded as shown, not only the latest, because home can open
        // promotion and notice dialogs on top of each other. The first AlertDialog whose title
        // matches exactly is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && title.equals(title((AlertDialog) d))) return (AlertDialog) d;
        }
        return null;
    }

    /**
     * Clicks the positive button and drains the main looper so the click handler and any UI work
     * it posts finish. Requests the click starts in the background still need waitUntil.
     */
    private static void confirm(AlertDialog d) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the error on the first field's TextInputLayout, or null when none is set. Rejected
     * input is reported here and the dialog stays open.
     */
    private static String fieldError(AlertDialog d) {
        CharSequence e = ((TextInputLayout) d.findViewById(R.id.dialog_field1_box)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Waits for the loaded flag so the rows built from the account data exist before row()
     * searches them.
     */
    private static AccountActivity account() {
        AccountActivity a = open(AccountActivity.class);
        AppRun.waitUntil(() -> a.loaded);
        return a;
    }

    /** The account screen's setting row with this title. */
    private static View row(Activity a, String title) {
        // Searches the four setting groups in this order and returns the first child whose
        // setting_title equals the title exactly. Children without a title view are skipped.
        for (int group : new int[]{R.id.account_group_account, R.id.account_group_watch, R.id.account_group_app, R.id.account_group_exit}) {
            ViewGroup g = a.findViewById(group);
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = g.getChildAt(i).findViewById(R.id.setting_title);
                if (t != null && title.equals(t.getText().toString())) return g.getChildAt(i);
            }
        }
        // The failure message lists every text on the screen, so a renamed label is easy to spot.
        throw new AssertionError("no row " + title + " in " + AppRun.texts(a));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so successive calls check
     * successive starts. Returns null when nothing started or when the intent has no explicit
     * component, as with a browser VIEW intent.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The profile tile (grid child) showing this name. */
    private static View tile(ProfilesActivity p, String name) {
        // Lays out first so the grid's children exist. Only children that are attached can be
        // found, and names are compared exactly.
        layout(p);
        RecyclerView list = p.findViewById(R.id.profiles_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.profile_name);
            if (name.equals(t.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * Joins the names of the loaded profiles with a trailing '|' each, for example "A|B|Leo Jr|".
     * Callers use contains(), so this is a substring check.
     */
    private static String profileNames(ProfilesActivity p) {
        StringBuilder names = new StringBuilder();
        for (Object o : p.profiles) names.append(((unnamed.Profile) o).name).append('|');
        return names.toString();
    }

    /**
     * Matches the nome field exactly. It expects the user to have a perfis array, because
     * otherwise optJSONArray returns null and length() throws.
     */
    private static boolean hasProfile(JSONObject user, String name) {
        JSONArray profiles = user.optJSONArray("perfis");
        for (int i = 0; i < profiles.length(); i++) {
            if (name.equals(profiles.optJSONObject(i).optString("nome"))) return true;
        }
        return false;
    }

    // ---- one test per job ----

    @Test
    public void accountOverviewShowsTheAccountFromTheBackend() throws Exception {
        // Each test that acts for an account signs in first, because the preferences start without
        // a token.
        signIn();
        AccountActivity a = account();
        // The screen's data must come from GET /eu. The email, the badge and the watched count
        // asserted below are rendered from that reply.
        assertTrue(requested("GET /eu"));
        assertEquals("ana@exemplo.com", ((TextView) a.findViewById(R.id.account_email)).getText().toString());
        assertEquals("GOOGLE", ((TextView) a.findViewById(R.id.account_badges)).getText().toString());
        assertTrue(AppRun.texts(a).contains("2 títulos assistidos"));
        assertTrue(AppRun.texts(a).contains("Conta Google"));
    }

    @Test
    public void nameRowSavesTheNewName() throws Exception {
        signIn();
        AccountActivity a = account();
        // The Nome dialog opens with the stored name already in its field.
        row(a, "Nome").performClick();
        AlertDialog d = dialog();
        assertEquals("Ana", ((EditText) d.findViewById(R.id.dialog_field1)).getText().toString());
        type(d, R.id.dialog_field1, "Ana Maria");
        confirm(d);
        // The toast is the signal that the save finished. Only after it appears are the backend,
        // the preferences and the header checked.
        AppRun.waitUntil(() -> "Nome atualizado.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
        assertEquals("Ana Maria", ana().getString("nome"));
        assertEquals("Ana Maria", prefs().getString("name", null));
        assertEquals("Ana Maria", ((TextView) a.findViewById(R.id.account_display_name)).getText().toString());
        // The initials follow the new name: "Ana Maria" gives "AM", the first letter of each word.
        assertEquals("AM", ((TextView) a.findViewById(R.id.account_avatar)).getText().toString());
    }

    @Test
    public void connectTvRowApprovesTheTvCode() throws Exception {
        signIn();
        // Asks for a pairing code the way a TV would, before the phone side types it in.
        String code = MovixApp.instance.apiClient.request("POST", "/tv/codigo", new JSONObject().put("nome", "TV")).getString("codigo");
        AccountActivity a = account();
        row(a, "Conectar uma TV").performClick();
        AlertDialog d = dialog();
        type(d, R.id.dialog_field1, code);
        confirm(d);
        // Success shows as a new dialog titled "TV conectada!", which has replaced the input
        // dialog.
        AppRun.waitUntil(() -> "TV conectada!".equals(title(dialog())));
        assertFalse(d.isShowing());
        // Polling the code from the TV side must show it approved and tied to the signed-in
        // account's email.
        JSONObject poll = MovixApp.instance.apiClient.request("GET", "/tv/codigo/" + code, null);
        assertEquals("aprovado", poll.getString("estado"));
        assertEquals("ana@exemplo.com", poll.getJSONObject("usuario").getString("email"));
    }

    @Test
    public void avatarRowSendsTheAvatarPickedInThePicker() throws Exception {
        signIn();
        AccountActivity a = account();
        row(a, "Avatar").performClick();
        // The Avatar row starts the picker for a result. The test builds the picker from that same
        // intent and passes its result back by hand with receiveResult.
        ShadowActivity.IntentForResult launched = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AvatarsActivity.class.getName(), launched.intent.getComponent().getClassName());
        AvatarsActivity picker = Robolectric.buildActivity(AvatarsActivity.class, launched.intent).setup().get();
        // An adult profile gets seven avatars. The kids test below expects three.
        AppRun.waitUntil(() -> picker.avatars.size() == 7);
        layout(picker);
        RecyclerView grid = picker.findViewById(R.id.avatars_list);
        // Tapping the ring at adapter position 2, the third avatar, is expected to send id "a3".
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.avatar_ring).performClick();
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the account screen as if the picker had
        // returned normally.
        shadowOf(a).receiveResult(launched.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload runs in the background, so the request and the stored avatar are awaited in
        // turn before the local preference is checked.
        AppRun.waitUntil(() -> requested("POST /perfis/principal"));
        AppRun.waitUntil(() -> "a3".equals(ana().optJSONArray("perfis").optJSONObject(0).optString("avatar")));
        assertEquals("a3", prefs().getString("profile_avatar", null));
    }

    @Test
    public void deleteAccountWithThePasswordSignsOut() throws Exception {
        signIn();
        AccountActivity a = account();
        row(a, "Excluir conta").performClick();
        AlertDialog d = dialog();
        // The password must match the backend's stored one for the delete to succeed.
        type(d, R.id.dialog_field1, "ana123");
        confirm(d);
        // A cleared token is the sign that the deletion finished. The next screen must be login
        // with CLEAR_TASK set, so Back cannot return to the account.
        AppRun.waitUntil(() -> prefs().getString("token", null) == null);
        assertFalse(d.isShowing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The backend's only user is gone.
        assertEquals(0, be.data.getJSONArray("usuarios").length());
    }

    @Test
    public void accountShortcutsOpenTheirScreens() throws Exception {
        signIn();
        AccountActivity a = account();
        row(a, "Histórico").performClick();
        // started() consumes each intent, so every click below is checked against its own start
        // and not an earlier one.
        assertEquals(HistoryActivity.class.getName(), started(a));
        a.findViewById(R.id.account_stat_watched).performClick();
        assertEquals(HistoryActivity.class.getName(), started(a));
        a.findViewById(R.id.account_stat_list).performClick();
        assertEquals(MyListActivity.class.getName(), started(a));
        row(a, "Perfil: Ana").performClick();
        assertEquals(ProfilesActivity.class.getName(), started(a));
        row(a, "Aparelhos conectados").performClick();
        assertEquals(DevicesActivity.class.getName(), started(a));
        // The privacy link opens as a VIEW intent on a URL ending in /privacidade, not as an app
        // activity.
        row(a, "Política de privacidade").performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("/privacidade"));
    }

    @Test
    public void playbackPreferencesAreStored() throws Exception {
        signIn();
        AccountActivity a = account();
        View auto = row(a, "Próximo episódio sozinho");
        CompoundButton toggle = auto.findViewById(R.id.setting_switch);
        // Autoplay starts on. Clicking the row, not the switch itself, toggles the switch and
        // writes false to the preferences straight away.
        assertTrue(toggle.isChecked());
        auto.performClick();
        assertFalse(toggle.isChecked());
        assertFalse(prefs().getBoolean("autoplay_next", true));
        row(a, "Áudio preferido").performClick();
        // The options list is found by going three parents up from the first option_label. Child 1
        // is the second option, which is stored as "DUBBED" and shown as "Dublado".
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.option_label).getParent().getParent().getParent();
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DUBBED", prefs().getString("preferred_audio", null));
        assertTrue(AppRun.texts(a).contains("Dublado"));
    }

    @Test
    public void devicesListAndDisconnectAll() throws Exception {
        signIn();
        DevicesActivity d = open(DevicesActivity.class);
        ViewGroup list = d.findViewById(R.id.devices_list);
        // One device row is expected from the backend's data.
        AppRun.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(AppRun.texts(d).contains("TV da sala"));
        d.findViewById(R.id.devices_remove_all).performClick();
        confirm(dialog());
        // Disconnecting all devices also ends this session: the token is cleared, the backend
        // drops every session and the user's devices, and login opens.
        AppRun.waitUntil(() -> prefs().getString("token", null) == null);
        assertTrue(requested("POST /auth/sair?todos=1"));
        assertEquals(0, ana().getJSONArray("aparelhos").length());
        assertTrue(be.sessions.isEmpty());
        assertEquals(LoginActivity.class.getName(), started(d));
    }

    @Test
    public void profilesCreateEditAndDelete() throws Exception {
        signIn();
        ProfilesActivity p = open(ProfilesActivity.class);
        // Waits for the profiles to load before searching the tiles.
        AppRun.waitUntil(() -> p.profiles.size() == 3);
        // The add tile opens the create dialog, and confirming it adds a fourth profile on the
        // backend.
        tile(p, "Adicionar perfil").performClick();
        AlertDialog create = dialog();
        type(create, R.id.profile_name_input, "Leo");
        confirm(create);
        AppRun.waitUntil(() -> p.profiles.size() == 4);
        assertTrue(hasProfile(ana(), "Leo"));

        // In manage mode a tile click opens the edit dialog; outside it, a click picks the
        // profile, as the next test shows.
        p.findViewById(R.id.profiles_manage).performClick();
        tile(p, "Leo").performClick();
        AlertDialog edit = dialog();
        assertEquals("Editar perfil", title(edit));
        type(edit, R.id.profile_name_input, "Leo Jr");
        confirm(edit);
        AppRun.waitUntil(() -> profileNames(p).contains("Leo Jr"));
        assertTrue(hasProfile(ana(), "Leo Jr"));

        // Delete is a button inside the tile and needs a confirmation. The count goes back to
        // three.
        tile(p, "Leo Jr").findViewById(R.id.profile_delete).performClick();
        confirm(dialog());
        AppRun.waitUntil(() -> p.profiles.size() == 3);
        assertFalse(hasProfile(ana(), "Leo Jr"));
    }

    @Test
    public void choosingAProfileOpensHome() throws Exception {
        signIn();
        ProfilesActivity p = open(ProfilesActivity.class);
        AppRun.waitUntil(() -> p.profiles.size() == 3);
        // Outside manage mode, tapping "Crianças" picks it. It is expected to be the kids profile
        // p-kids, and home opens with the task cleared.
        tile(p, "Crianças").performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("p-kids", MovixApp.instance.appState.getProfileId());
        assertTrue(MovixApp.instance.appState.isKidsProfile());
    }

    @Test
    public void profileDialogAvatarButtonOpensThePicker() throws Exception {
        signIn();
        ProfilesActivity p = open(ProfilesActivity.class);
        AppRun.waitUntil(() -> p.profiles.size() == 3);
        tile(p, "Adicionar perfil").performClick();
        AlertDialog create = dialog();
        // This button must start the picker for a result. The assertNotNull message says so when
        // nothing starts.
        create.findViewById(R.id.profile_pick_avatar).performClick();
        ShadowActivity.IntentForResult launched = shadowOf(p).getNextStartedActivityForResult();
        assertNotNull("the avatar button of the profile dialog starts no picker", launched);
        // Fakes the picker returning "a4" through the avatar_id extra, which the created profile
        // must carry.
        shadowOf(p).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().putExtra("avatar_id", "a4"));
        type(create, R.id.profile_name_input, "Leo");
        confirm(create);
        AppRun.waitUntil(() -> p.profiles.size() == 4);
        JSONArray profiles = ana().getJSONArray("perfis");
        // The new profile is expected to be appended last in the backend's perfis array.
        assertEquals("a4", profiles.getJSONObject(profiles.length() - 1).getString("avatar"));
    }

    @Test
    public void chosenProfilesAvatarIsMarkedInTheKidsPickerWhichCanReturnNoAvatar() throws Exception {
        signIn();
        ProfilesActivity p = open(ProfilesActivity.class);
        AppRun.waitUntil(() -> p.profiles.size() == 3);
        // Picking the kids profile first makes the account's avatar picker ask for the kids list
        // (infantil=1), which has three avatars.
        tile(p, "Crianças").performClick();
        AccountActivity a = account();
        row(a, "Avatar").performClick();
        AvatarsActivity picker = Robolectric.buildActivity(AvatarsActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        AppRun.waitUntil(() -> picker.avatars.size() == 3);
        assertTrue(requested("GET /avatares?infantil=1"));
        layout(picker);
        // Layout binds the grid, and a request for a2's image shows that the rows have loaded
        // their pictures.
        AppRun.waitUntil(() -> requested("GET /img/avatar/a2.png"));
        assertTrue(AppRun.texts(picker).contains("Turma infantil"));
        RecyclerView grid = picker.findViewById(R.id.avatars_list);
        // The avatar at position 1 is expected to be marked selected as the profile's current one.
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.avatar_ring).isSelected());
        picker.findViewById(R.id.avatars_none).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // "No avatar" still finishes with RESULT_OK and returns an empty avatar_id instead of
        // cancelling.
        assertEquals("", shadowOf(picker).getResultIntent().getStringExtra("avatar_id"));
    }

    @Test
    public void historyListsAndClears() throws Exception {
        signIn();
        HistoryActivity h = open(HistoryActivity.class);
        // Two history entries are expected. Layout is needed before texts() can see the bound
        // rows.
        AppRun.waitUntil(() -> h.adapter.getItemCount() == 2);
        layout(h);
        assertTrue(AppRun.texts(h).contains("Lâmina do Crepúsculo"));
        h.findViewById(R.id.history_clear).performClick();
        confirm(dialog());
        // Waits for both the emptied adapter and the DELETE request, because the test does not fix
        // which is observed first.
        AppRun.waitUntil(() -> h.adapter.getItemCount() == 0 && requested("DELETE /historico"));
        assertEquals(0, ana().getJSONArray("historico").length());
        assertTrue(AppRun.texts(h).contains("Nada por aqui ainda"));
    }

    @Test
    public void extrasAndCoinsOpenTheirLinks() throws Exception {
        signIn();
        ExtrasActivity x = open(ExtrasActivity.class);
        // The coins balance text is the sign that the extras data has loaded.
        AppRun.waitUntil(() -> AppRun.texts(x).contains("120 moedas"));
        x.findViewById(R.id.extras_open).performClick();
        // The extras link opens at once. The coins link needs a ticket from POST /moedas/ingresso
        // first, so it is polled with peek, which leaves the intent in the queue.
        assertEquals(be.baseUrl() + "/extras", shadowOf(x).getNextStartedActivity().getDataString());
        x.findViewById(R.id.extras_coins_open).performClick();
        AppRun.waitUntil(() -> {
            Intent web = shadowOf(x).peekNextStartedActivity();
            return web != null && String.valueOf(web.getDataString()).contains("/moedas/painel?ingresso=");
        });
        assertTrue(requested("POST /moedas/ingresso"));
    }

    @Test
    public void mandatoryUpdateDownloadsWithProgress() throws Exception {
        // The status reply advertises version code 2 with versaoMinima 2, which is expected to
        // make the update mandatory. Its url points to an image the backend serves, so the
        // download has a real body. The declared size is 3 * 1048576 = 3,145,728 bytes.
        be.data.getJSONObject("status").put("app", new JSONObject().put("codigo", 2).put("nome", "1.1.0").put("notas", "Correções")
                .put("url", be.baseUrl() + "/img/avatar/a1.png").put("tamanho", 3 * 1048576L).put("versaoMinima", 2));
        StartActivity start = open(StartActivity.class);
        // AppRun.follow opens the screen that the start activity launched, and the start activity
        // then finishes.
        UpdateActivity u = AppRun.follow(start);
        assertTrue(start.isFinishing());
        assertTrue(u.mandatory);
        assertTrue(AppRun.texts(u).contains("Nova versão 1.1.0"));
        assertTrue(AppRun.texts(u).contains("Correções"));
        // A mandatory update hides the "later" button.
        assertEquals(View.GONE, u.findViewById(R.id.update_later).getVisibility());
        u.findViewById(R.id.update_download).performClick();
        assertTrue(u.downloading);
        AppRun.waitUntil(() -> !u.downloading);
        // The progress bar reads 1000 once the download ends.
        assertEquals(1000, ((ProgressBar) u.findViewById(R.id.update_progress)).getProgress());
        // The file is written to atualizacao/MOVIX.apk in the cache directory and must not be
        // empty.
        File apk = new File(u.getCacheDir(), "atualizacao/MOVIX.apk");
        assertTrue(apk.length() > 0);
        assertEquals("Download concluído.", ((TextView) u.findViewById(R.id.update_status)).getText().toString());
        Intent install = shadowOf(u).getNextStartedActivity();
        // Installing needs an intent with the package-archive MIME type. If none starts, the
        // latest toast is shown in the failure message.
        assertNotNull("no installer opened; toast: " + ShadowToast.getTextOfLatestToast(), install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        u.onBackPressed();
        assertTrue(u.isFinishing());
    }

    @Test
    public void homeShowsFeedPromotionAndRegistersTheDevice() throws Exception {
        // Static flags live on between tests in the same run, so they are reset first. Without
        // this, the promotion or the device registration might be skipped.
        HomeActivity.deviceRegistered = false;
        HomeActivity.promoShown = false;
        PromoDialogs.shownIds.clear();
        PromoDialogs.promoVisible = false;
        // One promotion with a title, message, link and button is placed in the status reply
        // before home opens.
        be.data.getJSONObject("status").put("divulgacao", new JSONArray().put(new JSONObject().put("titulo", "Novidade!")
                .put("mensagem", "Veja já").put("link", "https://exemplo.com/x").put("botao", "Abrir")));
        signIn();
        HomeActivity home = open(HomeActivity.class);
        AppRun.waitUntil(() -> shown("Novidade!") != null);
        layout(home);
        assertTrue(AppRun.texts(home).contains("Em alta"));
        assertTrue(AppRun.texts(home).contains("Lâmina do Crepúsculo"));
        // The backend must record a "visto" event when the promotion shows and a "clique" event
        // after its button opens the link.
        AppRun.waitUntil(() -> String.valueOf(be.data.opt("eventosDivulgacao")).contains("visto"));
        confirm(shown("Novidade!"));
        assertEquals("https://exemplo.com/x", shadowOf(home).getNextStartedActivity().getDataString());
        AppRun.waitUntil(() -> String.valueOf(be.data.opt("eventosDivulgacao")).contains("clique"));
        // Home is expected to register this phone as a second device. Its instalacao must equal
        // the installation_id stored in the preferences, and its tipo must be "celular".
        AppRun.waitUntil(() -> ana().optJSONArray("aparelhos").length() == 2);
        JSONObject device = ana().getJSONArray("aparelhos").getJSONObject(1);
        assertEquals(prefs().getString("installation_id", null), device.getString("instalacao"));
        assertEquals("celular", device.getString("tipo"));
    }

    @Test
    public void homeNoticesOpenTheirTitleAndSupport() throws Exception {
        // Clears the record of notices already shown so that both notice dialogs appear again.
        HomeActivity.noticesShown.clear();
        signIn();
        HomeActivity home = open(HomeActivity.class);
        AppRun.waitUntil(() -> shown("Legendas em revisão") != null);
        // The new-episodes notice opens details for s-lamina. The subtitles notice's neutral
        // button opens support with conversation c1.
        confirm(shown("Episódios novos de Lâmina do Crepúsculo"));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("s-lamina", details.getStringExtra("id"));
        shown("Legendas em revisão").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent support = shadowOf(home).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("c1", support.getStringExtra("conversa"));
    }

    @Test
    public void signingOutEndsTheSession() throws Exception {
        signIn();
        // The token is kept so it can be sent to GET /eu again after signing out.
        String token = prefs().getString("token", null);
        AccountActivity a = account();
        row(a, "Sair da conta").performClick();
        confirm(dialog());
        AppRun.waitUntil(() -> LoginActivity.class.getName().equals(started(a)));
        // The backend must reject the old token, which shows the session ended on the server and
        // not only on the device.
        assertEquals("nao_autenticado", StartFlowTest.http("GET", "/eu", token, null).getString("erro"));
    }

    // ---- rules and error paths ----

    @Test
    public void nameDialogRejectsShortNames() throws Exception {
        signIn();
        AccountActivity a = account();
        row(a, "Nome").performClick();
        AlertDialog d = dialog();
        // Blank input and " A " both fail the two-letter minimum. " A " has three characters but
        // only one letter, so spaces do not count. The dialog stays open and no request is sent.
        type(d, R.id.dialog_field1, "  ");
        confirm(d);
        assertEquals("Pelo menos 2 letras.", fieldError(d));
        type(d, R.id.dialog_field1, " A ");
        confirm(d);
        assertEquals("Pelo menos 2 letras.", fieldError(d));
        assertTrue(d.isShowing());
        assertFalse(requested("POST /eu/nome"));
        assertEquals("Ana", ana().getString("nome"));
    }

    @Test
    public void tvCodeMustHaveSixCharactersAndBeKnown() throws Exception {
        signIn();
        AccountActivity a = account();
        row(a, "Conectar uma TV").performClick();
        AlertDialog d = dialog();
        // Five characters fail on the device before any request is sent. Six unknown characters do
        // reach the backend, and its rejection appears in the same field.
        type(d, R.id.dialog_field1, "ABC12");
        confirm(d);
        assertEquals("O código tem 6 letras/números.", fieldError(d));
        assertFalse(requested("POST /tv/aprovar"));
        type(d, R.id.dialog_field1, "ZZZZZZ");
        confirm(d);
        AppRun.waitUntil(() -> "Código inválido ou expirado. Confira o código na TV.".equals(fieldError(d)));
        assertTrue(d.isShowing());
    }

    @Test
    public void deleteAccountRejectsAWrongOrEmptyPassword() throws Exception {
        signIn();
        AccountActivity a = account();
        row(a, "Excluir conta").performClick();
        AlertDialog d = dialog();
        // An empty password fails on the device. A wrong one is rejected by the backend, which
        // leaves the token and the user in place.
        confirm(d);
        assertEquals("Informe sua senha.", fieldError(d));
        assertFalse(requested("POST /eu/excluir"));
        type(d, R.id.dialog_field1, "errada");
        confirm(d);
        AppRun.waitUntil(() -> "Senha incorreta.".equals(fieldError(d)));
        assertTrue(d.isShowing());
        assertNotNull(prefs().getString("token", null));
        assertEquals(1, be.data.getJSONArray("usuarios").length());
    }

    @Test
    public void failedRequestsShowTheMessageWithRetry() throws Exception {
        signIn();
        int port = Integer.parseInt(be.baseUrl().substring(be.baseUrl().lastIndexOf(':') + 1));
        // Stopped before the screens open, so their first loads fail and show the offline message
        // with a retry button.
        be.stop();
        DevicesActivity d = open(DevicesActivity.class);
        HistoryActivity h = open(HistoryActivity.class);
        String offline = "Sem conexão com o servidor. Verifique a internet e tente de novo.";
        AppRun.waitUntil(() -> AppRun.texts(d).contains(offline) && AppRun.texts(h).contains(offline));
        assertEquals(View.VISIBLE, d.findViewById(R.id.status_retry).getVisibility());
        // After the restart, pressing each screen's retry button must reload the data and remove
        // the offline message.
        be.start(port);
        d.findViewById(R.id.status_retry).performClick();
        h.findViewById(R.id.status_retry).performClick();
        AppRun.waitUntil(() -> ((ViewGroup) d.findViewById(R.id.devices_list)).getChildCount() == 1 && h.adapter.getItemCount() == 2);
        assertFalse(AppRun.texts(d).contains(offline));
        assertFalse(AppRun.texts(h).contains(offline));
    }
}
