/*
 * Base screen for the app's activities: it builds the navigation chrome, runs the shared status
 * box, and handles global API errors. updateNavigation picks a layout by device type. On TV the
 * content is wrapped beside a side rail; on phones it uses the header and a bottom tab bar, and
 * both routes lead to navigateTo. showLoading, showMessage, showStatus and hideStatusView share
 * the status_box views and the lazily built statusView skeleton. Any of them may run after
 * another, so each one resets the views it depends on. Header shortcuts and the coin balance come
 * from app preferences and are refreshed on every onResume.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.ChannelsActivity;
import com.braravio.app.ui.ExtrasActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.LivePlayerActivity;
import com.braravio.app.ui.LoginActivity;
import com.braravio.app.ui.MyListActivity;
import com.braravio.app.ui.PlayerActivity;
import com.braravio.app.ui.SearchActivity;
import com.braravio.app.ui.StartActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

/** Base comum das telas: navegação, cabeçalho e caixa de status. */
public abstract class AppShellActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * The content root's original first child, captured when the TV rail is wrapped around it;
     * once non-null it stops updateNavigation from wrapping a second time.
     */
    public View wrappedContent;
    public boolean navAttached;
    /**
     * Skeleton view built on first use from getStatusLayoutId and inserted beside status_box; it
     * is reused after that, never rebuilt.
     */
    public LinearLayout statusView;

    // Canais só aparecem com a preferência "canais" ativa e o acesso liberado.
    public final boolean canShowChannels() {
        // Both checks must pass: the "canais" preference defaults to false when absent, and
        // AccountGate.hasAccess must also accept this activity.
        return ((SharedPreferences) MovixApp.instance.appState.target).getBoolean("canais", false)
                && AccountGate.hasAccess(this);
    }

    // Atualiza os atalhos do cabeçalho e o saldo de moedas.
    public final void updateHeaderVisibility() {
        View hdr = findViewById(R.id.header_bar);
        // Header shortcuts are phone-only; TV screens, or layouts without header_bar, leave every
        // header view untouched.
        if (hdr == null || AccessCheck.isTv(this)) return;
        MultiTypeHandler t = MovixApp.instance.appState;
        View hl = findViewById(R.id.header_live);
        // The live shortcut is hidden on the channels screen itself, so it never links to the
        // screen already shown.
        if (hl != null) hl.setVisibility(canShowChannels() && !(this instanceof ChannelsActivity) ? View.VISIBLE : View.GONE);
        View he = findViewById(R.id.header_extras);
        // The extras shortcut appears only when an "extras_url" preference is stored, and never on
        // the extras screen.
        if (he != null) he.setVisibility((((SharedPreferences) t.target).getString("extras_url", null) != null) && !(this instanceof ExtrasActivity)
                ? View.VISIBLE : View.GONE);
        View hc = findViewById(R.id.header_coins);
        TextView ht = findViewById(R.id.header_coins_text);
        // Coin visibility and text need both views; if either is missing, the coin part is
        // skipped.
        if (hc == null) return;
        if (ht == null) return;
        hc.setVisibility((((SharedPreferences) t.target).getBoolean("coins_on", false)) && !(this instanceof ExtrasActivity)
                ? View.VISIBLE : View.GONE);
        int b = ((SharedPreferences) t.target).getInt("coins_balance", 0);
        // Balances of 10000 or more are shortened with integer division. 9999 shows "9999", 10000
        // shows "10k", and 12345 shows "12k", because the remainder is dropped.
        ht.setText(b >= 10000 ? (b / 1000) + "k" : String.valueOf(b));
        // The accessibility description always carries the exact balance, even when the visible
        // label is shortened.
        hc.setContentDescription("Nuvra Coins: " + b + " moedas");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bloqueia capturas de tela quando a preferência não as permite.
        if (!((SharedPreferences) MovixApp.instance.appState.target).getBoolean("capture_allowed", true))
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        // Startup tasks run only when the app state reports one is pending.
        if (MovixApp.instance.appState.hasStartupTask()) StartupTasks.run(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the header preferences on each resume, so changes made while this screen was in
        // the background show up when it returns.
        updateHeaderVisibility();
    }

    /** Mensagem de erro derivada da exceção (handleApiError cobre logout + app desativado). */
    public final void showError(AppException e, Runnable retry) {
        // Global cases (logout, disabled app, account required) are handled first; anything else
        // becomes a status message with an optional retry.
        if (handleApiError(e)) return;
        showMessage(e.getMessage(), retry);
    }

    /** Trata cortes globais da API. Telas concretas decidem apenas o erro visual restante. */
    public final boolean handleApiError(AppException e) {
        // Both the 401 status and the "nao_autenticado" code must match. The session is cleared
        // and login starts as a new task that wipes the back stack, so Back cannot return to
        // authenticated screens.
        if (e.statusCode == 401 && "nao_autenticado".equals(e.errorCode)) {
            MovixApp.instance.appState.clearSession();
            Intent i = new Intent(this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            return true;
        }
        // Matches on the error code alone, for any status, and restarts the app flow at
        // StartActivity with a cleared task.
        if ("app_desativado".equals(e.errorCode)) {
            Intent i = new Intent(this, StartActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            return true;
        }
        // Passes null as the follow-up, so declining or dismissing the prompt does nothing more.
        if ("conta_necessaria".equals(e.errorCode)) {
            showSignUpPrompt(e.getMessage(), null);
            return true;
        }
        return false;
    }

    /** Estado com ícone, título, mensagem e ação opcional. */
    public final void showStatus(int icon, String title, String message, String actionLabel, Runnable action) {
        // Calls showMessage first to reset the box, hide the progress bar and clear any skeleton;
        // then it re-shows the icon and title, which showMessage hides. A null message is passed
        // as "" and its view is then hidden below.
        showMessage(message != null ? message : "", null);
        ImageView iconView = findViewById(R.id.status_icon);
        if (iconView != null) {
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
        }
        TextView titleView = findViewById(R.id.status_title);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (message == null) findViewById(R.id.status_message).setVisibility(View.GONE);
        // The action button is set only when both label and action are non-null; otherwise it
        // stays hidden, as showMessage left it with a null retry.
        if (actionLabel != null && action != null) {
            TextView retry = findViewById(R.id.status_retry);
            retry.setText(actionLabel);
            retry.setVisibility(View.VISIBLE);
            retry.setOnClickListener(v -> action.run());
        }
    }

    /**
     * Convida a criar conta antes de assistir. Recusar ou fechar o diálogo executa {@code afterSignUp}.
     */
    public final void showSignUpPrompt(String message, Runnable afterSignUp) {
        // Skips the dialog on a finishing or destroyed activity, where showing a window would
        // fail.
        if (isFinishing() || isDestroyed()) return;
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.iconRes = R.drawable.ic_person;
        dialog.title = "Crie sua conta grátis";
        dialog.message = message == null
                ? "Para assistir, crie sua conta (ou entre). É grátis — sua Minha lista vem junto."
                : message;
        // Only the button label changes on TV; both variants open LoginActivity.
        String action = AccessCheck.isTv(this) ? "Conectar com o celular" : "Criar conta";
        dialog.positiveLabel = action;
        dialog.positiveAction = () -> startActivity(new Intent(this, LoginActivity.class));
        dialog.negativeLabel = "Agora não";
        // afterSignUp runs when the user declines and also when the dialog is dismissed; it may be
        // null, as handleApiError passes.
        dialog.negativeAction = afterSignUp;
        dialog.dismissAction = afterSignUp;
        dialog.show();
    }

    /** Players ficam sem o listener aplicado à raiz do conteúdo. */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Player screens return early and get no insets listener on the content root; every other
        // screen gets one after its layout is set.
        if (this instanceof PlayerActivity) return;
        if (this instanceof LivePlayerActivity) return;
        View shell = findViewById(android.R.id.content);
        MultiHandler insetsHandler = new MultiHandler(9);
        ViewCompat.setOnApplyWindowInsetsListener(shell, insetsHandler);
    }

    /** Layout de skeleton da tela; 0 usa o progresso padrão. */
    public int getStatusLayoutId() { return 0; }

    /** Skeleton da tela, quando houver; senão, o progresso padrão da caixa de status. */
    public void showLoading() {
        View box = findViewById(R.id.status_box);
        if (box == null) return;
        int layout = getStatusLayoutId();
        // The skeleton path needs status_box to sit inside a ViewGroup. The skeleton is inserted
        // at the box's own index, so it takes the box's place in the layout while the box is
        // hidden.
        if (layout != 0 && box.getParent() instanceof ViewGroup) {
            box.setVisibility(View.GONE);
            if (statusView == null) {
                statusView = SkeletonUtils.create(this, layout);
                ViewGroup content = (ViewGroup) box.getParent();
                content.addView(statusView, content.indexOfChild(box));
            }
            // A skeleton that hideStatusView faded out, or is fading out, comes back opaque.
            statusView.animate().cancel();
            statusView.setAlpha(1f);
            statusView.setVisibility(View.VISIBLE);
            SkeletonUtils.start(statusView);
            return;
        }
        // Fallback: show status_box in progress state, with message, retry, icon and title hidden
        // from any earlier call.
        box.setVisibility(View.VISIBLE);
        findViewById(R.id.status_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.status_message).setVisibility(View.GONE);
        findViewById(R.id.status_retry).setVisibility(View.GONE);
        View icon = findViewById(R.id.status_icon);
        if (icon != null) icon.setVisibility(View.GONE);
        View title = findViewById(R.id.status_title);
        if (title != null) title.setVisibility(View.GONE);
    }

    /** Esconde o skeleton com fade e oculta a caixa de status. */
    public void hideStatusView() {
        // Fades the skeleton out over 180 ms and hides it only at the end; the local ghost holds
        // the view for the end action.
        if (statusView != null && statusView.getVisibility() == View.VISIBLE) {
            SkeletonUtils.stop(statusView);
            View ghost = statusView;
            ghost.animate().alpha(0f).setDuration(180)
                    .withEndAction(() -> ghost.setVisibility(View.GONE)).start();
        }
        View box = findViewById(R.id.status_box);
        if (box != null) box.setVisibility(View.GONE);
    }

    public void showMessage(String message, Runnable retry) {
        // Stops and hides the skeleton at once with no fade, so a message never shows over a
        // running skeleton.
        if (statusView != null) {
            SkeletonUtils.stop(statusView);
            statusView.setVisibility(View.GONE);
        }
        View box = findViewById(R.id.status_box);
        // Layouts without status_box make this a no-op, although the skeleton has already been
        // hidden.
        if (box == null) return;
        box.setVisibility(View.VISIBLE);
        findViewById(R.id.status_progress).setVisibility(View.GONE);
        TextView messageView = findViewById(R.id.status_message);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        View icon = findViewById(R.id.status_icon);
        if (icon != null) icon.setVisibility(View.GONE);
        View title = findViewById(R.id.status_title);
        if (title != null) title.setVisibility(View.GONE);
        TextView retryView = findViewById(R.id.status_retry);
        // The label is reset to the default retry text every time, because showStatus may have
        // replaced it with a custom action label.
        retryView.setText(R.string.action_retry);
        retryView.setVisibility(retry != null ? View.VISIBLE : View.GONE);
        if (retry != null) {
            retryView.setOnClickListener(v -> retry.run());
            // Focus moves to retry so D-pad users can trigger it right away.
            retryView.requestFocus();
        }
    }

    /** Rail lateral na TV; cabeçalho e barra inferior no celular. */
    public final void updateNavigation(int selectedId) {
        boolean tv = AccessCheck.isTv(this);
        // Celular mantém header; TV usa rail lateral e oculta a navegação inferior.
        View nav = findViewById(R.id.nav_bar), header = findViewById(R.id.header_bar), bottom = findViewById(R.id.bottom_nav);
        if (nav != null) nav.setVisibility(tv ? View.VISIBLE : View.GONE);
        if (header != null) header.setVisibility(tv ? View.GONE : View.VISIBLE);
        if (bottom != null) bottom.setVisibility(tv ? View.GONE : View.VISIBLE);
        if (tv) {
            // Runs once per activity. The rail is taken out of its layout and the content is
            // re-parented into a FrameLayout. The content gets a 72 dp start margin equal to the
            // rail width, so the collapsed rail sits beside it rather than over it.
            if (nav != null && wrappedContent == null) {
                ViewGroup root = findViewById(android.R.id.content);
                wrappedContent = root.getChildAt(0);
                ((ViewGroup) nav.getParent()).removeView(nav);
                root.removeView(wrappedContent);
                FrameLayout wrapper = new FrameLayout(this);
                FrameLayout.LayoutParams content = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                content.setMarginStart(AccessCheck.dpToPx(this, 72));
                wrapper.addView(wrappedContent, content);
                wrapper.addView(nav, new FrameLayout.LayoutParams(AccessCheck.dpToPx(this, 72), ViewGroup.LayoutParams.MATCH_PARENT));
                root.addView(wrapper);
            }
            if (wrappedContent != null) wrappedContent.setBackgroundResource(R.drawable.bg_app);
            View channels = findViewById(R.id.nav_channels);
            boolean showChannels = canShowChannels();
            if (channels != null) channels.setVisibility(showChannels ? View.VISIBLE : View.GONE);
            // The D-pad focus order of the rail; nav_channels is part of it only when
            // canShowChannels allows it, and is hidden otherwise.
            int[] order = showChannels ? new int[]{R.id.nav_search, R.id.nav_home, R.id.nav_movies, R.id.nav_series, R.id.nav_channels, R.id.nav_list, R.id.nav_account}
                    : new int[]{R.id.nav_search, R.id.nav_home, R.id.nav_movies, R.id.nav_series, R.id.nav_list, R.id.nav_account};
            for (int i = 0; i < order.length; i++) {
                int id = order[i];
                View item = findViewById(id);
                if (item == null) continue;
                // Neighbours are clamped at the ends. With six items, i=0 gets up=order[0], which
                // is itself, and i=5 gets down=order[5]. Left points at the item itself, so D-pad
                // left stays in the rail.
                item.setNextFocusUpId(order[Math.max(0, i - 1)]);
                item.setNextFocusDownId(order[Math.min(order.length - 1, i + 1)]);
                item.setNextFocusLeftId(id);
                item.setSelected(id == selectedId);
                item.setOnClickListener(v -> navigateTo(id));
                // Gaining focus on any item expands the rail to 360 dp, slides it in from -36 dp
                // over 100 ms, and fades in every label in order.
                item.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        // Once focus has settled outside the rail, it collapses back to 72 dp
                        // with its labels hidden.
                        nav.post(() -> {
                            if (nav.hasFocus()) return;
                            ViewGroup.LayoutParams params = nav.getLayoutParams();
                            params.width = AccessCheck.dpToPx(this, 72);
                            nav.setLayoutParams(params);
                            for (int navId : order) findViewById(navId).findViewById(R.id.nav_label).setVisibility(View.GONE);
                        });
                        return;
                    }
                    nav.clearAnimation();
                    ViewGroup.LayoutParams params = nav.getLayoutParams();
                    params.width = AccessCheck.dpToPx(this, 360);
                    nav.setLayoutParams(params);
                    nav.setAlpha(0f);
                    nav.setBackgroundResource(R.drawable.bg_nav_drawer);
                    nav.setTranslationX(-AccessCheck.dpToPx(this, 36));
                    nav.animate().alpha(1f).translationX(0f).setDuration(100)
                            .setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator()).start();
                    for (int navId : order) {
                        View label = findViewById(navId).findViewById(R.id.nav_label);
                        label.setVisibility(View.VISIBLE);
                        label.setBackground(new android.graphics.drawable.ColorDrawable(0xFF110019));
                        label.setAlpha(0f);
                        label.animate().alpha(1f).setDuration(120).start();
                    }
                });
            }
            return;
        }
        // Phone path: the header shortcuts open extras or navigate; updateHeaderVisibility then
        // decides which ones show.
        View extrasBtn = findViewById(R.id.header_extras);
        if (extrasBtn != null) extrasBtn.setOnClickListener(v -> startActivity(new Intent(this, ExtrasActivity.class)));
        View coinsBtn = findViewById(R.id.header_coins);
        if (coinsBtn != null) coinsBtn.setOnClickListener(v -> startActivity(new Intent(this, ExtrasActivity.class)));
        View liveBtn = findViewById(R.id.header_live);
        if (liveBtn != null) liveBtn.setOnClickListener(v -> navigateTo(R.id.nav_channels));
        updateHeaderVisibility();
        View search = findViewById(R.id.header_search);
        if (search != null) search.setOnClickListener(v -> navigateTo(R.id.nav_search));
        // Body background, transparent bands and tab styling apply only when the layout has a
        // bottom bar.
        if (bottom == null) return;
        View body = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (body != null) body.setBackgroundResource(R.drawable.bg_app);
        // These bands become transparent so the bg_app background set on the body shows through
        // them.
        for (int band : new int[]{R.id.catalog_appbar, R.id.channels_appbar, R.id.ad_banner}) {
            View view = findViewById(band);
            if (view != null) view.setBackgroundColor(Color.TRANSPARENT);
        }
        // Maps the nav id to its tab; any other id, such as nav_search or nav_channels, gives 0,
        // so every tab is drawn as an inactive circle.
        int activeId = selectedId == R.id.nav_home ? R.id.tab_home
                : selectedId == R.id.nav_movies ? R.id.tab_movies
                : selectedId == R.id.nav_series ? R.id.tab_series
                : selectedId == R.id.nav_list ? R.id.tab_list
                : selectedId == R.id.nav_account ? R.id.tab_account : 0;
        for (int tabId : new int[]{R.id.tab_home, R.id.tab_movies, R.id.tab_series, R.id.tab_list, R.id.tab_account}) {
            ViewGroup tab = bottom.findViewById(tabId);
            if (tab == null) continue;
            boolean active = tabId == activeId;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // Ativo vira uma pílula que ocupa o espaço livre; inativos ficam em círculos.
            params.width = active ? 0 : AccessCheck.dpToPx(this, 52);
            params.weight = active ? 1 : 0;
            tab.setLayoutParams(params);
            tab.setBackgroundResource(active ? R.drawable.bg_nav_active : R.drawable.bg_glass_circle);
            // Child 1 of each tab is shown only on the active pill, so inactive tabs are
            // icon-only.
            tab.getChildAt(1).setVisibility(active ? View.VISIBLE : View.GONE);
            tab.setSelected(active);
            // The reverse mapping from tab to nav id; anything unmatched falls back to nav_home.
            int target = tabId == R.id.tab_movies ? R.id.nav_movies
                    : tabId == R.id.tab_series ? R.id.nav_series
                    : tabId == R.id.tab_list ? R.id.nav_list
                    : tabId == R.id.tab_account ? R.id.nav_account : R.id.nav_home;
            tab.setOnClickListener(v -> navigateTo(target));
        }
    }

    /**
     * Unknown ids fall through to AccountActivity. Movies and series both open CatalogActivity,
     * told apart by the "tipo" extra.
     */
    public final void navigateTo(int id) {
        Intent i;
        if (id == R.id.nav_home) i = new Intent(this, HomeActivity.class);
        else if (id == R.id.nav_movies) i = new Intent(this, CatalogActivity.class).putExtra("tipo", "filme");
        else if (id == R.id.nav_series) i = new Intent(this, CatalogActivity.class).putExtra("tipo", "serie");
        else if (id == R.id.nav_search) i = new Intent(this, SearchActivity.class);
        else if (id == R.id.nav_list) i = new Intent(this, MyListActivity.class);
        else if (id == R.id.nav_channels) {
            // If channels are not allowed, the request is dropped silently: nothing starts and
            // this screen stays open.
            if (!canShowChannels()) return;
            i = new Intent(this, ChannelsActivity.class);
        } else i = new Intent(this, AccountActivity.class);
        // The flags are added only when the target class differs from the current one. From Home
        // to Movies, CLEAR_TOP|SINGLE_TOP reuses an existing instance; from the movies catalog to
        // series, no flags are added and a new CatalogActivity starts.
        if (i.getComponent() == null || !getClass().getName().equals(i.getComponent().getClassName()))
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        // A Home permanece na pilha; as demais telas são substituídas.
        if (!(this instanceof HomeActivity)) finish();
        // Cancels the transition animation, so switching tabs looks like one screen changing.
        overridePendingTransition(0, 0);
    }
}
