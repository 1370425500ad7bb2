/*
 * Trigger listener that ends the ad on an AdFragment. Every type value does the same thing: it
 * calls finishAd on the fragment's controller, and does nothing when the controller is null.
 */
package unnamed;

public final class DelegatingCallback implements TriggerListener {
    public final int type;
    public final AdFragment fragment;

    public DelegatingCallback(AdFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onTrigger() {
        AdFragment adFragment = this.fragment;
        switch (this.type) {
            case 0:
                // getController() is called again after the null check, so the null guard only
                // holds if it keeps returning the same instance.
                if (adFragment.getController() != null) {
                    adFragment.getController().finishAd();
                    return;
                }
                return;
            case 1:
                if (adFragment.getController() != null) {
                    adFragment.getController().finishAd();
                    return;
                }
                return;
            case 2:
                if (adFragment.getController() != null) {
                    adFragment.getController().finishAd();
                    return;
                }
                return;
            default:
                if (adFragment.getController() != null) {
                    adFragment.getController().finishAd();
                    return;
                }
                return;
        }
    }
}
