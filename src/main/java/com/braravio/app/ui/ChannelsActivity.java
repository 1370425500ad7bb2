/*
 * Builds a live-TV screen whose grid shows a flat list of ChannelRow entries: a heading, a
 * horizontal row of channels, or a single channel cell. onCreate checks access, sizes the grid,
 * wires the chips and search box, and starts a background load handled by MultiHandler.
 * rebuildRows turns allChannels, channelsByGroup, searchQuery, selectedGroup and the "recentes"
 * preference into rows, then refreshes the grid. onResume reruns it when the recent list has
 * changed. bindChannelCard fills one card view, and on TV dispatchKeyEvent moves D-pad focus from
 * the chips into the grid.
 */
package com.braravio.app.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.android.material.appbar.AppBarLayout;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AccessCheck;
import unnamed.AccountGate;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.AppTaskFactory;
import unnamed.CardFocusListener;
import unnamed.Channel;
import unnamed.ChannelClickListener;
import unnamed.ChannelRow;
import unnamed.ChannelSpanLookup;
import unnamed.ChipSelectListener;
import unnamed.ContentAdapter;
import unnamed.FocusScrollListener;
import unnamed.LogoLoadCallback;
import unnamed.MultiHandler;
import unnamed.QueryTextWatcher;
import unnamed.ChipAdapter;

/**
 * TV ao vivo: grade de cartões de canal agrupados por categoria, com faixa de chips de
 * categoria e busca por nome (a caixa de busca fica oculta no layout de TV).
 */
public class ChannelsActivity extends AppShellActivity {

    /**
     * Always 0, the same value selectedGroup uses for the all-categories view.
     */
    public static final int DEFAULT_GROUP;

    static {
        DEFAULT_GROUP = 0;
    }

    // Categoria/busca + dados de apoio a essas ações.
    public int selectedGroup = 0; // 0 = Todos; n = n-ésima categoria de channelsByGroup
    public ChipAdapter chipsAdapter;
    /**
     * Holds the column count chosen in onCreate.
     */
    public int spanCount;
    public boolean tvLayout; // layout de TV
    public RecyclerView channelsGrid;
    /**
     * Insertion-ordered, so category rows follow load order, and selectedGroup n picks the n-th
     * key in that same order.
     */
    public final LinkedHashMap<String, List<Channel>> channelsByGroup = new LinkedHashMap<>();
    /**
     * Full channel list. onResume treats it being empty as "not loaded yet" and skips rebuilding.
     */
    public final ArrayList<Channel> allChannels = new ArrayList<>();
    /**
     * The flat list behind the grid, rebuilt from scratch on every rebuildRows call.
     */
    public final ArrayList<ChannelRow> rows = new ArrayList<>();
    /**
     * Channels shown as single cells after the heading row. It is filled only in search mode or
     * for a single category.
     */
    public final ArrayList<Channel> filteredChannels = new ArrayList<>();
    public String searchQuery = ""; // filtro local por nome
    /**
     * Set by each rebuildRows so onResume can tell whether the preference has changed since then.
     */
    public String recentChannelIds = ""; // última leitura de "recentes"

