package unnamed;

/** Ads SDK native ad view seen as a touch and click target. */
public interface NativeAdContainer {
}
