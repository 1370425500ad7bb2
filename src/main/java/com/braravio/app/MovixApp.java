/*
 * Sets up process-wide state when the app starts and offers a throttled return to the start
 * screen. onCreate wraps the previous default crash handler, publishes the instance statically,
 * builds the app state and then the ApiClient that takes it, starts two named background threads
 * and registers activity callbacks. Activities read appState through the static instance, so both
 * must be set before any of them runs.
 */
package com.braravio.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.braravio.app.ui.StartActivity;
import com.braravio.app.ui.UpdateActivity;

import unnamed.ActivityCallbacks;
import unnamed.ApiClient;
import unnamed.ContextTask;
import unnamed.CrashHandler;
import unnamed.MultiTypeHandler;
import unnamed.UiTask;

public class MovixApp extends Application {
    public static MovixApp instance;

    public MultiTypeHandler appState;

    public ApiClient apiClient;

    public Activity currentActivity;

    public boolean startRedirectPending;

    public long lastStartTime;

    public final void redirectToStart(Activity activity) {
        // The flag is cleared before the early returns, so this call consumes it even when no
        // redirect happens.
        startRedirectPending = false;
        if (activity instanceof StartActivity || activity instanceof UpdateActivity) return;
        long agora = SystemClock.elapsedRealtime();
        // Zero means no redirect yet. Example: last at 100000 ms and now 120000 ms gives 20000 <
        // 30000, so the call is dropped.
        if (lastStartTime != 0 && agora - lastStartTime < 30_000L) {
            return;
        }
        lastStartTime = agora;
        // NEW_TASK together with CLEAR_TASK discards the current back stack, leaving StartActivity
        // alone in the task.
        activity.startActivity(new Intent(activity, StartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context, original));
        instance = this;
        appState = new MultiTypeHandler(this);
        apiClient = new ApiClient(appState, 2);
        new Thread(new ContextTask(getApplicationContext(), 2), "relatorio-falhas").start();

        // Lê o campo só para inicializar a classe UpdateActivity
        int marker = UpdateActivity.LOAD_MARKER;
        new Thread(new UiTask(this, 12), "limpa-atualizacao")
                .start();

        registerActivityLifecycleCallbacks(new ActivityCallbacks(this, 0));
    }
}
