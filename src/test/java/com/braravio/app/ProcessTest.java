package com.braravio.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.braravio.app.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.StubBackend;
import unnamed.ContextTask;
import unnamed.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class ProcessTest {
    @Test
    public void crashReportIsStoredAndSent() throws Exception {
        StubBackend be = AppRun.startBackend();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        new CrashHandler(MovixApp.instance, null).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File dir = new File(MovixApp.instance.getFilesDir(), "falhas");
        assertEquals(1, dir.listFiles().length);
        new ContextTask(MovixApp.instance, 2).run();
        assertEquals(0, dir.listFiles().length);
        System.out.println("EV " + be.data.getJSONArray("eventos").getJSONObject(0).toString().substring(0, 200));
        assertTrue(be.data.getJSONArray("eventos").getJSONObject(0).getString("mensagem").contains("boom"));
    }

    @Test
    public void forcedUpdate() throws Exception {
        StubBackend be = AppRun.startBackend();
        be.data.getJSONObject("status").getJSONObject("app").put("codigo", 5).put("url", "http://127.0.0.1/a.apk").put("versaoMinima", 3);
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] n = new Intent[1];
        AppRun.waitUntil(() -> (n[0] = shadowOf(s).getNextStartedActivity()) != null);
        assertEquals("com.braravio.app.ui.UpdateActivity", n[0].getComponent().getClassName());
        assertTrue(n[0].getBooleanExtra("obrigatoria", false));
        assertTrue(s.isFinishing());
    }
}
