/*
 * Ads SDK loading flags, each built as a boolean AdSdkFlag.
 */
package unnamed;

public abstract class AdLoadingFlags {
    public static final AdSdkFlag forceDynamiteLoadingEnabled;
    public static final AdSdkFlag forceLocalLoadingEnabled;
    public static final AdSdkFlag csiWriteToFile;

    static {
        // All three flags default to false.
        forceDynamiteLoadingEnabled = AdSdkFlag.booleanFlag("gad:force_dynamite_loading_enabled", false);
        forceLocalLoadingEnabled = AdSdkFlag.booleanFlag("gad:force_local_loading_enabled", false);
        csiWriteToFile = AdSdkFlag.booleanFlag("gads:sdk_csi_write_to_file", false);
    }
}
