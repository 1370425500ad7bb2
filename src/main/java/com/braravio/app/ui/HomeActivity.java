/*
 * Home screen: MovixTask(24) refreshes the stored status and profile avatar, then GET /inicio fills a
 * hero carousel ("destaques") and poster rows ("secoes"). Afterwards it shows a stored promotion
 * ("divulgacao") and the feed's notices ("avisos"), registers this device once per process and
 * starts the ads SDK.
 */
package com.braravio.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessCheck;
import unnamed.JsonFields;
import unnamed.AdManager;
import unnamed.AppActionTask;
import unnamed.AppException;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.CarouselState;
import unnamed.DialogBuilder;
import unnamed.EmptyNotifier;
import unnamed.HeroViewHolder;
import unnamed.HomeActionTask;
import unnamed.MediaTitle;
import unnamed.MovixTask;
import unnamed.PopupNotice;
import unnamed.PosterGridAdapter;
import unnamed.PromoDialogs;
import unnamed.TaskCallback;

public class HomeActivity extends AppShellActivity implements TaskCallback {
    public static volatile boolean promoShown;
    /**
     * The flag is static, so registration is attempted at most once per process across all
     * HomeActivity instances. It is set before the request starts, so a failed registration is not
     * retried in the same process.
     */
    public static boolean deviceRegistered;
    /**
     * The set holds key plus title of every notice already shown in this process.
     */
    public static final HashSet noticesShown = new HashSet();

