package unnamed;

/** Ads SDK failure carrying a message. */
public class R5 extends Exception {
    public R5(String message) {
        super(message);
    }
}
