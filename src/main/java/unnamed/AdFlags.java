package unnamed;

/** Ads SDK flags read by the ads SDK classes in this package. */
public final class AdFlags {
    public static final FlagKey initFinished = new FlagKey("gads:init:init_finished_event");
    public static final FlagKey loadHtmlTiming = new FlagKey("gads:rendering:webview_load_html_timing");
    public static final FlagKey LOAD_TRACKING = new FlagKey("gads:adapter_load_tracking:enabled");
    public static final FlagKey responseTimingEnabled = new FlagKey("gads:http_response_timing:enabled");
}
