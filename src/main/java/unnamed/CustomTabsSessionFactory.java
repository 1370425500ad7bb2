/*
 * Finds a browser package that can host Custom Tabs and opens sessions on a bound Custom Tabs
 * service. The static lookup needs no instance. An instance needs a SessionService that is a
 * SessionServiceProxy, because newSession casts to it, and it passes its ComponentName on to every
 * session it creates.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public final class CustomTabsSessionFactory {
    public final SessionService service;
    public final ComponentName componentName;

    public CustomTabsSessionFactory(SessionService sessionService, ComponentName componentName) {
        this.service = sessionService;
        this.componentName = componentName;
    }

    // Returns the default browser's package if it offers a Custom Tabs service, otherwise null.
    public static String getPackageNameToUse(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList arrayList = new ArrayList();
        // Resolves the activity the system would pick for a plain http VIEW intent, so at most one
        // candidate package is collected.
        Intent arrayList2 = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo resolveActivity = packageManager.resolveActivity(arrayList2, 0);
        if (resolveActivity != null) {
            String str = resolveActivity.activityInfo.packageName;
            arrayList = new ArrayList(arrayList.size() + 1);
            arrayList.add(str);
        }
        // One intent object is reused, and setPackage limits each lookup to asking whether that
        // single package exports the Custom Tabs service action.
        arrayList2 = new Intent("android.support.customtabs.action.CustomTabsService");
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            String str2 = (String) arrayList.get(i);
            arrayList2.setPackage(str2);
            if (packageManager.resolveService(arrayList2, 0) != null) {
                return str2;
            }
        }
        // From API 30, package visibility rules can hide other apps' services unless the manifest
        // declares them, so the hint is only logged there.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final BrowserSession newSession(SessionCallback sessionCallback) {
        SessionCallbackWrapper callbackStub = new SessionCallbackWrapper(sessionCallback);
        SessionService sessionService = this.service;
        try {
            // A false reply and a RemoteException both give null, so callers must handle a missing
            // session. The session receives the same wrapper instance that was registered here.
            if (!((SessionServiceProxy) sessionService).newSession(callbackStub)) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }
        return new BrowserSession(sessionService, callbackStub, this.componentName);
    }
}
