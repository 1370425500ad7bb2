package unnamed;

/** Outcome of an ad web view page load and of an ad load. */
public interface PageLoadListener {
    void onPageFinished(String description, int errorCode, String failingUrl, boolean success);

    void onLoadFailed(AdEventInfo loadAdError);
}
