/*
 * "Pular" in the reward offer: goes on to the next episode without the ad.
 */
package unnamed;

import android.content.DialogInterface;

public final class PromptNegative implements DialogInterface.OnClickListener {
    public final Runnable action;

    public PromptNegative(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.run();
    }
}
