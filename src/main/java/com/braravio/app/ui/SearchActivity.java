/*
 * Searches the catalog with two input modes. On TV, an on-screen key grid writes into queryBuffer,
 * which queryView displays. Elsewhere, a text field sits inside a restyled TextInputLayout.
 * runSearch skips repeated text, shows recent searches and trending titles for queries under two
 * characters, and otherwise starts a background query. setQuery calls it directly, while
 * scheduleSearch posts a UiTask after a 450 ms delay. Voice search goes through speechLauncher and
 * is offered only when some activity can handle the speech intent. onPause saves the current query
 * to the recent list when resultCount is positive.
 */
package com.braravio.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

import unnamed.AccessCheck;
import unnamed.AppActionTask;
import unnamed.AppShellActivity;
import unnamed.AppTaskFactory;
import unnamed.BackgroundExecutor;
import unnamed.ContentAdapter;
import unnamed.EditorActionListener;
import unnamed.ExecuteTaskCallback;
import unnamed.KeyPadListener;
import unnamed.MultiCallback;
import unnamed.MultiTypeHandler;
import unnamed.PosterGrid;
import unnamed.PosterGridAdapter;
import unnamed.QueryTask;
import unnamed.QueryTextWatcher;
import unnamed.ActivityTask;
import unnamed.RetryPostRunnable;
import unnamed.ChipAdapter;
import unnamed.UiTask;

/** Busca: caixa + grade de resultados; no TV, teclado virtual próprio por D-pad; grade adaptativa; voz. */
public class SearchActivity extends AppShellActivity {

    public static final int STATE_NONE;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This field holds the TV-mode query text; text set through setQuery is lowercased with the
     * pt-BR locale before it is stored.
     */
    public final StringBuilder queryBuffer = new StringBuilder();
    /**
     * This is the last query sent to the background search. showRecent resets it to "", so the
     * same text typed again later counts as new.
     */
    public String currentQuery = "";
    /**
     * Reset to 0 for each new search and in showRecent. onPause saves the query only while this is
     * above 0.
     */
    public int resultCount;
    public boolean isTv;
    public boolean voiceActive;

