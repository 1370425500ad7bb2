/*
 * Shows a grid of avatars to pick from, opened through criarIntent with the current avatar id and
 * a kids flag. onCreate stores that id, wires the back and none buttons and sizes the grid from
 * the screen width. It then attaches a ContentAdapter bound to this activity and shows the loading
 * state. Finally it starts an AvatarsJob with the kids flag, whose receiver is a SlotHolder bound
 * to this activity.
 */
package com.braravio.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;

import java.util.ArrayList;

import unnamed.AccessCheck;
import unnamed.AppShellActivity;
import unnamed.AvatarSpanLookup;
import unnamed.AvatarsClick;
import unnamed.AvatarsJob;
import unnamed.BackgroundExecutor;
import unnamed.ContentAdapter;
import unnamed.SlotHolder;

public class AvatarsActivity extends AppShellActivity {
    public static final int LOAD_MARKER;

    public ContentAdapter avatarsAdapter;

    public final ArrayList avatars = new ArrayList();

    public String avatarId;

    static {
        LOAD_MARKER = 0;
    }

    public static Intent criarIntent(Context context, String avatarId, boolean infantil) {
        // The extras set here use the same keys onCreate reads back.
        return new Intent(context, AvatarsActivity.class)
                .putExtra("avatar_id", avatarId).putExtra("infantil", infantil);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatars);
        avatarId = getIntent().getStringExtra("avatar_id");
        findViewById(R.id.avatars_back).setOnClickListener(new AvatarsClick(this, 0));
        findViewById(R.id.avatars_none).setOnClickListener(new AvatarsClick(this, 1));

        int coluna = AccessCheck.dp(this, 88);
        // Pelo menos três colunas de 88dp, descontando 16dp da largura
        int colunas = Math.max(3, (getResources().getDisplayMetrics().widthPixels
                - AccessCheck.dp(this, 16)) / coluna);
        GridLayoutManager layout = new GridLayoutManager(this, colunas);
        // The span lookup is built with the same column count as the manager.
        layout.setSpanSizeLookup(new AvatarSpanLookup(this, colunas));
        RecyclerView grid = findViewById(R.id.avatars_list);
        grid.setLayoutManager(layout);
        avatarsAdapter = new ContentAdapter(this, 0);
        grid.setAdapter(avatarsAdapter);
        showLoading();

        // A missing extra means the non-kids avatar set is requested.
        boolean kids = getIntent().getBooleanExtra("infantil", false);
        BackgroundExecutor.execute(new AvatarsJob(0, kids), new SlotHolder(this, 4));
    }
}
