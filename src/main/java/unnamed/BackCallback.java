/*
 * Back handling of the player (kind 3): closes the episodes panel first, shows the unlock button
 * while the screen is locked, else leaves the player.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.animora.anm.R;
import com.braravio.app.ui.PlayerActivity;

public final class BackCallback extends OnBackPressedCallback {
    public final PlayerActivity activity;
    public final int kind;

    public BackCallback(PlayerActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        PlayerActivity a = activity;
        if (a.findViewById(R.id.player_episodes_panel).getVisibility() == View.VISIBLE) {
            a.hideEpisodesPanel();
        } else if (a.screenLocked) {
            a.showUnlockButton();
        } else {
            a.finish();
        }
    }
}