    /**
     * The same CarouselState instance is handed to the hero holder, so clearing and refilling its
     * items here changes what the holder shows.
     */
    public final CarouselState carousel = new CarouselState();
    public HeroViewHolder hero;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        updateNavigation(R.id.nav_home);
        load();
        // Ads are initialized in every onCreate, and preloading starts only from the
        // initialization callback.
        AdManager.initializeAds(this, () -> AdManager.preloadAds(this));
    }

    public final void load() {
        showLoading();
        // This activity is its own TaskCallback, so the result arrives in onResult and a failure
        // arrives in onError.
        BackgroundExecutor.execute(new MovixTask(24), this);
    }

    @Override
    public void onResult(Object result) {
        if (isFinishing() || isDestroyed()) return;
        JSONObject home = (JSONObject) result;
        hideStatusView();
        // The items are cleared before refilling, so a reload replaces the previous highlights
        // instead of adding to them.
        carousel.items.clear();
        carousel.items.addAll(MediaTitle.listFromJson(home.optJSONArray("destaques")));
        carousel.autoAdvance = true;
        ViewGroup heroBox = findViewById(R.id.hero_card);
        heroBox.setVisibility(carousel.items.isEmpty() ? View.GONE : View.VISIBLE);
        // The hero holder is created only on the first successful load and is reused afterwards.
        if (hero == null) hero = new HeroViewHolder(heroBox, carousel);
        if (!carousel.items.isEmpty()) hero.showItem(0, false);

        LinearLayout rows = findViewById(R.id.home_rows);
        // Old rows are removed so that a reload does not duplicate sections.
        rows.removeAllViews();
        JSONArray sections = home.optJSONArray("secoes");
        // A missing secoes array yields no rows, and entries that are not objects are skipped.
        for (int i = 0; sections != null && i < sections.length(); i++) {
            JSONObject section = sections.optJSONObject(i);
            if (section == null) continue;
            TextView title = (TextView) LayoutInflater.from(this).inflate(R.layout.item_home_row_title, rows, false);
            title.setText(section.optString("titulo"));
            String collection = section.optString("colecao", null);
            if (collection != null) {
                // The click handler captures the section object and reads its titulo again when it
                // runs. Sections without colecao get a title that does nothing when clicked.
                title.setOnClickListener(v -> startActivity(new Intent(this, CatalogActivity.class)
                        .putExtra("colecao", collection).putExtra("nome", section.optString("titulo"))));
            }
            rows.addView(title);
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // Posters in these horizontal rows use 120 dp converted to pixels for the current
            // screen density.
            PosterGridAdapter adapter = new PosterGridAdapter(AccessCheck.dp(this, 120), false);
            list.setAdapter(adapter);
            adapter.setItems(MediaTitle.listFromJson(section.optJSONArray("itens")));
            rows.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // These three calls run after every successful load. Their repeat checks are inside each
        // method.
        registerDevice();
        showPromotion();
        showNotices(home.optJSONArray("avisos"));
    }

    @Override
    public void onError(AppException error) {
        if (isFinishing() || isDestroyed()) return;
        showError(error, this::load);
    }

    public final void registerDevice() {
        MovixApp app = MovixApp.instance;
        // Without a token the method returns before setting the flag, so a later load after login
        // can still register the device.
        if (deviceRegistered || !app.appState.hasToken()) return;
        deviceRegistered = true;
        SharedPreferences prefs = (SharedPreferences) app.appState.target;
        String installation = prefs.getString("installation_id", null);
        // The installation id is generated only once and stored, so the same id is sent after the
        // app restarts.
        if (installation == null) {
            installation = UUID.randomUUID().toString();
            prefs.edit().putString("installation_id", installation).apply();
        }
        // The device type is "tv" or "celular", and the device name is the manufacturer and model
        // joined by a space.
        BackgroundExecutor.execute(new AppActionTask(AccessCheck.isTv(this) ? "tv" : "celular",
                Build.MANUFACTURER + " " + Build.MODEL, installation, 1), new EmptyNotifier(24));
    }

    public final void showPromotion() {
        // No new promotion is shown while PromoDialogs reports one as visible.
        if (PromoDialogs.promoVisible) return;
        JSONArray promotions;
        try {
            // Stored promotions default to an empty JSON array. Text that cannot be parsed skips
            // promotions for this load.
            promotions = new JSONArray(((SharedPreferences) MovixApp.instance.appState.target).getString("divulgacao", "[]"));
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < promotions.length(); i++) {
            JSONObject promo = promotions.optJSONObject(i);
            // A promotion whose id is already in shownIds is skipped. Its id is recorded before
            // display, so it is not offered again by this check.
            if (promo == null || PromoDialogs.shownIds.contains(promo.optString(""))) continue;
            PromoDialogs.shownIds.add(promo.optString(""));
            // The visible flag is set before the image load starts, so another call during the
            // asynchronous load returns early.
            PromoDialogs.promoVisible = true;
            String image = JsonFields.readString("imagem", promo);
            if (image == null) {
                PromoDialogs.showPromoDialog(this, promo, null);
                return;
            }
            // The dialog is shown whether or not the image loads. A failed load shows it with a
            // null image.
            Glide.with(this).load(image).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    PromoDialogs.showPromoDialog(HomeActivity.this, promo, resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    PromoDialogs.showPromoDialog(HomeActivity.this, promo, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            // Only the first promotion not yet shown is handled in each call.
            return;
        }
    }

    public final void showNotices(JSONArray notices) {
        for (int i = 0; notices != null && i < notices.length(); i++) {
            JSONObject json = notices.optJSONObject(i);
            if (json == null) continue;
            PopupNotice notice = new PopupNotice(json);
            // Set.add returns false for a key already present, so a notice with the same key plus
            // title appears only once per process. For example, key "a" and title "b" give the
            // entry "ab".
            if (!noticesShown.add(notice.key + notice.title)) continue;
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.iconRes = R.drawable.ic_info;
            dialog.title = notice.title;
            dialog.message = notice.message;
            // The positive button is chosen by priority: a link first, then an open label, and
            // otherwise a plain "Entendi" with no action.
            if (notice.link != null) {
                dialog.positiveText = "Abrir";
                dialog.positiveAction = new HomeActionTask(this, notice, 1);
            } else if (notice.openLabel != null) {
                dialog.positiveText = "Ver agora";
                dialog.positiveAction = new HomeActionTask(this, notice, 2);
            } else {
                dialog.positiveText = "Entendi";
            }
            if (notice.supportText != null) {
                dialog.neutralText = "Falar com a gente";
                dialog.neutralAction = new HomeActionTask(this, notice, 0);
            }
            // "Fechar" is added only when the positive button does something, so a plain notice
            // has the single "Entendi" button.
            if (notice.link != null || notice.openLabel != null) dialog.negativeText = "Fechar";
            // Each notice opens its own dialog, so several new notices produce several dialogs in
            // one pass.
            dialog.show();
        }
    }
}
