/*
 * Shows the user's profiles in a grid and builds the dialogs that create, edit and delete them.
 * onCreate sizes the grid, attaches the adapter and the manage button, then calls loadProfiles,
 * which shows the loading state and passes the fetch to BackgroundExecutor. showProfileDialog
 * keeps the chosen color index and avatar path in one-element arrays, so the listeners it creates
 * can read and change them after the method returns. The profiles list is shared state that the
 * dialog reads to pick a default color.
 */
package com.braravio.app.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import unnamed.AccessCheck;
import unnamed.ActivityTask;
import unnamed.AppShellActivity;
import unnamed.AppTaskFactory;
import unnamed.BackgroundExecutor;
import unnamed.ColorSwatchListener;
import unnamed.ContentAdapter;
import unnamed.DialogBuilder;
import unnamed.EpisodeClickListener;
import unnamed.Profile;
import unnamed.ProfileActionListener;
import unnamed.ProfileSaveListener;
import unnamed.ProfilesLoadCallback;
import unnamed.RetryPostRunnable;
import unnamed.WatchedToggleListener;

/**
 * Seletor de perfis: grade de perfis, com criação, edição e exclusão.
 */
public class ProfilesActivity extends AppShellActivity {

    /**
     * Colors are ARGB ints. The dialog works only with indexes into this array, so the number of
     * swatches and their order both follow it.
     */
    public static final int[] PROFILE_COLORS = {
            -8635667, -2414729, -15817239, -15681151, -680437, -1096636
    };

    public boolean managing;
    public int cols;
    public ContentAdapter adapter;
    public BiConsumer listener;
    public final ArrayList<Profile> profiles = new ArrayList<>();
    public int maxProfiles = 5;
    public String[] pendingAvatarPath;
    public ImageView pendingPreview;
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityTask(this, 25));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profiles);
        RecyclerView list = findViewById(R.id.profiles_list);
        // TV always gets 5 columns. Elsewhere the screen width is divided by 140 dp and clamped to
        // 2..3 columns. For example, 1080 px at density 2.625 gives 1080 / 367 = 2 columns, and
        // 1600 px at density 2 gives 1600 / 280 = 5, which is clamped to 3.
        cols = AccessCheck.isTv(this) ? 5
                : Math.max(2, Math.min(3, getResources().getDisplayMetrics().widthPixels / AccessCheck.dp(this, 140)));
        list.setLayoutManager(new GridLayoutManager(this, cols));
        adapter = new ContentAdapter(this, 3);
        list.setAdapter(adapter);

        MaterialButton manage = findViewById(R.id.profiles_manage);
        manage.setOnClickListener(new EpisodeClickListener(this, 9, manage));

        loadProfiles();
    }

    public final void loadProfiles() {
        // The loading state is shown before the background work starts; the result is delivered
        // through the ProfilesLoadCallback.
        showLoading();
        ProfilesLoadCallback task = new ProfilesLoadCallback(this, 13);
        BackgroundExecutor.execute(new AppTaskFactory(9), task);
    }

    public final void showProfileDialog(Profile editing) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_profile, null);
        EditText name = view.findViewById(R.id.profile_name_input);
        CheckBox kids = view.findViewById(R.id.profile_kids_input);
        LinearLayout swatchesBox = view.findViewById(R.id.profile_colors);

        // A new profile cycles through the colors by profile count. With 4 profiles and 6 colors
        // it gets index 4; with 7 profiles it gets index 1. An edited profile keeps its stored
        // index.
        int[] selectedColor = {editing != null ? editing.colorIndex : profiles.size() % PROFILE_COLORS.length};
        // The avatar path starts as an empty string rather than null when the profile has none, so
        // listeners always receive a String.
        String[] avatarPath = {editing != null && editing.avatarPath != null ? editing.avatarPath : ""};
        TextView preview = view.findViewById(R.id.profile_preview_initial);
        ImageView previewImage = view.findViewById(R.id.profile_preview_image);
        // One refresh object is built here and reused: it runs once below and is handed to every
        // swatch listener.
        RetryPostRunnable refreshPreview = new RetryPostRunnable(selectedColor, preview, name, 7);

        view.findViewById(R.id.profile_pick_avatar).setOnClickListener(
                new WatchedToggleListener(this, avatarPath, previewImage, kids, 3));

        if (editing != null) {
            name.setText(editing.name);
            kids.setChecked(editing.kids);
            // The preview image comes from editing.avatarUrl, while the path array starts from
            // editing.avatarPath.
            AccessCheck.loadAvatar(previewImage, editing.avatarUrl);
        }
        // This runs after the name field has been filled, so the preview matches the edited
        // profile from the start.
        refreshPreview.run();
        // Every swatch listener gets this same list, which the loop fills before any click can
        // happen.
        ArrayList<View> swatches = new ArrayList<>();
        for (int i = 0; i < PROFILE_COLORS.length; i++) {
            View swatch = new View(this);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(AccessCheck.dp(this, 36), AccessCheck.dp(this, 36));
            lp.setMarginEnd(AccessCheck.dp(this, 10));
            swatch.setLayoutParams(lp);
            swatch.setFocusable(true);
            swatch.setClickable(true);
            swatch.setContentDescription("Cor " + (i + 1));
            swatch.setOnClickListener(new ColorSwatchListener(this, selectedColor, i, swatches, refreshPreview));
            swatches.add(swatch);
            swatchesBox.addView(swatch);
        }
        // The initial ring is drawn only after all swatches exist, because updateColorSelection
        // walks the whole list.
        updateColorSelection(selectedColor[0], swatches);

        DialogBuilder dialog = new DialogBuilder(this);
        dialog.title = editing == null ? "Novo perfil" : "Editar perfil";
        dialog.customView = view;
        dialog.positiveText = "Salvar";
        dialog.positiveAction = new ProfileSaveListener(this, editing, name, kids, selectedColor, avatarPath);
        dialog.negativeText = "Cancelar";
        dialog.negativeAction = null;
        // The delete option appears only when an existing profile is being edited.
        if (editing != null) {
            dialog.neutralText = "Apagar este perfil";
            dialog.neutralAction = new ProfileActionListener(this, editing, 1);
        }
        dialog.show();
        name.requestFocus();
    }

    public final void confirmDelete(Profile profile) {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.iconRes = R.drawable.ic_delete;
        dialog.style = 1;
        dialog.title = "Apagar “" + profile.name + "”?";
        dialog.message = "A Minha lista e o que foi assistido neste perfil serão apagados. Os outros perfis continuam iguais.";
        dialog.negativeText = "Cancelar";
        dialog.negativeAction = null;
        dialog.positiveText = "Apagar perfil";
        dialog.positiveAction = new ProfileActionListener(this, profile, 0);
        dialog.show();
    }

    /**
     * A new oval is built for every swatch on each call, which drops the previous white stroke.
     * Only the swatch at index selected gets the 3 dp ring, and a value outside the range, such as
     * -1, rings none. The list must not be longer than PROFILE_COLORS.
     */
    public final void updateColorSelection(int selected, ArrayList<View> swatches) {
        for (int i = 0; i < swatches.size(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(PROFILE_COLORS[i]);
            if (i == selected) {
                circle.setStroke(AccessCheck.dp(this, 3), 0xFFFFFFFF);
            }
            swatches.get(i).setBackground(circle);
        }
    }
}
