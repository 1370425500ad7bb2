package unnamed;

public abstract class j50 {
    public static final j00 a;
    public static final j00 b;
    public static final j00 c;

    static {
        a = j00.F("gad:force_dynamite_loading_enabled", false);
        b = j00.F("gad:force_local_loading_enabled", false);
        c = j00.F("gads:sdk_csi_write_to_file", false);
    }
}
