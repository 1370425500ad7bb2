/*
 * An ads SDK flag: its key and default value (booleanFlag makes a boolean flag).
 */
package unnamed;

public final class AdSdkFlag {
    public final String key;
    public final Object defaultValue;

    public AdSdkFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static AdSdkFlag booleanFlag(String key, boolean defaultValue) {
        return new AdSdkFlag(key, Boolean.valueOf(defaultValue));
    }
}
