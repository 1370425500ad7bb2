/*
 * Host of a full-screen ad overlay; its controller finishes the ad.
 */
package unnamed;

public class AdFragment {
    public Controller controller;

    public Controller getController() {
        return this.controller;
    }

    public interface Controller {
        void finishAd();
    }
}
