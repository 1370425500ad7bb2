/*
 * A bound Custom Tabs service (android.support.customtabs.ICustomTabsService).
 */
package unnamed;

public interface SessionService extends ICustomTabsService {
}
