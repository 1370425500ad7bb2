/*
 * State of the ads SDK inspector: the persistent data and the extras (with their expiry) that its
 * messages set.
 */
package unnamed;

public class InspectorManager {
    public String persistentData;
    public String extras;
    public long extrasExpiry;

    public void onExtrasUpdated() {
    }
}
