/*
 * Lets the user search the catalog and request titles that are missing, showing each title's
 * status and the request quota left. The input is wired to a QueryTextWatcher and an
 * EditorActionListener. onQueryChanged skips repeated and one-letter queries, clears the list and
 * starts a background query, and an empty field goes back to resetResults, which loads the
 * starting content instead. addResultView renders a row and bindStatus gives it a label and a tap
 * action. updateInfo and quotaMessage turn remainingRequests, windowDays and retryAt into the
 * header text. The main-thread handler is emptied in onDestroy.
 */
package com.braravio.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.animora.anm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.AccessCheck;
import unnamed.AppShellActivity;
import unnamed.AppTaskFactory;
import unnamed.BackgroundExecutor;
import unnamed.EditorActionListener;
import unnamed.ExecuteTaskCallback;
import unnamed.ExpandTextListener;
import unnamed.JsonFields;
import unnamed.OpenRequestListener;
import unnamed.QueryTask;
import unnamed.QueryTextWatcher;
import unnamed.RequestsClickListener;
import unnamed.TaskWrapper;

/** Pedir anime: pesquisa no catálogo e pede o que não existe. */
public class RequestsActivity extends AppShellActivity {

    public static final int STATE_NONE;
    public EditText queryInput;
    /**
     * Holds a UTC timestamp in yyyy-MM-dd'T'HH:mm:ss form, read by quotaMessage. When it is null
     * or cannot be parsed, the fallback wording is used.
     */
    public String retryAt;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String lastQuery = "";
    /**
     * -1 means the quota is unknown and updateInfo shows the generic hint; 0 switches the header
     * to quotaMessage.
     */
    public int remainingRequests = -1;
    /**
     * This is the length of the quota window in days. 1 and 7 get their own wording, and any other
     * value is spelled out as a number of days.
     */
    public int windowDays = 1;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requests);
        updateNavigation(R.id.nav_search);

        ((TextView) findViewById(R.id.requests_title)).setText("Pedir anime");
        com.google.android.material.textfield.TextInputLayout box = findViewById(R.id.requests_box);
        box.setHint("Nome do anime");
        findViewById(R.id.requests_back).setOnClickListener(new RequestsClickListener(this, 0));
        queryInput = findViewById(R.id.requests_input);
        queryInput.addTextChangedListener(new QueryTextWatcher(this, 1));
        queryInput.setOnEditorActionListener(new EditorActionListener(this, 0));

        // Consulta recebida pelo Intent: preenche o campo.
        String seed = getIntent().getStringExtra("consulta");
        // A blank or whitespace-only extra falls through to resetResults. A non-empty one is
        // trimmed and put into the field with the cursor at its end.
        if (seed != null && !seed.trim().isEmpty()) {
            queryInput.setText(seed.trim());
            queryInput.setSelection(queryInput.getText().length());
        } else {
            resetResults();
        }
        queryInput.requestFocus();
    }

    /** Estado inicial, sem busca digitada. */
    public final void resetResults() {
        // Clearing lastQuery makes the next typed query count as new, even if it matches the last
        // one searched.
        lastQuery = "";
        ViewGroup list = findViewById(R.id.requests_list);
        list.removeAllViews();
        showLabel(null);
        showLoading();
        BackgroundExecutor.execute(new AppTaskFactory(11), new ExecuteTaskCallback(this, 16));
    }

    public final void onQueryChanged() {
        String query = queryInput.getText().toString().trim();
        // The comparison is on trimmed text, so typing only a trailing space starts no new search.
        if (query.equals(lastQuery)) return;
        // One letter neither clears the list nor searches, and lastQuery is left unchanged. So
        // going from "ab" to "a" and back to "ab" is ignored, and the old "ab" results stay on
        // screen.
        if (query.length() < 2) {
            if (query.isEmpty()) resetResults();
            return;
        }
        // lastQuery is set before the background query starts, so the same text arriving again
        // while it loads is ignored.
        lastQuery = query;
        ((ViewGroup) findViewById(R.id.requests_list)).removeAllViews();
        showLabel(null);
        showLoading();
        BackgroundExecutor.execute(new QueryTask(query, 9), new TaskWrapper(9, this, query, false));
    }

    public static void updateInfo(RequestsActivity activity) {
        TextView info = activity.findViewById(R.id.requests_info);
        // The checks are ordered unknown, then exhausted, then remaining, so the negative sentinel
        // is never shown as a count.
        if (activity.remainingRequests < 0) {
            info.setText("Não achou o que queria assistir? Pesquise e toque para pedir.");
            return;
        }
        if (activity.remainingRequests == 0) {
            info.setText(activity.quotaMessage());
            return;
        }
        // For example, windowDays 30 with 2 requests left gives "... 2 pedidos restantes nos
        // próximos 30 dias". With exactly 1 left, the singular form is used.
        String period = activity.windowDays == 1 ? "hoje"
                : activity.windowDays == 7 ? "nesta semana" : "nos próximos " + activity.windowDays + " dias";
        info.setText("Pesquise e toque para pedir · " + activity.remainingRequests
                + (activity.remainingRequests == 1 ? " pedido restante " : " pedidos restantes ") + period);
    }

    public final View addResultView(ViewGroup list, JSONObject item, String state, int color) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_episode, list, false);
        // The item_episode row layout is reused, with the image's parent resized to a 56×84 dp
        // poster.
        View cover = (View) row.findViewById(R.id.episode_image).getParent();
        cover.setLayoutParams(new LinearLayout.LayoutParams(AccessCheck.dp(this, 56), AccessCheck.dp(this, 84)));
        TextView tag = row.findViewById(R.id.episode_code);
        tag.setText(state);
        tag.setTextColor(getColor(color));
        // isNull covers both a missing and a null "ano". Otherwise a value N is appended as "
        // (N)".
        String year = item.isNull("ano") ? "" : " (" + item.optInt("ano") + ")";
        ((TextView) row.findViewById(R.id.episode_title)).setText(item.optString("titulo") + year);
        // Any "tipo" other than "serie", including a missing one, is labelled Filme.
        String type = "serie".equals(item.optString("tipo")) ? "Anime" : "Filme";
        String synopsis = JsonFields.readString("sinopse", item);
        ((TextView) row.findViewById(R.id.episode_overview))
                .setText(synopsis == null ? type : type + " · " + synopsis);
        android.widget.ImageView poster = row.findViewById(R.id.episode_image);
        AccessCheck.loadImage(poster, JsonFields.readString("poster", item));
        list.addView(row);
        return row;
    }

    public final void bindStatus(View row, JSONObject item) {
        TextView tag = row.findViewById(R.id.episode_code);
        // optString returns "" when "situacao" is missing, which falls to the default branch and
        // offers the request action.
        String status = item.optString("situacao");
        String watchUrl = JsonFields.readString("abrir", item);
        row.setClickable(true);
        switch (status) {
            case "pedido":
                tag.setText("✓ Você já pediu");
                tag.setTextColor(getColor(R.color.success));
                row.setOnClickListener(new RequestsClickListener(this, 1));
                break;
            case "disponivel":
                tag.setText("Já está no catálogo · toque para abrir");
                tag.setTextColor(getColor(R.color.success));
                row.setOnClickListener(new OpenRequestListener(this, watchUrl, 0));
                break;
            case "recusado":
                tag.setText("Não disponível para pedido");
                tag.setTextColor(getColor(R.color.muted));
                // Refused titles lose both their clickable state and their listener, so a tap does
                // nothing.
                row.setClickable(false);
                row.setOnClickListener(null);
                break;
            default:
                tag.setText("+ Toque para pedir");
                tag.setTextColor(getColor(R.color.accent_soft));
                row.setOnClickListener(new ExpandTextListener(this, row, item, 4));
        }
    }

    public final void showLabel(String text) {
        TextView label = findViewById(R.id.requests_label);
        // A null text hides the label entirely; any other text shows it.
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (text != null) label.setText(text);
    }

    /** Aviso de pedidos esgotados, com a previsão de quando se pode pedir de novo. */
    public final String quotaMessage() {
        // This is the wording used when retryAt is null or fails to parse.
        String when = windowDays == 1 ? "amanhã" : "depois";
        if (retryAt != null) {
            try {
                SimpleDateFormat reader = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                reader.setTimeZone(TimeZone.getTimeZone("UTC"));
                // A ParseException or RuntimeException here is swallowed, and "when" keeps its
                // fallback.
                java.util.Date retry = reader.parse(retryAt);
                long next = retry == null ? System.currentTimeMillis() : retry.getTime();
                // Partial days round up. 25 hours ahead gives 2 days ("em 2 dias"), 3 hours ahead
                // gives 1 ("amanhã"), and a time already past gives 0 or less ("hoje mais tarde").
                long days = (long) Math.ceil((next - System.currentTimeMillis()) / 86400000.0);
                when = days <= 0 ? "hoje mais tarde" : days == 1 ? "amanhã" : "em " + days + " dias";
            } catch (ParseException | RuntimeException ignored) { }
        }
        String scope = windowDays == 1 ? "de hoje" : windowDays == 7 ? "desta semana" : "deste período";
        return "Você já usou seus pedidos " + scope + ". Pode pedir de novo " + when + ".";
    }

    @Override
    public final void onDestroy() {
        // Null removes every pending callback and message, so nothing posted to this handler runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final int getStatusLayoutId() {
        return 3;
    }
}