    public EditText searchInput;
    public TextView queryView;
    public RecyclerView gridView;
    public PosterGridAdapter resultAdapter;
    /**
     * Stays null until loaded, then showRecent reuses it instead of starting another fetch.
     */
    public ArrayList trending;
    public ActivityResultLauncher speechLauncher;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTv = AccessCheck.isTv(this);
        // The launcher is registered here so that startVoiceSearch can launch it later.
        speechLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityTask(this, 27));

        if (isTv) {
            setContentView(R.layout.activity_search_tv);
            updateNavigation(R.id.nav_search);
            queryView = findViewById(R.id.search_query);
            RecyclerView keys = findViewById(R.id.search_keys);
            keys.setLayoutManager(new GridLayoutManager(this, 6));
            keys.setAdapter(new ContentAdapter(this, 4));
            findViewById(R.id.search_space).setOnClickListener(new KeyPadListener(this, 2));
            findViewById(R.id.search_backspace).setOnClickListener(new KeyPadListener(this, 3));
            findViewById(R.id.search_clear).setOnClickListener(new KeyPadListener(this, 4));
            View voice = findViewById(R.id.search_voice);
            // The voice key is hidden when no activity resolves the speech intent.
            if (createSpeechIntent().resolveActivity(getPackageManager()) != null) {
                voice.setOnClickListener(new KeyPadListener(this, 0));
            } else {
                voice.setVisibility(View.GONE);
            }
        } else {
            setContentView(R.layout.activity_catalog);
            updateNavigation(R.id.nav_search);
            ((TextView) findViewById(R.id.catalog_title)).setText("Buscar");
            findViewById(R.id.search_box).setVisibility(View.VISIBLE);
            searchInput = findViewById(R.id.search_input);
            searchInput.addTextChangedListener(new QueryTextWatcher(this, 2));
            searchInput.setOnEditorActionListener(new EditorActionListener(this, 1));
            final com.google.android.material.textfield.TextInputLayout box = findViewById(R.id.search_box);
            if (createSpeechIntent().resolveActivity(getPackageManager()) != null) {
                box.setEndIconOnClickListener(new KeyPadListener(this, 1));
            } else {
                box.setEndIconVisible(false);
            }
            // The radius is in pixels, kept as a float so it can be compared directly with each
            // corner's resolved size.
            float fieldRadius = AccessCheck.dp(this, 28);
            // Arredonda os quatro cantos da caixa.
            box.setBoxCornerRadii(fieldRadius, fieldRadius, fieldRadius, fieldRadius);
            box.setBoxBackgroundColor(0x1AFFFFFF);
            // The stroke keeps accent_soft's RGB and forces alpha to 0x80. For example, 0xFF66AAFF
            // becomes 0x8066AAFF.
            box.setBoxStrokeColorStateList(ColorStateList.valueOf((getColor(R.color.accent_soft) & 0x00FFFFFF) | 0x80000000));
            box.setStartIconDrawable(R.drawable.ic_search);
            box.setStartIconTintList(ColorStateList.valueOf(getColor(R.color.accent_soft)));
            box.setHintEnabled(false);
            searchInput.setHint("Nome do anime");
            searchInput.setHintTextColor(getColor(R.color.subtle));
            searchInput.requestFocus();
        }

        gridView = findViewById(R.id.grid);
        // 400 dp is taken off the width on TV. The adapter then gets that width minus 20 dp,
        // floored at 200 dp. For example, 1920 px at density 2 gives 1920 - 800 - 40 = 1080 px.
        int width = getResources().getDisplayMetrics().widthPixels - (isTv ? AccessCheck.dp(this, 400) : 0);
        resultAdapter = new PosterGridAdapter(
                PosterGrid.setupColumns(this, gridView, Math.max(AccessCheck.dp(this, 200), width - AccessCheck.dp(this, 20))),
                false);
        gridView.setAdapter(resultAdapter);
        // Posting to the grid's queue makes this run after onCreate returns rather than during it.
        gridView.post(new RetryPostRunnable(gridView, this, resultAdapter));

        ((RecyclerView) findViewById(R.id.chips)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        showRecent();
    }

    /** Teclas de busca ou de voz do aparelho abrem a busca por voz. */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys are consumed only when voice recognition is available; otherwise they get the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_VOICE_ASSIST)
                && createSpeechIntent().resolveActivity(getPackageManager()) != null) {
            startVoiceSearch();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** No TV, a seta para a direita a partir da barra de navegação leva à primeira tecla do teclado virtual. */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The parent chain of the focused view is walked up to find nav_bar. If the focus lies
        // inside it, focus moves to the first key. If that key is missing or refuses focus, the
        // loop breaks and the event gets default handling.
        if (isTv && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            View focus = getCurrentFocus();
            View nav = findViewById(R.id.nav_bar);
            if (focus != null && nav != null) {
                View cursor = focus;
                while (cursor != null) {
                    if (cursor == nav) {
                        View firstKey = ((RecyclerView) findViewById(R.id.search_keys)).getChildAt(0);
                        if ((firstKey != null && firstKey.requestFocus())) return true;
                        break;
                    }
                    // The walk ends at the first parent that is not a View, which stops it at the
                    // top of the hierarchy.
                    cursor = cursor.getParent() instanceof View ? (View) cursor.getParent() : null;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public static Intent createSpeechIntent() {
        // The method is static and builds a fresh intent each time, so the same extras (free-form
        // model, pt-BR, prompt) are used for both the availability checks and the launch.
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pt-BR")
                .putExtra(RecognizerIntent.EXTRA_PROMPT, "Diga o nome do anime");
    }

    public final String currentQueryText() {
        String value = isTv ? queryBuffer.toString() : searchInput.getText().toString();
        // Trimming means surrounding spaces never change the query or defeat the repeat check in
        // runSearch.
        return value.trim();
    }

    /** Cancela a pendência, se houver, e agenda a busca para daqui a 450 ms. */
    public final void scheduleSearch() {
        // This also removes every other callback on this handler. Keystrokes less than 450 ms
        // apart keep pushing the post back, so typing at 200 ms intervals fires only once, 450 ms
        // after the last key.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new UiTask(this, 4), 450);
    }

    public final void runSearch() {
        String query = currentQueryText();
        if (query.equals(currentQuery)) return;
        // showRecent resets currentQuery to "", so shortening the text below 2 characters and
        // retyping the previous query runs it again.
        if (query.length() < 2) {
            showRecent();
            return;
        }
        // currentQuery is set before the task starts, so repeated calls with the same text during
        // loading are ignored.
        currentQuery = query;
        resultCount = 0;
        findViewById(R.id.chips).setVisibility(View.GONE);
        findViewById(R.id.grid_label).setVisibility(View.GONE);
        showLoading();
        MultiCallback callback = new MultiCallback(this, 10, query);
        BackgroundExecutor.execute(new QueryTask(query, 10), callback);
    }

    public final void setQuery(String text) {
        if (isTv) {
            queryBuffer.setLength(0);
            // Only the TV buffer is lowercased; text mode keeps the given case.
            queryBuffer.append(text.toLowerCase(Locale.forLanguageTag("pt-BR")));
            queryView.setText(queryBuffer);
        } else {
            searchInput.setText(text);
            searchInput.setSelection(searchInput.getText().length());
        }
        // The pending debounce is cancelled so it cannot fire a second search after this immediate
        // one.
        handler.removeCallbacksAndMessages(null);
        runSearch();
    }

    public final void showRecent() {
        currentQuery = "";
        resultCount = 0;
        ArrayList<String> history = MovixApp.instance.appState.getRecentSearches();
        RecyclerView chips = findViewById(R.id.chips);
        if (history.isEmpty()) {
            chips.setVisibility(View.GONE);
        } else {
            // A copy is made so that adding the "Limpar recentes" chip at the end leaves the
            // history list, which AppActionTask also receives, without that entry.
            ArrayList<String> options = new ArrayList<>(history);
            options.add("Limpar recentes");
            ChipAdapter adapter = new ChipAdapter(new AppActionTask(this, history, chips, 4));
            adapter.setItems(-1, options);
            chips.setAdapter(adapter);
            chips.setVisibility(View.VISIBLE);
        }
        // When trending is already cached it is shown at once; only the first visit fetches it.
        if (trending != null) {
            showTrending();
            return;
        }
        BackgroundExecutor.execute(new AppTaskFactory(13), new ExecuteTaskCallback(this, 17));
    }

    public final void showTrending() {
        TextView label = findViewById(R.id.grid_label);
        // An empty trending list falls back to the minimum-length prompt, with the label hidden
        // and the grid cleared.
        if (trending.isEmpty()) {
            label.setVisibility(View.GONE);
            resultAdapter.setItems(new ArrayList<>());
            showMessage("Digite pelo menos 2 letras.", null);
        } else {
            label.setText("Em alta");
            label.setVisibility(View.VISIBLE);
            resultAdapter.setItems(trending);
            hideStatusView();
        }
    }

    @Override
    public final void showMessage(String text, Runnable onRetry) {
        ((TextView) findViewById(R.id.status_retry)).setText(R.string.action_retry);
        super.showMessage(text, onRetry);
    }

    public final void startVoiceSearch() {
        try {
            speechLauncher.launch(createSpeechIntent());
        } catch (RuntimeException e) {
            AccessCheck.showToast(this, "Busca por voz indisponível neste aparelho.");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (resultCount > 0) {
            // Guarda a busca no início das recentes, sem repetições, até 8 itens.
            MultiTypeHandler state = MovixApp.instance.appState;
            String query = currentQuery.trim();
            if (query.length() >= 2) {
                ArrayList<String> recent = state.getRecentSearches();
                // The loop runs backwards so removals don't skip entries. The match ignores case,
                // so saving "Naruto" removes an older "naruto".
                for (int i = recent.size() - 1; i >= 0; i--) {
                    if (recent.get(i).equalsIgnoreCase(query)) {
                        recent.remove(i);
                    }
                }
                // The query goes to the front, and the oldest entries are dropped past 8. For
                // example, 8 saved entries plus a new query makes 9, and the last one is removed.
                recent.add(0, query);
                while (recent.size() > 8) {
                    recent.remove(recent.size() - 1);
                }
                ((SharedPreferences) state.target).edit().putString("recent_searches", new JSONArray(recent).toString()).apply();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the handler stops a debounced search from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final int getStatusLayoutId() {
        return 1;
    }
}
