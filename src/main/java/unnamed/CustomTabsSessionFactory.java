/*
 * Finds a browser package that can host Custom Tabs and opens sessions on a bound Custom Tabs
 * service. The static lookup needs no instance. An instance needs an ICustomTabsService that is a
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

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;

public final class CustomTabsSessionFactory {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsSessionFactory(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    // Returns the default browser's package if it offers a Custom Tabs service, otherwise null.
    public static String getPackageNameToUse(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList packageNames = new ArrayList();
        // Resolves the activity the system would pick for a plain http VIEW intent, so at most one
        // candidate package is collected.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo defaultViewHandler = packageManager.resolveActivity(activityIntent, 0);
        if (defaultViewHandler != null) {
            String packageName = defaultViewHandler.activityInfo.packageName;
            packageNames = new ArrayList(packageNames.size() + 1);
            packageNames.add(packageName);
        }
        // One intent object is reused, and setPackage limits each lookup to asking whether that
        // single package exports the Custom Tabs service action.
        Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        int size = packageNames.size();
        for (int i = 0; i < size; i++) {
            String packageName = (String) packageNames.get(i);
            serviceIntent.setPackage(packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }
        // From API 30, package visibility rules can hide other apps' services unless the manifest
        // declares them, so the hint is only logged there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final BrowserSession newSession(CustomTabsCallback callback) {
        SessionCallbackWrapper callbackStub = new SessionCallbackWrapper(callback);
        ICustomTabsService sessionService = this.service;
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
