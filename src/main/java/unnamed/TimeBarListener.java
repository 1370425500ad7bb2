/*
 * Scrubbing on the player's time bar: keeps the controls up while dragging, shows the position,
 * and seeks where the drag ends.
 */
package unnamed;

import android.widget.TextView;

import androidx.media3.common.util.Util;
import androidx.media3.ui.TimeBar;

import com.animora.anm.R;
import com.braravio.app.ui.PlayerActivity;

import java.util.Formatter;

public final class TimeBarListener implements TimeBar.OnScrubListener {
    public final PlayerActivity activity;

    public TimeBarListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        // The scrubbing flag stays true for the whole drag and is cleared again in onScrubStop.
        activity.scrubbing = true;
        // Removing the pending hideControlsTask stops the controls from hiding mid-drag.
        activity.handler.removeCallbacks(activity.hideControlsTask);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Each move builds a fresh builder and Formatter, and getStringForTime renders the
        // millisecond position as text, for example 65000 as 1:05.
        StringBuilder builder = new StringBuilder();
        ((TextView) activity.findViewById(R.id.player_position))
                .setText(Util.getStringForTime(builder, new Formatter(builder), position));
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        activity.scrubbing = false;
        // A canceled drag or a missing player skips the seek, but the flag is still cleared and
        // the controls are still offered again.
        if (!canceled && activity.player != null) activity.player.seekTo(position);
        activity.showControlsIfAllowed();
    }
}
