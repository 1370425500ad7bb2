package unnamed;

/** Ads SDK runtime singleton (clock). */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final Object clock = new Object();
}
