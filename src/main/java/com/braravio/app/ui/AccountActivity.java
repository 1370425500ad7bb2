/*
 * Builds the account screen: a header with initials, name, email and badges, then four groups of
 * setting rows built from cached fields and AppStore preferences. onCreate reads guest status,
 * wires the guest and profile clicks, fills the header from the stored name and builds the rows
 * once. onResume then calls loadAccount, which hands a BackgroundJob and an AccountInfoCallback
 * bound to this activity to BackgroundExecutor. Fields such as email, deviceCount, watchedCount
 * and supporterSince start at placeholder values. updateHeader and buildSettingsRows read them, so
 * they must be set before either is called again to show fresh data.
 */
package com.braravio.app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.animora.anm.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.braravio.app.MovixApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AccessCheck;
import unnamed.AccountAction;
import unnamed.AccountCallback;
import unnamed.AccountClick;
import unnamed.ActionTask;
import unnamed.AdManager;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.BackgroundJob;
import unnamed.DialogBuilder;
import unnamed.Episode;
import unnamed.EpisodeClickListener;
import unnamed.LinkOpener;
import unnamed.MultiTypeHandler;
import unnamed.PlaybackGate;
import unnamed.PostedAction;
import unnamed.AccountInfoCallback;

public class AccountActivity extends AppShellActivity {
    /**
     * Assigned in the static block, so it is not a compile-time constant and reading it from
     * another class initializes this one.
     */
    public static final int LOAD_MARKER;

    public String email = "";
    public boolean googleLinked;
    public Date supporterSince;
    /**
     * Starts at 1, so the devices row reads as this device only until a real count is stored. Any
     * value of 1 or less gives that text.
     */
    public int deviceCount = 1;
    public String token;
    /**
     * The initial -1 and a count of 0 both show the generic history subtitle instead of a number.
     */
    public int watchedCount = -1;
    /**
     * Set in onCreate from the AppStore. Both the header and the rows branch on it.
     */
    public boolean guest;
    public boolean supportOfferEnabled;
    public boolean loaded;
    public boolean hasPassword;

    /**
     * Created by a field initializer, so it exists during construction, before onCreate runs.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AccountCallback(this, 3));

    static {
        LOAD_MARKER = 0;
    }

    public static void showTvConnected(AccountActivity activity) {
        // One-button confirmation dialog whose positive action is null.
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.icon = R.drawable.ic_check;
        dialog.style = 2;
        dialog.title = "TV conectada!";
        dialog.message = "Em alguns segundos a TV entra na sua conta e já pode assistir.";
        dialog.positiveLabel = "Entendi";
        dialog.positiveAction = null;
        dialog.show();
    }

    // Mostra o erro no TextInputLayout que envolve o campo; sem ele, no próprio campo
    public static void showFieldError(EditText field, String error) {
        ViewParent parent = field.getParent();
        // Checks every ancestor, not only the direct parent, because the EditText in a Material
        // TextInputLayout sits inside an inner frame.
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((TextInputLayout) parent).setError(error);
            return;
        }
        field.setError(error);
    }

    /**
     * Adds a divider before every row except the first in the group, then inflates the row and
     * fills it. Subtitle and value are hidden when null. A null action hides the chevron and makes
     * the row non-clickable and non-focusable. Returns the row so callers can restyle it or add a
     * switch.
     */
    public final View addSettingRow(ViewGroup group, int icon, String title, String subtitle, String value, Runnable action) {
        if (group.getChildCount() > 0) {
            View divider = new View(this);
            // Half of 1dp, but never below one pixel. If dp(this, 1) is 1, integer division gives
            // 0 and Math.max lifts it to 1; at 3 it gives 1.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, AccessCheck.dp(this, 1) / 2));
            params.setMarginStart(AccessCheck.dp(this, 64));
            params.setMarginEnd(AccessCheck.dp(this, 12));
            divider.setLayoutParams(params);
            divider.setBackgroundColor(getColor(R.color.line));
            group.addView(divider);
        }

        View row = LayoutInflater.from(this).inflate(R.layout.item_setting, group, false);
        ((ImageView)row.findViewById(R.id.setting_icon)).setImageResource(icon);
        ((TextView)row.findViewById(R.id.setting_title)).setText(title);

        TextView sub = row.findViewById(R.id.setting_subtitle);
        sub.setText(subtitle);
        sub.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);

