/*
 * The client's Custom Tabs callback (androidx.browser CustomTabsCallback).
 */
package unnamed;

import androidx.browser.customtabs.CustomTabsCallback;

public class SessionCallback extends CustomTabsCallback {
}
