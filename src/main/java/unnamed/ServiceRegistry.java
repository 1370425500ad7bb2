/*
 * Ads SDK service registry; its settings store keeps the inspector's persistent data.
 */
package unnamed;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final Settings settings = new Settings();

    public static final class Settings {
        public String persistentData;

        public Settings current() {
            return this;
        }

        public synchronized void setPersistentData(String persistentData) {
            this.persistentData = persistentData;
        }
    }
}
