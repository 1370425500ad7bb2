/*
 * App update: shows the stored latest version, downloads it from the stored URL into
 * cacheDir/atualizacao (ActionTask mode 1, with progress) and opens the package installer. Opened
 * with "obrigatoria" the update is mandatory: Back leaves the app instead of returning into it.
 */
package com.braravio.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.animora.anm.R;
import com.braravio.app.MovixApp;

import java.io.File;
import java.util.Locale;

import unnamed.AccessCheck;
import unnamed.ActionTask;
import unnamed.AppShellActivity;

public class UpdateActivity extends AppShellActivity {
    public static final int LOAD_MARKER;
    public static int mode;

    /**
     * The Handler is bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean mandatory;
    /**
     * This flag blocks a second download while one is running. install and showFailure clear it.
     */
    public boolean downloading;

    static {
        LOAD_MARKER = 0;
    }

    /** Version code of the apk archive, or 0 when it cannot be read. */
    public static int archiveVersionCode(Context context, File apk) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        SharedPreferences prefs = (SharedPreferences) MovixApp.instance.appState.target;
        // Without the extra, the update is treated as optional.
        mandatory = getIntent().getBooleanExtra("obrigatoria", false);
        ((TextView) findViewById(R.id.update_title)).setText("Nova versão " + prefs.getString("latest_name", ""));
        ((TextView) findViewById(R.id.update_notes)).setText(prefs.getString("latest_notes", ""));
        long size = prefs.getLong("latest_size", 0);
        TextView sizeView = findViewById(R.id.update_size);
        // For example, 15728640 bytes divided by 1048576 displays "15.0 MB". A size of 0 or less,
        // or none stored, hides the size view.
        sizeView.setText(size > 0 ? String.format(Locale.getDefault(), "%.1f MB", size / 1048576.0) : "");
        sizeView.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_message).setVisibility(mandatory ? View.VISIBLE : View.GONE);
        findViewById(R.id.update_download).setOnClickListener(v -> startDownload());
        View later = findViewById(R.id.update_later);
        // When the update is mandatory, the "later" button is hidden, so download is the only way
        // forward on this screen.
        later.setVisibility(mandatory ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> finish());
    }

    public final void startDownload() {
        if (downloading) return;
        String url = ((SharedPreferences) MovixApp.instance.appState.target).getString("latest_url", null);
        // Without a stored URL, tapping download does nothing and the flag stays false.
        if (url == null) return;
        File dir = new File(getCacheDir(), "atualizacao");
        File target = new File(dir, "MOVIX.apk");
        // A file already downloaded is installed directly when its version code reads above 1. A
        // missing or unreadable archive gives 0 and is downloaded again.
        if (target.isFile() && archiveVersionCode(this, target) > 1) {
            install(target);
            return;
        }
        downloading = true;
        findViewById(R.id.update_download).setEnabled(false);
        showProgress(0, 0);
        // The download runs on a new thread and is given both the .part path and the final
        // MOVIX.apk path.
        new Thread(new ActionTask(this, dir, url, new File(dir, "MOVIX.apk.part"), target)).start();
    }

    public final void showProgress(int permille, long megabytes) {
        ProgressBar bar = findViewById(R.id.update_progress);
        bar.setVisibility(View.VISIBLE);
        bar.setProgress(permille);
        TextView status = findViewById(R.id.update_status);
        status.setVisibility(View.VISIBLE);
        // For example, permille 456 with 12 megabytes displays "Baixando… 45.6% · 12 MB", because
        // permille divided by 10 gives a percentage with one decimal place.
        status.setText(String.format(Locale.getDefault(), "Baixando… %.1f%% · %d MB", permille / 10.0, megabytes));
    }

    public final void install(File apk) {
        // Download state is reset before the installer opens, so the button works again if the
        // user comes back without installing.
        downloading = false;
        findViewById(R.id.update_download).setEnabled(true);
        ((TextView) findViewById(R.id.update_status)).setText("Download concluído.");
        try {
            // getUriForFile throws when no provider with this authority covers the file, and
            // startActivity throws when nothing handles the intent. Both are RuntimeExceptions and
            // end in the toast below.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".arquivos", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (RuntimeException e) {
            AccessCheck.showToast(this, "Não foi possível abrir o instalador.");
        }
    }

    public final void showFailure() {
        downloading = false;
        findViewById(R.id.update_progress).setVisibility(View.GONE);
        findViewById(R.id.update_download).setEnabled(true);
        TextView status = findViewById(R.id.update_status);
        status.setVisibility(View.VISIBLE);
        status.setText("Não foi possível baixar a atualização. Verifique a conexão e tente de novo.");
    }

    @Override
    public void onBackPressed() {
        if (mandatory) {
            // A mandatory update closes every activity in this task instead of going back into the
            // app.
            finishAffinity();
            return;
        }
        super.onBackPressed();
    }
}
