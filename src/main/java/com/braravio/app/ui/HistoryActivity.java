/*
 * Watch history: GET /historico (MovixTask 21) fills a poster grid through SlotHolder; "Limpar"
 * clears it with DELETE /historico (MovixTask 22) after a confirmation.
 */
package com.braravio.app.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;

import org.json.JSONArray;

import unnamed.AccessCheck;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.DialogBuilder;
import unnamed.MediaTitle;
import unnamed.MovixTask;
import unnamed.PosterGridAdapter;
import unnamed.SlotHolder;

public class HistoryActivity extends AppShellActivity {
    public PosterGridAdapter adapter;

    /**
     * The method is static and receives the activity. It returns early when the activity is
     * finishing or destroyed, so a response that arrives after the screen closed leaves the views
     * alone.
     */
    public static void populateList(HistoryActivity activity, JSONArray items) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.hideStatusView();
        activity.adapter.setItems(MediaTitle.listFromJson(items));
        // A null or empty list disables the clear button and shows the empty state. Any non-empty
        // list enables the button again.
        activity.findViewById(R.id.history_clear).setEnabled(items != null && items.length() > 0);
        if (items == null || items.length() == 0) {
            activity.showStatus(R.drawable.ic_history, "Nada por aqui ainda", "Os títulos que você assistir aparecem aqui.", null, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        updateNavigation(R.id.nav_account);
        // The grid uses six columns on a TV and three otherwise.
        int columns = AccessCheck.isTv(this) ? 6 : 3;
        RecyclerView list = findViewById(R.id.history_list);
        list.setLayoutManager(new GridLayoutManager(this, columns));
        adapter = new PosterGridAdapter(0, false);
        list.setAdapter(adapter);
        findViewById(R.id.history_back).setOnClickListener(v -> finish());
        findViewById(R.id.history_clear).setOnClickListener(v -> confirmClear());
        // The history is fetched only in onCreate. Returning to this screen does not reload it.
        load();
    }

    public final void load() {
        showLoading();
        BackgroundExecutor.execute(new MovixTask(21), new SlotHolder(this, 0));
    }

    public final void confirmClear() {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.iconRes = R.drawable.ic_delete;
        dialog.style = 1;
        dialog.title = "Limpar o histórico?";
        dialog.message = "Os títulos assistidos deste perfil saem da lista.";
        dialog.positiveText = "Limpar";
        // The delete request starts only from the confirm button. load is passed in as the
        // Runnable handed to SlotHolder together with the delete task.
        dialog.positiveAction = () -> BackgroundExecutor.execute(new MovixTask(22), new SlotHolder((Runnable) this::load, 2));
        dialog.negativeText = "Cancelar";
        dialog.show();
    }
}
