/*
 * Tests the browse screens against the stub backend. setUp starts a fresh backend before every
 * test, and signIn stores either a guest session or a signed-in profile. Each test then builds an
 * activity with Robolectric and polls its public fields or visible texts through AppRun.waitUntil
 * until replies from worker threads reach the main looper. The backend's request log is the shared
 * record the assertions check, matched by prefix in count and requested. Tests edit the backend's
 * data, or stop and restart it mid-test, to reach empty, quota and offline cases. layout,
 * pickOption and debounce drive the main looper so list rows exist, dialog options can be clicked
 * and delayed input handlers fire.
 */
package com.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.CommentsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.MyListActivity;
import com.braravio.app.ui.RequestsActivity;
import com.braravio.app.ui.SearchActivity;
import com.braravio.app.ui.StartActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityTask;
import unnamed.MediaTitle;

/** Browse screens against the stand-in backend: catalog, search, my list, details, comments, requests. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    @Before
    public void setUp() throws Exception {
        // startBackend stops any earlier backend and builds a new one, so stops made in one test
        // do not carry into the next.
        AppRun.startBackend();
    }

    /**
     * Takes a token straight from the auth endpoint through the app's own client and stores it
     * with the guest flag and profile id. commit writes synchronously, so the launcher run by
     * startApp already sees them. A second call replaces the earlier session.
     */
    private static void signIn(boolean guest) throws Exception {
        JSONObject reply = guest
                ? MovixApp.instance.apiClient.request("POST", "/auth/convidado", new JSONObject())
                : MovixApp.instance.apiClient.request("POST", "/auth/google", new JSONObject().put("idToken", "standin.stand-in-client-id.ana-google-id"));
        ((SharedPreferences) MovixApp.instance.appState.target).edit().putString("token", reply.getString("token"))
                .putBoolean("guest", guest).putString("profile_id", guest ? "p-convidado" : "p-ana").commit();
        AppRun.startApp();
    }

    /**
     * Without a measure and layout pass the RecyclerViews have no children. Tests call this before
     * using getChildAt on a list, and the idle lets pending binds and posts run.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickOption(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Climbs three parents from the first option's label to the view holding all option rows,
        // so index selects the nth row. This depends on that fixed nesting in the option dialog's
        // layout.
        ViewGroup list = (ViewGroup) dialog.findViewById(R.id.option_label).getParent().getParent().getParent();
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves only the looper's clock forward half a second, no real time, so delayed callbacks such
     * as typed-query debounce run now.
     */
    private static void debounce() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static final String OFFLINE = "Sem conexão com o servidor. Verifique a internet e tente de novo.";

    /**
     * Matching is by prefix, so "GET /pedidos" also counts "GET /pedidos/busca" lines. One test
     * subtracts the two counts for that reason.
     */
    private static long count(String prefix) {
        synchronized (AppRun.backend.log) {
            return AppRun.backend.log.stream().filter(l -> l.startsWith(prefix)).count();
        }
    }

    /**
     * An empty list gives null instead of failing, so the result can be compared inside a wait
     * condition.
     */
    private static String title(ViewGroup list) {
        return list.getChildCount() == 0 ? null : ((TextView) list.getChildAt(0).findViewById(R.id.episode_title)).getText().toString();
    }

    private static boolean requested(String prefix) {
        synchronized (AppRun.backend.log) {
            return AppRun.backend.log.stream().anyMatch(l -> l.startsWith(prefix));
        }
    }

    @Test
    public void catalogPagesGenresAndSort() throws Exception {
        signIn(true);
        CatalogActivity a = Robolectric.buildActivity(CatalogActivity.class, new Intent().putExtra("tipo", "serie")).setup().get();
        // Waits for the first page before layout, so the layout pass sees a grid that has items.
        AppRun.waitUntil(() -> a.gridAdapter.items.size() > 0);
        layout(a);
        assertEquals("s-piratas", a.heroId);
        // Once the grid is laid out it asks for page 2 by itself; the offline test clears the
        // scroll listeners to stop this. With both pages loaded the grid holds 11 items.
        AppRun.waitUntil(() -> a.page == 2 && !a.loading);
        assertEquals(11, a.gridAdapter.items.size());
        AppRun.waitUntil(() -> ((RecyclerView) a.findViewById(R.id.chips)).getAdapter().getItemCount() > 1);
        // The genre is added straight into the screen's set, and reload refetches with it; one
        // series matches.
        a.selectedGenres.add("Esporte");
        a.reload();
        AppRun.waitUntil(() -> !a.loading);
        assertEquals(1, a.gridAdapter.items.size());
        a.findViewById(R.id.catalog_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The option at index 3 shows up as ordem=avaliados in the request.
        pickOption(3);
        AppRun.waitUntil(() -> requested("GET /catalogo?tipo=serie&ordem=avaliados"));
        // A newly built catalog for the same type starts with sortIndex 3, which shows the pick
        // outlives the activity.
        assertEquals(3, Robolectric.buildActivity(CatalogActivity.class, new Intent().putExtra("tipo", "serie")).setup().get().sortIndex);
    }

    @Test
    public void switchingTheAppOffSendsARunningScreenBackToStart() throws Exception {
        signIn(false);
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-titas")).setup().get();
        AppRun.waitUntil(() -> d.contentKey != null);
        // The flag is flipped only after the details have loaded, so only the next request sees
        // the off status.
        AppRun.backend.data.getJSONObject("status").put("ativo", false);
        d.findViewById(R.id.details_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a rating is what sends that next request.
        pickOption(0);
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(d).getNextStartedActivity()) != null);
        assertEquals(StartActivity.class.getName(), next[0].getComponent().getClassName());
        // The mask isolates the two flags and requires both, so the start screen opens in a
        // cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void homeCollectionRowTitlesOpenTheirCollections() throws Exception {
        signIn(true);
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the last row's title, which means the rows have been built.
        AppRun.waitUntil(() -> AppRun.texts(h).contains("Esporte e música"));
        // Every id shown must be among these, but neither count nor order is fixed.
        assertTrue(List.of("f-viagem", "f-castelo", "f-tumulo", "f-akira", "s-detetive", "s-alquimia", "s-piratas").containsAll(collection(h, "Clássicos")));
        assertTrue(requested("GET /colecoes/c-classicos"));
        // Sorted because the collection's order is not asserted.
        assertEquals(List.of("s-idol", "s-volei"), collection(h, "Esporte e música").stream().sorted().toList());
    }

    private static List<String> collection(HomeActivity h, String name) {
        ViewGroup rows = h.findViewById(R.id.home_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Clicks every row label with that text, not only the first.
            if (rows.getChildAt(i) instanceof TextView && ((TextView) rows.getChildAt(i)).getText().toString().equals(name)) rows.getChildAt(i).performClick();
        }
        // follow waits for the home screen to start the collection screen and then builds it.
        CatalogActivity c = AppRun.follow(h);
        AppRun.waitUntil(() -> c.gridAdapter.items.size() > 0);
        assertEquals(name, ((TextView) c.findViewById(R.id.catalog_title)).getText().toString());
        List<String> ids = new ArrayList<>();
        for (Object t : c.gridAdapter.items) ids.add(((MediaTitle) t).mediaId);
        return ids;
    }

    @Test
    public void searchTrendingVoiceRecentAndRequest() throws Exception {
        signIn(false);
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRun.waitUntil(() -> s.trending != null && !s.trending.isEmpty());
        ArrayList<String> spoken = new ArrayList<>();
        spoken.add("Lâmina");
        // Hands a speech result straight to the screen's ActivityTask with request code 27, in the
        // shape a recognizer reply has, without running any recognizer.
        new ActivityTask(s, 27).onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken)));
        AppRun.waitUntil(() -> s.resultCount == 1);
        // The paused screen's query then shows as a chip on the next search screen, built below.
        s.onPause();
        SearchActivity t = Robolectric.buildActivity(SearchActivity.class).setup().get();
        layout(t);
        RecyclerView chips = t.findViewById(R.id.chips);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // The first chip holds the spoken query and gives the same single result.
        chips.getChildAt(0).performClick();
        AppRun.waitUntil(() -> t.resultCount == 1);
        ((EditText) t.findViewById(R.id.search_input)).setText("estrela cadente");
        debounce();
        // With no matches the status view is fully opaque, and its button appears once the reply
        // is in.
        assertEquals(1f, t.statusView.getAlpha(), 0f);
        AppRun.waitUntil(() -> t.findViewById(R.id.status_retry).getVisibility() == View.VISIBLE);
        // For a failed search this button opens the requests screen rather than retrying.
        t.findViewById(R.id.status_retry).performClick();
        RequestsActivity r = AppRun.follow(t);
        // Lets the requests screen's own debounced search run.
        debounce();
        ViewGroup list = r.findViewById(R.id.requests_list);
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // One request made from the row leaves 2.
        AppRun.waitUntil(() -> r.remainingRequests == 2);
        // The row's label changes once the request is accepted.
        assertEquals("✓ Você já pediu", ((TextView) list.getChildAt(0).findViewById(R.id.episode_code)).getText().toString());
        // Two more requests through the API leave none, so a screen built afterwards shows the
        // used-up message.
        MovixApp.instance.apiClient.request("POST", "/pedidos", new JSONObject().put("id", "p-samurai"));
        MovixApp.instance.apiClient.request("POST", "/pedidos", new JSONObject().put("id", "p-dragao"));
        RequestsActivity q = Robolectric.buildActivity(RequestsActivity.class).setup().get();
        AppRun.waitUntil(() -> q.remainingRequests == 0);
        assertTrue(((TextView) q.findViewById(R.id.requests_info)).getText().toString().startsWith("Você já usou seus pedidos"));
    }

    /**
     * The television qualifier gives the search screen an on-screen grid of 36 keys.
     */
    @Test
    @Config(qualifiers = "television")
    public void tvKeyPadSearch() throws Exception {
        signIn(true);
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        layout(s);
        RecyclerView keys = s.findViewById(R.id.search_keys);
        assertEquals(36, keys.getAdapter().getItemCount());
        // Keys 11, 0 and 12 type the letters of "lam", as the final assertion shows.
        keys.getChildAt(11).performClick();
        keys.getChildAt(0).performClick();
        keys.getChildAt(12).performClick();
        debounce();
        AppRun.waitUntil(() -> s.resultCount == 1);
        assertEquals("lam", ((TextView) s.findViewById(R.id.search_query)).getText().toString());
    }

    @Test
    public void myListChipsAndEmptyState() throws Exception {
        signIn(false);
        MyListActivity m = Robolectric.buildActivity(MyListActivity.class).setup().get();
        // The profile's list starts empty, and the empty state shows the status button.
        AppRun.waitUntil(() -> m.findViewById(R.id.status_retry).getVisibility() == View.VISIBLE);
        MovixApp.instance.apiClient.request("POST", "/minha-lista", new JSONObject().put("id", "s-aldeia"));
        MovixApp.instance.apiClient.request("POST", "/minha-lista", new JSONObject().put("id", "f-nome"));
        MyListActivity n = Robolectric.buildActivity(MyListActivity.class).setup().get();
        // A new screen is built after the two POSTs so it loads both items.
        AppRun.waitUntil(() -> n.items.size() == 2);
        layout(n);
        RecyclerView chips = n.findViewById(R.id.chips);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // The chip at index 2 narrows the two items to one. The choice is saved as filtro 2 in the
        // screen's own preferences file.
        chips.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, n.gridAdapter.items.size());
        assertEquals(2, n.getSharedPreferences("movix_minha_lista", 0).getInt("filtro", 0));
    }

    @Test
    public void detailsActions() throws Exception {
        signIn(false);
        // Marks this episode done before the screen opens, so it starts on s-titas-t2e4 with that
        // episode's list of 12.
        MovixApp.instance.apiClient.request("POST", "/titulos/s-titas/progresso", new JSONObject().put("episodio", "s-titas-t2e3").put("concluido", true));
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-titas")).setup().get();
        AppRun.waitUntil(() -> d.contentKey != null);
        layout(d);
        assertEquals("s-titas-t2e4", d.currentEpisodeId);
        assertEquals(12, d.seasonEpisodes.size());
        ((RecyclerView) d.findViewById(R.id.details_seasons)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, d.seasonEpisodes.size());
        assertEquals("3|s-titas-t2e4", d.getSharedPreferences("movix_temporadas", 0).getString(d.buildCacheKey(), null));
        d.findViewById(R.id.details_favorite).performClick();
        AppRun.waitUntil(() -> requested("POST /minha-lista"));
        d.findViewById(R.id.details_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickOption(0);
        AppRun.waitUntil(() -> requested("POST /titulos/s-titas/avaliacao"));
        Dialog rateDialog = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.details_report).performClick();
        // Without this wait pickOption could still find the rating dialog and click one of its
        // options.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != rateDialog);
        pickOption(1);
        AppRun.waitUntil(() -> "Obrigado! Vamos verificar o problema.".equals(ShadowToast.getTextOfLatestToast()));
        ViewGroup rows = d.findViewById(R.id.details_episodes);
        // After the season switch the rows belong to the chosen season, so the first row is
        // s-titas-t3e1.
        rows.getChildAt(0).findViewById(R.id.episode_watched).performClick();
        AppRun.waitUntil(() -> d.progressByEpisode.has("s-titas-t3e1"));
        rows.getChildAt(1).performClick();
        // startActivity is recorded during the click itself, so no wait is needed before reading
        // the intent.
        Intent play = shadowOf(d).getNextStartedActivity();
        assertEquals("s-titas-t3e2", play.getStringExtra("episodio"));
        d.findViewById(R.id.details_comments).performClick();
        assertEquals("s-titas", shadowOf(d).getNextStartedActivity().getStringExtra("titulo"));
    }

    @Test
    public void longSeasonJumpToEpisode() throws Exception {
        signIn(true);
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-aldeia")).setup().get();
        AppRun.waitUntil(() -> d.contentKey != null);
        layout(d);
        ViewGroup rows = d.findViewById(R.id.details_episodes);
        // A long season shows 30 rows at first and a footer for jumping ahead.
        assertEquals(30, rows.getChildCount());
        assertNotNull(d.footerText);
        d.footerText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The jump option at index 2 extends the list to 65 rows.
        pickOption(2);
        assertEquals(65, rows.getChildCount());
    }

    @Test
    public void commentsPostReplyLikeSortReport() throws Exception {
        signIn(false);
        CommentsActivity c = Robolectric.buildActivity(CommentsActivity.class, new Intent().putExtra("titulo", "s-lamina").putExtra("nome", "Lâmina")).setup().get();
        // A default order puts cm4 first, which the like and reply below depend on.
        AppRun.waitUntil(() -> c.comments.size() == 4);
        layout(c);
        RecyclerView list = c.findViewById(R.id.comments_list);
        list.getChildAt(0).findViewById(R.id.comment_like).performClick();
        AppRun.waitUntil(() -> requested("POST /comentarios/cm4/curtir"));
        // Reply mode targets cm4, so the sent text becomes a child placed right after it and
        // totalCount goes from 4 to 5.
        list.getChildAt(0).findViewById(R.id.comment_reply).performClick();
        ((EditText) c.findViewById(R.id.comments_input)).setText("Resposta!");
        c.findViewById(R.id.comments_send).performClick();
        AppRun.waitUntil(() -> c.totalCount == 5);
        assertEquals("cm4", c.comments.get(1).parentId);
        c.findViewById(R.id.comments_sort_likes).performClick();
        // The logged request alone is not enough; loading must also be false so the new order is
        // applied.
        AppRun.waitUntil(() -> requested("GET /titulos/s-lamina/comentarios?ordem=curtidos") && !c.loading);
        assertEquals("cm3", c.comments.get(0).id);
        // The reload rebinds the list, so layout runs again before its children are used.
        layout(c);
        list.getChildAt(0).findViewById(R.id.comment_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The option at index 2 in the comment menu reports it.
        pickOption(2);
        AppRun.waitUntil(() -> requested("POST /comentarios/cm3/denunciar"));
    }

    @Test
    public void searchUnderTwoLettersShowsTrendingWithoutRequest() throws Exception {
        signIn(true);
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppRun.waitUntil(() -> s.trending != null && !s.trending.isEmpty());
        TextView label = s.findViewById(R.id.grid_label);
        EditText input = s.findViewById(R.id.search_input);
        // Blank input and " l " both trim to fewer than 2 letters, so no search is sent and
        // trending stays under the label.
        input.setText("   ");
        debounce();
        input.setText(" l ");
        debounce();
        assertEquals(0, count("GET /busca"));
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Em alta", label.getText().toString());
        assertEquals(s.trending.size(), s.resultAdapter.items.size());
        input.setText("lâmina");
        debounce();
        AppRun.waitUntil(() -> s.resultCount == 1);
        // Trailing spaces trim to the same query, so the count stays at 1.
        input.setText("lâmina  ");
        debounce();
        assertEquals(1, count("GET /busca"));
        // Clearing restores trending from memory; /inicio is requested only once.
        input.setText("");
        debounce();
        assertEquals(0, s.resultCount);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(s.trending.size(), s.resultAdapter.items.size());
        assertEquals(1, count("GET /inicio"));
        // After a clear the same query is sent again, giving a second /busca.
        input.setText("lâmina");
        debounce();
        AppRun.waitUntil(() -> count("GET /busca") == 2);
    }

    @Test
    public void failedLoadsShowTheMessageWithRetry() throws Exception {
        signIn(true);
        // The port is kept so the backend can restart at the address the app's client already
        // uses.
        int port = Integer.parseInt(AppRun.backend.baseUrl().substring(AppRun.backend.baseUrl().lastIndexOf(':') + 1));
        AppRun.backend.stop();
        CatalogActivity a = Robolectric.buildActivity(CatalogActivity.class, new Intent().putExtra("tipo", "serie")).setup().get();
        MyListActivity m = Robolectric.buildActivity(MyListActivity.class).setup().get();
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hint text shows that the search screen has finished starting before input is typed.
        AppRun.waitUntil(() -> AppRun.texts(s).contains("Digite pelo menos 2 letras."));
        ((EditText) s.findViewById(R.id.search_input)).setText("lâmina");
        debounce();
        AppRun.waitUntil(() -> AppRun.texts(a).contains(OFFLINE) && AppRun.texts(m).contains(OFFLINE) && AppRun.texts(s).contains(OFFLINE));
        assertEquals(View.VISIBLE, a.findViewById(R.id.status_retry).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.status_retry).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.status_retry).getVisibility());
        assertEquals(0, a.gridAdapter.items.size());
        // A failed search leaves currentQuery empty, so retry sends it again.
        assertEquals("", s.currentQuery);
        AppRun.backend.start(port);
        // Stops the grid fetching page 2 after layout, so page stays 1 and holds 7 items after
        // retry.
        a.grid.clearOnScrollListeners();
        a.findViewById(R.id.status_retry).performClick();
        m.findViewById(R.id.status_retry).performClick();
        s.findViewById(R.id.status_retry).performClick();
        AppRun.waitUntil(() -> a.page == 1 && !a.loading && s.resultCount == 1 && AppRun.texts(m).contains("Sua lista está vazia"));
        assertEquals(7, a.gridAdapter.items.size());
        assertTrue(requested("GET /catalogo?tipo=serie&ordem=populares&pagina=1"));
        assertTrue(requested("GET /minha-lista"));
        assertFalse(AppRun.texts(a).contains(OFFLINE));
        assertFalse(AppRun.texts(m).contains(OFFLINE));
        assertFalse(AppRun.texts(s).contains(OFFLINE));
        AppRun.backend.stop();
        // Fails while content is shown: a toast appears, page and items stay as they were and no
        // status message is shown.
        a.loadPage(2);
        AppRun.waitUntil(() -> !a.loading);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.page);
        assertEquals(7, a.gridAdapter.items.size());
        assertFalse(AppRun.texts(a).contains(OFFLINE));
    }

    @Test
    public void emptyCatalogStatus() throws Exception {
        signIn(true);
        CatalogActivity a = Robolectric.buildActivity(CatalogActivity.class, new Intent().putExtra("tipo", "filme")).setup().get();
        // No film has this genre, so the filtered page is empty and the empty status shows.
        a.selectedGenres.add("Esporte");
        a.reload();
        AppRun.waitUntil(() -> !a.loading && AppRun.texts(a).contains("Nenhum título encontrado"));
        assertTrue(requested("GET /catalogo?tipo=filme&ordem=populares&pagina=1&genero=Esporte"));
        assertEquals(0, a.gridAdapter.items.size());
        // Keeping only series entries leaves no films at all, which gives a different message and
        // hides the hero.
        JSONArray all = AppRun.backend.data.getJSONArray("titulos"), series = new JSONArray();
        for (int i = 0; i < all.length(); i++) if ("serie".equals(all.getJSONObject(i).getString("tipo"))) series.put(all.getJSONObject(i));
        AppRun.backend.data.put("titulos", series);
        CatalogActivity b = Robolectric.buildActivity(CatalogActivity.class, new Intent().putExtra("tipo", "filme")).setup().get();
        AppRun.waitUntil(() -> AppRun.texts(b).contains("Filmes de anime em breve"));
        assertEquals(View.GONE, b.findViewById(R.id.catalog_hero).getVisibility());
    }

    @Test
    public void pickingTheCurrentSortDoesNotReload() throws Exception {
        signIn(true);
        CatalogActivity a = Robolectric.buildActivity(CatalogActivity.class, new Intent().putExtra("tipo", "filme")).setup().get();
        AppRun.waitUntil(() -> a.page == 1 && !a.loading);
        // generation is unchanged only if no reload started.
        int generation = a.generation;
        a.findViewById(R.id.catalog_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the sort already in use, so nothing is fetched and ordem_filme is never
        // stored.
        pickOption(0);
        assertEquals(generation, a.generation);
        assertEquals(6, a.gridAdapter.items.size());
        assertEquals(1, count("GET /catalogo"));
        assertNull(a.getSharedPreferences("catalogo", 0).getString("ordem_filme", null));
    }

    @Test
    public void requestsBlankOrOneLetterQueryShowsMyRequestsWithoutSearch() throws Exception {
        signIn(false);
        MovixApp.instance.apiClient.request("POST", "/pedidos", new JSONObject().put("id", "p-samurai"));
        // A blank consulta counts as no query, so the screen lists the user's requests.
        RequestsActivity r = Robolectric.buildActivity(RequestsActivity.class, new Intent().putExtra("consulta", "   ")).setup().get();
        ViewGroup list = r.findViewById(R.id.requests_list);
        AppRun.waitUntil(() -> list.getChildCount() == 1 && r.remainingRequests == 2);
        // This prefix also matches searches, so a count of 1 proves no search was sent.
        assertEquals(1, count("GET /pedidos"));
        TextView label = r.findViewById(R.id.requests_label);
        assertEquals("Seus pedidos", label.getText().toString());
        r.queryInput.setText("estrela cadente");
        debounce();
        // Waits until the search results have replaced the user's request row.
        AppRun.waitUntil(() -> count("GET /pedidos/busca") == 1 && list.getChildCount() == 1 && !"Samurai de Papel (2019)".equals(title(list)));
        // Both "e" and the same query with a trailing space leave the search count at 1.
        r.queryInput.setText("e");
        debounce();
        r.queryInput.setText("estrela cadente ");
        debounce();
        assertEquals(1, count("GET /pedidos/busca"));
        assertEquals("Estrela Cadente (2024)", title(list));
        assertEquals("Resultados", label.getText().toString());
        r.queryInput.setText("");
        debounce();
        // The difference rising to 2 means the user's list was fetched a second time after the
        // clear.
        AppRun.waitUntil(() -> count("GET /pedidos") - count("GET /pedidos/busca") == 2 && "Samurai de Papel (2019)".equals(title(list)));
        assertEquals("Seus pedidos", label.getText().toString());
        assertEquals("", r.lastQuery);
    }

    @Test
    public void unknownTitleShowsErrorWithRetryAndLaterFailuresOnlyToast() throws Exception {
        signIn(true);
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-nada")).setup().get();
        AppRun.waitUntil(() -> AppRun.texts(d).contains("Título não encontrado."));
        assertEquals(View.INVISIBLE, d.findViewById(R.id.details_scroll).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.status_retry).getVisibility());
        d.findViewById(R.id.status_retry).performClick();
        // Retry makes a second fetch that fails the same way, and contentKey stays null.
        AppRun.waitUntil(() -> count("GET /titulos/s-nada") == 2 && AppRun.texts(d).contains("Título não encontrado."));
        assertEquals(View.INVISIBLE, d.findViewById(R.id.details_scroll).getVisibility());
        assertEquals(null, d.contentKey);
        ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-cafe")).setup();
        AppRun.waitUntil(() -> c.get().contentKey != null);
        AppRun.backend.stop();
        // The resume reloads with the backend down. Because content is shown, the failure gives
        // only a toast and the scroll view stays visible.
        c.pause().resume();
        AppRun.waitUntil(() -> OFFLINE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.details_scroll).getVisibility());
        assertFalse(AppRun.texts(c.get()).contains(OFFLINE));
    }

    @Test
    public void shortCommentOrNoPermissionSendsNothing() throws Exception {
        signIn(false);
        CommentsActivity c = Robolectric.buildActivity(CommentsActivity.class, new Intent().putExtra("titulo", "s-lamina").putExtra("nome", "Lâmina")).setup().get();
        AppRun.waitUntil(() -> c.comments.size() == 4 && c.canComment);
        EditText input = c.findViewById(R.id.comments_input);
        // Trims to one letter, so nothing is sent and a toast shows instead.
        input.setText("  a  ");
        c.findViewById(R.id.comments_send).performClick();
        assertEquals("Escreva pelo menos 2 letras.", ShadowToast.getTextOfLatestToast());
        input.setText("");
        c.findViewById(R.id.comments_send).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        // Signs in again as a guest, replacing the token in shared preferences.
        signIn(true);
        CommentsActivity g = Robolectric.buildActivity(CommentsActivity.class, new Intent().putExtra("titulo", "s-lamina").putExtra("nome", "Lâmina")).setup().get();
        AppRun.waitUntil(() -> g.comments.size() == 4 && !g.loading);
        ((EditText) g.findViewById(R.id.comments_input)).setText("Muito bom!");
        g.findViewById(R.id.comments_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A guest send does nothing: no toast is added, no request is made and the count stays 4.
        assertFalse(g.sending);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, count("POST /titulos/s-lamina/comentarios"));
        assertEquals(4, g.totalCount);
    }

    @Test
    public void kidsProfileGetsNoComments() throws Exception {
        signIn(false);
        ((SharedPreferences) MovixApp.instance.appState.target).edit().putBoolean("profile_kids", true).commit();
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-lamina")).setup().get();
        AppRun.waitUntil(() -> d.contentKey != null);
        assertEquals(View.GONE, d.findViewById(R.id.details_comments).getVisibility());
        d.findViewById(R.id.details_comments).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
        // Opened directly, the comments screen finishes straight away for this profile.
        assertTrue(Robolectric.buildActivity(CommentsActivity.class, new Intent().putExtra("titulo", "s-lamina")).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Nor does it fetch any comments.
        assertEquals(0, count("GET /titulos/s-lamina/comentarios"));
    }

    @Test
    public void requestWhenQuotaUsedUpKeepsTheRowAndShowsTheQuotaMessage() throws Exception {
        signIn(false);
        MovixApp.instance.apiClient.request("POST", "/pedidos", new JSONObject().put("id", "p-samurai"));
        MovixApp.instance.apiClient.request("POST", "/pedidos", new JSONObject().put("id", "p-dragao"));
        RequestsActivity r = Robolectric.buildActivity(RequestsActivity.class, new Intent().putExtra("consulta", "estrela cadente")).setup().get();
        // Lets the debounced search for the consulta run.
        debounce();
        ViewGroup list = r.findViewById(R.id.requests_list);
        AppRun.waitUntil(() -> list.getChildCount() == 1);
        TextView info = r.findViewById(R.id.requests_info);
        assertEquals("Pesquise e toque para pedir · 1 pedido restante hoje", info.getText().toString());
        // The limit drops to 2 after the screen has counted 1 left, so the tap's request is
        // refused.
        AppRun.backend.data.getJSONObject("pedidosRegras").put("limite", 2);
        View row = list.getChildAt(0);
        row.performClick();
        // Also waits for the row to become clickable again, so its state after the refusal is what
        // gets checked.
        AppRun.waitUntil(() -> r.remainingRequests == 0 && row.isClickable());
        assertEquals("Você já usou seus pedidos de hoje. Pode pedir de novo amanhã.", info.getText().toString());
        assertEquals("+ Toque para pedir", ((TextView) row.findViewById(R.id.episode_code)).getText().toString());
        // Two setup POSTs plus the refused one.
        assertEquals(3, count("POST /pedidos"));
        String token = ((SharedPreferences) MovixApp.instance.appState.target).getString("token", null);
        // The session still holds only the two requests made during setup.
        assertEquals(2, AppRun.backend.sessions.get(token).getJSONArray("pedidos").length());
    }
}
