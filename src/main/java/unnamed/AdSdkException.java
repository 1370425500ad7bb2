package unnamed;

/** Ads SDK failure carrying a message. */
public class AdSdkException extends Exception {
    public AdSdkException(String message) {
        super(message);
    }
}
