/*
 * Shows a paged poster grid of movies, series or a single collection, chosen from the intent
 * extras, with a remembered sort order and a strip of category chips. onCreate first sets the
 * mode, the sort index, the grid and its listeners. It then calls reload, which bumps generation,
 * empties the grid and asks loadPage for page 1. loadPage runs CatalogPageTask in the background
 * and passes CatalogPageCallback the generation captured when the request was made. The loading
 * flag stops page requests from overlapping, and lastPage caps how far paging can go.
 */
package com.braravio.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import unnamed.AccessCheck;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.CatalogHandler;
import unnamed.CatalogClickListener;
import unnamed.CatalogPageTask;
import unnamed.CategoryChipHandler;
import unnamed.EpisodeClickListener;
import unnamed.FocusScrollListener;
import unnamed.ListScrollListener;
import unnamed.MultiCallback;
import unnamed.PosterGrid;
import unnamed.PosterGridAdapter;
import unnamed.RetryPostRunnable;
import unnamed.ChipAdapter;

public class CatalogActivity extends AppShellActivity {

    public RecyclerView grid;
    public PosterGridAdapter gridAdapter;

    public String collectionId;
    public String collectionName;
    public String contentType;

    // Ordenação do catálogo: populares / adicionados / recentes (lançamento) / avaliados.
    public static final String[] sortKeys = {"populares","adicionados","recentes","avaliados"};
    /**
     * sortKeys, sortLabels, sortDescriptions and sortIcons are parallel arrays indexed by
     * sortIndex, so all four must keep the same length and order.
     */
    public static final String[] sortLabels = {"Populares","Adicionados","Lançamentos","Mais bem avaliados"};
    public static final String[] sortDescriptions = {
            "O que mais gente está vendo",
            "O que chegou por último na Cinelume",
            "Os mais novos primeiro",
            "As melhores notas primeiro"};
    public static final int[] sortIcons = {
            R.drawable.ic_star, R.drawable.ic_add, R.drawable.ic_movie, R.drawable.ic_heart};
    /**
     * Index into the sort arrays, always between 0 and 3 after onCreate restores it from
     * preferences.
     */
    public int sortIndex;

    /**
     * reload sets page back to 0 and lastPage back to 1, so loadPage(1) is always allowed after a
     * reload. generation only ever increases, and each page request captures its current value.
     */
    public int page = 0, lastPage = 1, generation = 0;
    public boolean loading = false;
    public final ArrayList genres = new ArrayList<>();
    // Gêneros escolhidos nos chips, repassados à tarefa de carregamento da próxima página.
    public final ArrayList selectedGenres = new ArrayList<>();

