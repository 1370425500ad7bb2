/*
 * An ads SDK flag: its key and default value (F makes a boolean flag).
 */
package unnamed;

public final class j00 {
    public final String key;
    public final Object defaultValue;

    public j00(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static j00 F(String key, boolean defaultValue) {
        return new j00(key, Boolean.valueOf(defaultValue));
    }
}