        TextView val = row.findViewById(R.id.setting_value);
        val.setText(value);
        val.setVisibility(value != null ? View.VISIBLE : View.GONE);

        if (action != null) {
            // The lambda captures action, so the Runnable runs on every click of the whole row.
            row.setOnClickListener(v -> action.run());
        } else {
            row.findViewById(R.id.setting_chevron).setVisibility(View.GONE);
            row.setClickable(false);
            row.setFocusable(false);
        }
        group.addView(row);
        return row;
    }

    public final void showNameDialog() {
        // Prefills the field with the stored name, or with an empty string when none is saved.
        // singleRow is false, so the dialog keeps its default style.
        showEditDialog(R.drawable.ic_edit, "Seu nome",
                "É assim que você aparece na Animora e nos comentários.", "Nome",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                ((SharedPreferences) MovixApp.instance.appState.target).getString("name", ""), "Salvar", false,
                new AccountCallback(this, 4));
    }

    // Diálogo de edição com título, texto de apoio e campos de texto
    public final void showEditDialog(int icon, String title, String message, String hint,
                                int inputType, String initial, String okLabel, boolean singleRow,
                                AccountCallback handler) {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_fields, null);
        final TextInputLayout boxA = layout.findViewById(R.id.dialog_field1_box);
        final EditText fieldA = layout.findViewById(R.id.dialog_field1);
        boxA.setHint(hint);
        fieldA.setInputType(inputType);
        // Any input type with the password variation bit set gets the show/hide icon.
        if ((inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) {
            boxA.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }
        if (initial != null) {
            fieldA.setText(initial);
            // Puts the cursor after the prefilled text, so typing continues at the end.
            fieldA.setSelection(initial.length());
        }
        EditText fieldB = layout.findViewById(R.id.dialog_field2);
        // One-element holder, so ActionTask, built before the dialog exists, can reach the window
        // that show() returns later.
        final AlertDialog[] dialogRef = new AlertDialog[1];
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.icon = icon;
        dialog.title = title;
        dialog.message = message;
        dialog.content = layout;
        dialog.manualDismiss = true;
        ActionTask onConfirm = new ActionTask(boxA, layout, dialogRef, handler, fieldA, fieldB);
        dialog.positiveLabel = okLabel;
        dialog.positiveAction = onConfirm;
        dialog.negativeLabel = "Cancelar";
        dialog.negativeAction = null;
        if (singleRow) dialog.style = 1;
        // dialogRef is filled only here and holds null until show() returns.
        dialogRef[0] = dialog.show();
        fieldA.requestFocus();
    }

    public final void loadAccount() {
        // Called on every resume, so the account data is requested again each time the screen
        // comes back to the front.
        BackgroundExecutor.execute(new BackgroundJob(5), new AccountInfoCallback(this, 1));
    }

    public final void openWebPath(String path) {
        // The path goes straight after the fixed prefix, so callers pass it with a leading slash.
        // A false return from LinkOpener shows a toast.
        if (!LinkOpener.open(this, "https://app.example" + "/animora".concat(path))) {
            AccessCheck.showToast(this, "Não foi possível abrir o navegador.");
        }
    }

    // Pinta a linha com a cor de perigo
    public final void styleDangerRow(View row) {
        int danger = getColor(R.color.danger);
        ((TextView) row.findViewById(R.id.setting_title)).setTextColor(danger);
        ImageView icon = row.findViewById(R.id.setting_icon);
        icon.setColorFilter(danger);
        // The icon background gets a fixed translucent tint, set apart from the danger color
        // filter on the icon itself.
        icon.setBackgroundTintList(ColorStateList.valueOf(0x29DC2626));
    }

    /**
     * Clears all four groups first, so a second call after the fields change rebuilds the rows
     * without duplicates. Guests lose the whole account group and the personal watch rows. Minha
     * lista, the app rows and the exit row are always shown.
     */
    public final void buildSettingsRows() {
        MultiTypeHandler store = MovixApp.instance.appState;
        ViewGroup account = findViewById(R.id.account_group_account);
        account.removeAllViews();
        ViewGroup watchBlock = findViewById(R.id.account_group_watch);
        watchBlock.removeAllViews();
        ViewGroup app = findViewById(R.id.account_group_app);
        app.removeAllViews();
        ViewGroup exitGroup = findViewById(R.id.account_group_exit);
        exitGroup.removeAllViews();
        findViewById(R.id.account_group_account_label).setVisibility(guest ? View.GONE : View.VISIBLE);
        account.setVisibility(guest ? View.GONE : View.VISIBLE);

        if (!guest) {
            addSettingRow(account, R.drawable.ic_edit, "Nome",
                    "Como você aparece na Animora", null, new AccountAction(this, 18));
            // Aviso, não botão
            if (googleLinked) {
                addSettingRow(account, R.drawable.ic_google, "Conta Google",
                        "Você entra com o login do Google", null, null);
            }
            if (!AccessCheck.isTv(this)) {
                addSettingRow(account, R.drawable.ic_tv, "Conectar uma TV",
                        "Digite o código que aparece na TV", null,
                        new AccountAction(this, 7));
            }
            addSettingRow(account, R.drawable.ic_devices, "Aparelhos conectados",
                    deviceCount <= 1 ? "Só este aparelho · gerenciar" : deviceCount + " aparelhos · ver e desconectar",
                    null, new AccountAction(this, 8));
            // Coins are on only off TV and with coins_on set. This decides whether the supporter
            // row is clickable.
            boolean coins = !AccessCheck.isTv(this)
                    && ((SharedPreferences) store.target).getBoolean("coins_on", false);
            // With a supporter date, the row always shows and is clickable only when coins is
            // true. Without one, the support offer needs both the offer flag and coins.
            if (supporterSince != null) {
                String sdate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(supporterSince);
                addSettingRow(account, R.drawable.ic_heart_filled, "Apoiador até " + sdate,
                        "Obrigado por manter a Animora no ar!", null,
                        !coins ? null : new AccountAction(this, 9));
            } else if (supportOfferEnabled && coins) {
                addSettingRow(account, R.drawable.ic_heart, "Apoie a Animora",
                        "Ajude a manter os servidores · fique sem anúncios", null,
                        new AccountAction(this, 10));
            }
        }

        if (!guest) {
            // The title falls back to the account name when no profile_name is stored, then marks
            // a kids profile.
            addSettingRow(watchBlock, R.drawable.ic_person, "Perfil: " + ((SharedPreferences) store.target).getString("profile_name", ((SharedPreferences) store.target).getString("name", "")) + (store.isKidsProfile() ? " (infantil)" : ""),
                    "Trocar, criar ou gerenciar perfis", null, new AccountAction(this, 11));
            addSettingRow(watchBlock, R.drawable.ic_person, "Avatar", "Escolha a imagem deste perfil", null,
                    new PostedAction(this, 0, store));
            addSettingRow(watchBlock, R.drawable.ic_history, "Histórico",
                    watchedCount > 0
                            ? watchedCount + (watchedCount == 1 ? " título assistido" : " títulos assistidos")
                            : "O que você assistiu",
                    null, new AccountAction(this, 12));
        }
        addSettingRow(watchBlock, R.drawable.ic_bookmark, "Minha lista", "Títulos que você guardou", null,
                new AccountAction(this, 13));
        if (!AccessCheck.isTv(this)
                && ((SharedPreferences) store.target).getBoolean("coins_on", false)) {
            addSettingRow(watchBlock, R.drawable.ic_star, "Animora Coins",
                    ((SharedPreferences) store.target).getInt("coins_balance", 0) + " moedas · ranking e trocas", null,
                    new AccountAction(this, 14));
        }
        if (!AccessCheck.isTv(this)
                && ((SharedPreferences) store.target).getString("extras_url", null) != null) {
            String extrasTitle = ((SharedPreferences) store.target).getString("extras_title", null);
            addSettingRow(watchBlock, R.drawable.ic_star,
                    extrasTitle == null || extrasTitle.isEmpty() ? "Extras" : extrasTitle,
                    "Jogos e novidades da Animora", null,
                    new AccountAction(this, 19));
        }
        if (!guest && !AccessCheck.isTv(this)) {
            addSettingRow(watchBlock, R.drawable.ic_add, "Pedir anime",
                    "Peça o que ainda não está no catálogo", null,
                    new AccountAction(this, 20));
        }
        // With a null action, addSettingRow made this row non-clickable. Setting a listener
        // afterwards makes it clickable again. The switch starts from autoplay_next, which
        // defaults to true.
        if (PlaybackGate.isAllowed(this)) {
            View auto = addSettingRow(watchBlock, R.drawable.ic_skip_next, "Próximo episódio sozinho",
                    "Ao terminar cada episódio", null, null);
            SwitchMaterial toggle = auto.findViewById(R.id.setting_switch);
            toggle.setVisibility(View.VISIBLE);
            toggle.setChecked(((SharedPreferences) store.target).getBoolean("autoplay_next", true));
            auto.findViewById(R.id.setting_chevron).setVisibility(View.GONE);
            auto.setOnClickListener(new EpisodeClickListener(store, 0, toggle));

            addSettingRow(watchBlock, R.drawable.ic_audio, "Áudio preferido",
                    "Usado ao abrir um vídeo",
                    Episode.audioLabel(((SharedPreferences) store.target).getString("preferred_audio", null)),
                    new AccountAction(this, 16));
        }
        // Reward rows appear only when a positive reward is configured.
        if (AdManager.getMinutesPerReward(this) > 0) {
            String promo = AdManager.formatRewardTime(this);
            boolean oferta = AdManager.isRewardedReady(this);
            AccountAction callback = new AccountAction(this, 15);
            if (AdManager.isAdFree()) {
                String fim = new SimpleDateFormat("HH:mm", Locale.getDefault())
                        .format(new Date(((SharedPreferences) MovixApp.instance.appState.target).getLong("ad_free_until", 0)));
                // Oferece outro anúncio enquanto o prazo atual acaba mais de um minuto antes de agora + bônus
                boolean maisUm;
                if (oferta) {
                    long agora = System.currentTimeMillis();
                    long limite = AdManager.getNoAdHours(this) * 3600000L + agora;
                    // Example: with 2 reward hours, limite is now plus 7,200,000 ms. A deadline of
                    // now plus 7,150,000 is not below now plus 7,140,000, so no extra ad is
                    // offered; now plus 3,600,000 is below it, so one is.
                    maisUm = ((SharedPreferences) MovixApp.instance.appState.target).getLong("ad_free_until", 0L) < limite - 60000L;
                } else {
                    maisUm = false;
                }
                // While ad-free, the row is clickable only when another ad is offered; otherwise
                // it is a plain notice.
                addSettingRow(app, R.drawable.ic_check, "Sem anúncios até as " + fim,
                        !maisUm ? null : "Assista mais um anúncio curto e some " + promo, null,
                        !maisUm ? null : callback);
            } else if (oferta) {
                addSettingRow(app, R.drawable.ic_play, "Ficar sem anúncios",
                        "Cada anúncio curto vale " + promo + " sem anúncios", null,
                        callback);
            }
        }

        if (((SharedPreferences) store.target).getInt("latest_code", 0) > 1
                && ((SharedPreferences) store.target).getString("latest_url", null) != null) {
            TextView updateTitle = addSettingRow(app, R.drawable.ic_download, "Nova versão " + ((SharedPreferences) store.target).getString("latest_name", ""),
                    "Baixar e instalar pelo app", null, new AccountAction(this, 0))
                    .findViewById(R.id.setting_title);
            // Works because addSettingRow returns the inflated row, so its title can be recolored
            // after insertion.
            updateTitle.setTextColor(getColor(R.color.success));
        }
        // Guests and signed-in users get different actions for the same contact row.
        addSettingRow(app, R.drawable.ic_mail, "Fale com a gente", "Dúvidas, problemas e sugestões", null,
                guest
                    ? new AccountAction(this, 1)
                    : new AccountAction(this, 2));
        addSettingRow(app, R.drawable.ic_shield, "Política de privacidade", "Como cuidamos dos seus dados", null,
                new AccountAction(this, 3));
        if (!guest) {
            addSettingRow(app, R.drawable.ic_help, "Excluir meus dados", "Como pedir a exclusão pelo site", null,
                    new AccountAction(this, 4));
        }
        addSettingRow(app, R.drawable.ic_info, "Versão do app", null, "1.0.0", null);

        // Exit rows go through styleDangerRow, which relies on item_setting having setting_title
        // and setting_icon.
        styleDangerRow(addSettingRow(exitGroup, R.drawable.ic_logout, guest ? "Sair do modo convidado" : "Sair da conta", null, null,
                new AccountAction(this, 5)));

        if (!guest) {
            styleDangerRow(addSettingRow(exitGroup, R.drawable.ic_delete, "Excluir conta", "Apaga a conta, a Minha lista e o histórico", null,
                    new AccountAction(this, 6)));
        }
    }

    public final void updateHeader(String name) {
        // Trimming first keeps split from producing a leading empty word. For example, a leading
        // space would make parts[0] empty and substring would throw.
        name = name == null ? "" : name.trim();
        String[] parts = name.split("\\s+");
        // Example: "ana maria silva" gives "AS", "ana" gives "A", and an empty or null name gives
        // "?".
        String inicial = name.isEmpty()
                ? "?"
                : ((parts[0].substring(0, 1)
                + (parts.length > 1 ? parts[parts.length - 1].substring(0, 1) : "")).toUpperCase());
        ((TextView) findViewById(R.id.account_avatar)).setText(inicial);
        ((TextView) findViewById(R.id.account_display_name)).setText(name.isEmpty() ? "Minha conta" : name);
        TextView emailView = findViewById(R.id.account_email);
        emailView.setText(guest ? "Navegando sem cadastro" : email);
        // Guests always see this line with the guest text. Signed-in users see it only when an
        // email is known.
        emailView.setVisibility(guest || !email.isEmpty() ? View.VISIBLE : View.GONE);

        // A separator is added only when text already exists, so the first badge has no leading
        // dot.
        StringBuilder etiquetas = new StringBuilder();
        if (guest) etiquetas.append("CONVIDADO");
        if (((SharedPreferences) MovixApp.instance.appState.target).getBoolean("admin", false)) {
            etiquetas.append(etiquetas.length() > 0 ? "  ·  " : "").append("ADMINISTRADOR");
        }
        if (googleLinked) {
            etiquetas.append(etiquetas.length() > 0 ? "  ·  " : "").append("GOOGLE");
        }
        if (supporterSince != null) {
            etiquetas.append(etiquetas.length() > 0 ? "  ·  " : "").append("\u2665\ufe0e APOIADOR");
        }
        TextView badges = findViewById(R.id.account_badges);
        badges.setText(etiquetas);
        badges.setVisibility(etiquetas.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        updateNavigation(R.id.nav_account);
        MultiTypeHandler store = MovixApp.instance.appState;
        // Read before updateHeader and buildSettingsRows, since both branch on it.
        guest = store.isGuest();

        findViewById(R.id.account_guest).setVisibility(guest ? View.VISIBLE : View.GONE);
        TextView cta = findViewById(R.id.account_guest_signup);
        cta.setText(AccessCheck.isTv(this)
                ? "Conectar com o celular" : "Entrar com Google");
        cta.setOnClickListener(new AccountClick(this, 0));
        findViewById(R.id.account_profile_edit).setVisibility(guest ? View.GONE : View.VISIBLE);
        findViewById(R.id.account_profile).setOnClickListener(new AccountClick(this, 1));
        findViewById(R.id.account_stat_list).setOnClickListener(new AccountClick(this, 2));
        findViewById(R.id.account_stat_watched).setOnClickListener(new AccountClick(this, 3));
        // Guests get a fixed label instead of the stored name, so their initial is "C".
        updateHeader(guest ? "Convidado" : ((SharedPreferences) store.target).getString("name", ""));
        buildSettingsRows();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs right after onCreate as well, so the first load also starts here.
        loadAccount();
    }
}