    /**
     * Cleared to null on every reload.
     */
    public String heroId = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);

        // Com "colecao" no intent → modo coleção; senão → filmes ou séries conforme "tipo".
        collectionId = getIntent().getStringExtra("colecao");
        // A collection extra takes priority over tipo. contentType stays null and the title comes
        // from the nome extra.
        if (collectionId != null) {
            contentType = null;
            collectionName = getIntent().getStringExtra("nome");
            updateNavigation(R.id.nav_home);
            ((TextView) findViewById(R.id.catalog_title)).setText(collectionName);
        } else {
            // Any tipo other than exactly "serie", including a missing extra, falls back to
            // "filme".
            contentType = "serie".equals(getIntent().getStringExtra("tipo")) ? "serie" : "filme";
            updateNavigation("serie".equals(contentType) ? R.id.nav_series : R.id.nav_movies);
            ((TextView) findViewById(R.id.catalog_title))
                    .setText("serie".equals(contentType) ? getString(R.string.nav_series) : "Filmes");
        }

        // Ordenação lembrada por tipo de conteúdo (filmes/séries/coleção) em SharedPreferences.
        android.content.SharedPreferences prefs = getSharedPreferences("catalogo", MODE_PRIVATE);
        // The key is ordem_colecao, ordem_serie or ordem_filme, so each mode keeps its own sort.
        // For example, the series screen reads ordem_serie.
        String chave = "ordem_" + (collectionId != null ? "colecao" : contentType);
        String salvo = prefs.getString(chave, sortKeys[0]);
        int idx = -1;
        for (int i = 0; i < sortKeys.length; i++) if (sortKeys[i].equals(salvo)) { idx = i; break; }
        // A saved value that matches no key leaves idx at -1, which Math.max turns into 0
        // (populares).
        sortIndex = Math.max(0, idx);

        grid = findViewById(R.id.grid);
        // Largura útil da grade: largura da tela menos 20dp, no mínimo 200dp.
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int minGridWidth = AccessCheck.dp(this, 200);
        // Example: if displayWidth is 1080 while dp(this,20) returns 60 and dp(this,200) returns
        // 600, targetWidth is max(600, 1020) = 1020. On very narrow screens the 200dp floor wins.
        int targetWidth = Math.max(minGridWidth, displayWidth - AccessCheck.dp(this, 20));

        // Calcula as colunas da grade para essa largura.
        int cardWidth = PosterGrid.setupColumns(this, grid, targetWidth);
        // The adapter gets the card width computed by setupColumns. catalogMode is true for
        // movies and series and false in collection mode.
        gridAdapter = new PosterGridAdapter(cardWidth, false);
        gridAdapter.catalogMode = (collectionId == null);
        grid.setAdapter(gridAdapter);
        // Posted so the runnable runs on the UI thread after onCreate's current setup pass rather
        // than immediately.
        grid.post(new RetryPostRunnable(grid, this, gridAdapter));

        View backToTop = findViewById(R.id.catalog_top);
        backToTop.setOnClickListener(new CatalogClickListener(this, 0));
        grid.addOnScrollListener(new ListScrollListener(this, backToTop, 0));
        // Na TV, escuta cada mudança de foco na grade junto com o AppBarLayout.
        if (AccessCheck.isTv(this)) {
            AppBarLayout appBar = findViewById(R.id.catalog_appbar);
            grid.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusScrollListener(this, appBar, 0));
        }
        // Seletor de ordenação.
        com.google.android.material.button.MaterialButton sort = findViewById(R.id.catalog_sort);
        sort.setVisibility(View.VISIBLE);
        sort.setText(sortLabels[sortIndex]);
        sort.setOnClickListener(new EpisodeClickListener(this,2,sort));

        // Faixa de chips de categorias; na coleção as categorias não são carregadas.
        RecyclerView chips = findViewById(R.id.chips);
        chips.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CategoryChipHandler chipHandler = new CategoryChipHandler(this);
        ChipAdapter catAdapter = new ChipAdapter(chipHandler);
        chips.setAdapter(catAdapter);
        // The chip adapter is attached in every mode but is only filled by the background category
        // load outside collection mode.
        if (collectionId == null)
            BackgroundExecutor.execute(new CategoryChipHandler(this), new MultiCallback(this, 3, catAdapter));

        // Must come after gridAdapter is created, because reload calls gridAdapter.setItems.
        reload(); // carrega a 1ª página
    }

    /** Carrega a página {@code alvo} (até {@code lastPage}); ignorado enquanto outra carga está em curso. */
    public final void loadPage(final int alvo) {
        // Returns without effect while a load is in flight or when alvo is past lastPage. For
        // example, right after reload lastPage is 1, so only page 1 can be requested until
        // lastPage is raised.
        if (loading || alvo > lastPage) return;
        loading = true;
        final int gen = generation;
        // Copies selectedGenres so the background task works on a snapshot that later additions to
        // the list do not change.
        ArrayList genresCopy = new ArrayList<>(selectedGenres);
        // The sort key is fixed at request time, so changing sortIndex afterwards does not affect
        // a request already running.
        final String sortKey = sortKeys[sortIndex];
        BackgroundExecutor.execute(new CatalogPageTask(this, genresCopy, sortKey, alvo),
                new CatalogHandler(this, gen, alvo, 1));
    }

    public final void reload() {
        // generation is raised before anything else so the new request carries a fresh value.
        // loading is forced to false so the loadPage(1) below is not blocked by an older pending
        // load.
        generation++; page = 0; lastPage = 1; loading = false; heroId = null;
        gridAdapter.setItems(new ArrayList<>());
        // Hides the hero view while the grid is emptied for the new load.
        findViewById(R.id.catalog_hero).setVisibility(View.GONE);
        showLoading(); loadPage(1);
    }

    @Override
    public final int getStatusLayoutId() {
        return 1;
    }
}