    @Override public final int getStatusLayoutId(){return 1;}

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);

        // Sem acesso → fecha a tela.
        if (!AccountGate.hasAccess(this)) { finish(); return; }

        updateNavigation(R.id.nav_channels);
        tvLayout = AccessCheck.isTv(this);
        channelsGrid = findViewById(R.id.channels_grid);
        // Outside TV, one column per 165dp with at least 2. For example, 360dp gives 2, 600dp
        // gives 3, and 320dp gives 1, which is raised to 2.
        int colunas = tvLayout ? 5 : Math.max(2, getResources().getConfiguration().screenWidthDp / 165);
        spanCount = colunas;
        GridLayoutManager canaisGridLayout = new GridLayoutManager(this, colunas);
        canaisGridLayout.setSpanSizeLookup(new ChannelSpanLookup(this));
        channelsGrid.setLayoutManager(canaisGridLayout);
        channelsGrid.setAdapter(new ContentAdapter(this, 1));

        // Faixa de chips de categorias.
        RecyclerView chips = findViewById(R.id.channels_chips);
        chips.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        chipsAdapter = new ChipAdapter(new ChipSelectListener(this, 1));
        chips.setAdapter(chipsAdapter);

        // Caixa de busca por nome (oculta no layout de TV).
        findViewById(R.id.channels_search_box).setVisibility(tvLayout ? View.GONE : View.VISIBLE);
        EditText search = findViewById(R.id.channels_search);
        search.addTextChangedListener(new QueryTextWatcher(this, 0));

        // Na TV, escuta as mudanças de foco na grade junto com o AppBarLayout.
        if (tvLayout) { AppBarLayout appBar = findViewById(R.id.channels_appbar); channelsGrid.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusScrollListener(this, appBar, 1)); }

        // Shows the loading state before the background load starts.
        showLoading();
        BackgroundExecutor.execute(new AppTaskFactory(12), new MultiHandler(this, 4));
    }

    @Override public final void onResume() {
        super.onResume();
        // Access is checked again on every resume, not only at creation.
        if (!AccountGate.hasAccess(this)) { finish(); return; }
        // rebuildRows() usa "recentes" para a fileira "Assistidos recentemente".
        String recentes = getSharedPreferences("canais",MODE_PRIVATE).getString("recentes","");
        // Recentes mudou desde a última leitura?
        if (!allChannels.isEmpty() && !recentes.equals(recentChannelIds)) rebuildRows(false);
    }

    /** Recomputa as fileiras. Busca ativa → cabeçalho + canais encontrados; categoria escolhida →
     *  cabeçalho + seus canais; 'Todos' → "Assistidos recentemente" + uma fileira por categoria. */
    public final void rebuildRows(boolean resetScroll) {
        // Storing the value read here is what lets onResume detect a later change.
        recentChannelIds = getSharedPreferences("canais",MODE_PRIVATE).getString("recentes","");
        rows.clear(); filteredChannels.clear();
        if (!searchQuery.isEmpty()) {
            // Comparação sem acentos e sem diferenciar maiúsculas.
            String normalizedQuery = Normalizer.normalize(searchQuery, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
            for (Channel c : allChannels)
                if (Normalizer.normalize(c.name, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).contains(normalizedQuery)) filteredChannels.add(c);
            // In search mode a heading row is always added: "Resultados", or a no-match message
            // that repeats the query.
            String heading = filteredChannels.isEmpty() ? "Nenhum canal com \u201c"+searchQuery+"\u201d" : "Resultados";
            rows.add(new ChannelRow(heading, null, null));
        } else if (selectedGroup > 0) {
            // Uma categoria: cabeçalho + todos os seus canais.
            String group = new ArrayList<>(channelsByGroup.keySet()).get(selectedGroup - 1);
            filteredChannels.addAll(channelsByGroup.get(group));
            rows.add(new ChannelRow(group, null, null));
        } else {
            // 'Todos': "Assistidos recentemente" (só se houver algum "recente") + fileira por categoria.
            ArrayList<Channel> recentes = new ArrayList<>();
            // recentes is a comma-separated id list. The outer loop keeps its order and ids with
            // no matching channel are dropped. For example, "7,3,x" with no channel x gives
            // channels 7 then 3.
            for (String recentId : getSharedPreferences("canais",MODE_PRIVATE).getString("recentes","").split(","))
                for (Channel c : allChannels) if (c.id != null && c.id.equals(recentId)) { recentes.add(c); break; }
            if (!recentes.isEmpty()) rows.add(new ChannelRow("Assistidos recentemente", recentes, null));
            // Each category row carries its whole channel list. filteredChannels stays empty in
            // this branch, so no single cells follow.
            for (Map.Entry<String, List<Channel>> entry : channelsByGroup.entrySet()) rows.add(new ChannelRow(entry.getKey(), entry.getValue(), null));
        }
        // Canais filtrados entram como células avulsas da grade.
        for (Channel c : filteredChannels) rows.add(new ChannelRow(null, null, c));
        channelsGrid.getAdapter().notifyDataSetChanged();
        if (resetScroll) channelsGrid.scrollToPosition(0);
    }

    // Na TV, D-pad para baixo a partir dos chips leva o foco ao primeiro cartão focável da grade.
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events for D-pad down in the TV layout are handled here. Everything else
        // goes to the default dispatch.
        if (tvLayout && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            View focused = getCurrentFocus();
            if (focused != null && isDescendantOf(focused, findViewById(R.id.channels_chips))) {
                // Walks the grid's attached children in order. A row entry offers the first child
                // of its inner list, a plain cell offers itself if it is focusable, and the first
                // view that accepts focus consumes the event.
                for (int i = 0; i < channelsGrid.getChildCount(); i++) {
                    View child = channelsGrid.getChildAt(i);
                    RecyclerView rowList = child.findViewById(R.id.channel_row_list);
                    View target;
                    if (rowList != null) {
                        target = rowList.getChildCount() > 0 ? rowList.getChildAt(0) : null;
                    } else {
                        target = child.isFocusable() ? child : null;
                    }
                    if (target != null && target.requestFocus()) {
                        return true;
                    }
                }
            }
        }
        // Reached when focus is not inside the chips or no grid child accepted focus.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Climbs the parent chain from child, and also returns true when child is the ancestor itself.
     * A null ancestor gives false.
     */
    public static boolean isDescendantOf(View child, View ancestor) {
        for (ViewParent p=child.getParent();p!=null;p=p.getParent()) if (p==ancestor) return true;
        return child==ancestor;
    }

    // Preenche o cartão de canal: logo (ou iniciais do nome), nome e programa atual ou categoria.
    public static void bindChannelCard(ChannelsActivity activity, View card, Channel channel, int width, List<Channel> row, boolean showCategory) {
        int size = width > 0 ? width : AccessCheck.dp(activity,156);
        ViewGroup.LayoutParams lp=card.getLayoutParams();
        // The width is written only when it differs, so rebinding the same size does not set the
        // layout params again.
        if(lp!=null && width>0 && lp.width!=width) { lp.width=width; card.setLayoutParams(lp); }
        View frame = card.findViewById(R.id.channel_frame);
        ViewGroup.LayoutParams frameParams = frame.getLayoutParams();
        // 16:9 frame with integer division. For example, size 320 gives height 180.
        int altura = size * 9 / 16;
        if (frameParams.height != altura) { frameParams.height = altura; frame.setLayoutParams(frameParams); }
        // Clears any scale left on a reused view unless that view currently holds focus.
        if (!card.hasFocus()) { card.setScaleX(1f); card.setScaleY(1f); }

        ImageView logo = card.findViewById(R.id.channel_logo);
        TextView tvName = card.findViewById(R.id.channel_name);
        TextView tvCategory = card.findViewById(R.id.channel_category);
        TextView tvInitials = card.findViewById(R.id.channel_initials);
        tvName.setText(channel.name);
        // A program counts as playing when its title is non-empty and its end time is either 0
        // (none) or in the future. Otherwise the category is shown, and the line is hidden unless
        // showCategory is true.
        boolean nowPlaying = channel.currentProgram != null && !channel.currentProgram.isEmpty() && (channel.programEndsAt == 0 || channel.programEndsAt > System.currentTimeMillis());
        tvCategory.setText(nowPlaying ? "Agora: "+channel.currentProgram : channel.category);
        tvCategory.setVisibility(nowPlaying || showCategory ? View.VISIBLE : View.GONE);
        StringBuilder abreviacao = new StringBuilder();
        // Takes up to three uppercase initials from whitespace-separated words. For example,
        // "canal rede sul norte" gives CRS.
        for (String parte : channel.name.trim().split("\\s+")) if (!parte.isEmpty() && abreviacao.length()<3) abreviacao.append(Character.toUpperCase(parte.charAt(0)));
        tvInitials.setText(abreviacao.toString());
        // Starts with the logo showing and the initials hidden. When a logo URL exists,
        // LogoLoadCallback receives both views for the outcome of the image load.
        tvInitials.setVisibility(View.GONE);
        logo.setVisibility(View.VISIBLE);
        if (channel.logoUrl != null && !channel.logoUrl.isEmpty()) {
            AccessCheck.loadImage(logo, channel.logoUrl, new LogoLoadCallback(logo, tvInitials, 1));
        } else {
            // INVISIBLE rather than GONE keeps the logo's space so the card layout does not shift.
            logo.setVisibility(View.INVISIBLE);
            tvInitials.setVisibility(View.VISIBLE);
        }
        card.setContentDescription(channel.name + ", ao vivo");
        card.setOnClickListener(new ChannelClickListener(activity, row, channel, 1));
        // The focus listener is attached only in the TV layout.
        if(activity.tvLayout) card.setOnFocusChangeListener(new CardFocusListener(0));
    }

}
