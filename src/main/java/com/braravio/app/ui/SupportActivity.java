/*
 * Support: lists the user's conversations from GET /suporte; the extra "conversa" names the one a
 * notice points to, which is shown first.
 */
package com.braravio.app.ui;

import android.os.Bundle;

import com.animora.anm.R;

import unnamed.AppShellActivity;
import unnamed.AppTaskFactory;
import unnamed.BackgroundExecutor;
import unnamed.ScreenCallback;

public class SupportActivity extends AppShellActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        updateNavigation(R.id.nav_account);
        findViewById(R.id.support_back).setOnClickListener(v -> finish());
        loadConversations(true);
    }

    public final void loadConversations(boolean loading) {
        if (loading) showLoading();
        BackgroundExecutor.execute(AppTaskFactory.KIND_19, new ScreenCallback(this, 19));
    }
}
