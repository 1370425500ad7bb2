/*
 * Shows the user's saved list as a poster grid, with a horizontal chip row for filtering. onResume
 * reloads the list in the background every time, and refreshList recounts items into films and
 * series, updates the chips and filters the grid. The selected filter starts from a private
 * preferences value and falls back to all whenever the list is not mixed.
 */
package com.braravio.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PosterGridAdapter;
import unnamed.ChipAdapter;
import unnamed.AppTaskFactory;
import unnamed.PosterGrid;
import unnamed.MyListClickListener;
import unnamed.ActivityTask;
import unnamed.AppShellActivity;
import unnamed.RetryPostRunnable;
import unnamed.MultiTypeHandler;
import unnamed.BackgroundExecutor;
import unnamed.MediaTitle;
import unnamed.AccessCheck;

/**
 * Minha lista. Os chips de filtro só aparecem quando a lista mistura filmes e
 * animes.
 */
public class MyListActivity extends AppShellActivity {

    public static final int FILTER_ALL;
    /**
     * Filter values: 0 is all, 2 keeps only series, and any other value keeps only non-series
     * items.
     */
    private static final int FILTER_ANIME = 2;

    static {
        FILTER_ALL = 0;
    }

    public final ArrayList items = new ArrayList();
    public PosterGridAdapter gridAdapter;
    public ChipAdapter chipAdapter;
    public int selectedFilter = FILTER_ALL;

    public final void refreshList() {
        int movies = 0;
        int anime = 0;
        for (Object o : items) {
            MediaTitle item = (MediaTitle) o;
            if (item.isSeries()) anime++;
            else movies++;
        }
        boolean mixed = movies > 0 && anime > 0;
        findViewById(R.id.chips).setVisibility(mixed ? View.VISIBLE : View.GONE);
        // With only one kind of item the chips are hidden, so the filter is reset. Otherwise a
        // hidden filter could leave the grid empty.
        if (!mixed) selectedFilter = FILTER_ALL;
        chipAdapter.setItems(selectedFilter, Arrays.asList("Todos (" + items.size() + ")", "Filmes (" + movies + ")", "Animes (" + anime + ")"));

        ArrayList filtered = new ArrayList();
        for (Object o : items) {
            MediaTitle item = (MediaTitle) o;
            // Filter 0 passes everything. Otherwise an item passes when "filter is 2" matches its
            // isSeries value: 2 keeps series, 1 keeps films.
            if (selectedFilter == FILTER_ALL || (selectedFilter == FILTER_ANIME) == item.isSeries()) filtered.add(item);
        }
        gridAdapter.setItems(filtered);

        // The empty-list status depends on the full list, not the filtered one, and it offers a
        // button to the catalogue.
        if (items.isEmpty()) {
            showStatus(R.drawable.ic_bookmark, "Sua lista está vazia",
                "Toque em “Minha lista” nos detalhes de um anime para guardar aqui e assistir depois.",
                "Explorar o catálogo", new MyListClickListener(this, 0));
        } else {
            hideStatusView();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        updateNavigation(R.id.nav_list);
        ((TextView) findViewById(R.id.catalog_title)).setText("Minha lista");

        selectedFilter = getSharedPreferences("movix_minha_lista", MODE_PRIVATE).getInt("filtro", FILTER_ALL);
        RecyclerView chipRow = findViewById(R.id.chips);
        chipRow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ActivityTask chipClick = new ActivityTask(this, 22);
        chipRow.setAdapter(chipAdapter = new ChipAdapter(chipClick));

        RecyclerView grid = findViewById(R.id.grid);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Grid width is the larger of 200 dp and the screen width minus 20 dp. For example, a
        // 1080 px screen at density 3 gives max(600, 1020) = 1020 px.
        int gridWidth = Math.max(AccessCheck.dpToPx(this, 200), width - AccessCheck.dpToPx(this, 20));
        int cardWidth = PosterGrid.setupColumns(this, grid, gridWidth);
        grid.setAdapter(gridAdapter = new PosterGridAdapter(cardWidth, false));
        // Posted so it runs after the grid has been laid out.
        grid.post(new RetryPostRunnable(grid, this, gridAdapter));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The spinner appears only when the grid is still empty, so returning with items already
        // shown reloads without flashing.
        if (gridAdapter.items.size() == 0) showLoading();
        BackgroundExecutor.execute(new AppTaskFactory(6), new MultiTypeHandler(this, 13));
    }

    @Override
    public final int getStatusLayoutId() {
        return 1;
    }
}
