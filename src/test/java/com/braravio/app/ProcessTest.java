/*
 * Checks the crash path end to end: the app installs a CrashHandler as the default handler, and an
 * uncaught exception becomes one file in the app's "falhas" folder. Running a ContextTask
 * afterwards posts it to the backend's "eventos" list and empties the folder.
 */
package com.braravio.app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        assertTrue(be.data.getJSONArray("eventos").getJSONObject(0).getString("mensagem").contains("boom"));
    }
}
