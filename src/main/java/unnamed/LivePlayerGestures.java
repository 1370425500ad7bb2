/*
 * Touch gestures of the live player: a tap toggles the overlay, a vertical drag changes the
 * brightness (left half) or the volume (right half) outside the top and bottom bands, and a
 * horizontal fling changes the channel.
 */
package unnamed;

import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.ui.LivePlayerActivity;

public final class LivePlayerGestures extends GestureDetector.SimpleOnGestureListener {
    public final LivePlayerActivity activity;
    public final View root;
    public final AudioManager audioManager;
    public final int topBand;
    public final int bottomBand;
    public final TextView indicator;
    public final int maxVolume;
    /**
     * The side is chosen at touch-down, so a drag keeps controlling that side even if it crosses
     * the middle.
     */
    public boolean leftHalf;
    /**
     * Set once a drag is accepted; for the rest of the gesture it skips the direction and band
     * checks and blocks a fling, until the next onDown clears it.
     */
    public boolean scrolling;
    /**
     * Volume is kept as a float so that small steps add up before rounding to the stream's integer
     * level.
     */
    public float volume;

    public LivePlayerGestures(LivePlayerActivity activity, View root, AudioManager audioManager, int topBand,
                              int bottomBand, TextView indicator, int maxVolume) {
        this.activity = activity;
        this.root = root;
        this.audioManager = audioManager;
        this.topBand = topBand;
        this.bottomBand = bottomBand;
        this.indicator = indicator;
        this.maxVolume = maxVolume;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scrolling = false;
        leftHalf = e.getX() < root.getWidth() / 2f;
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Brightness is read only while savedBrightness is still negative; a window value below 0
        // (and NaN, through the negated test) falls back to the system setting scaled from 0..255
        // to 0..1, or 0.5 if it is missing; for example, 128 gives about 0.5.
        if (activity.savedBrightness < 0f) {
            float brightness = activity.getWindow().getAttributes().screenBrightness;
            if (!(brightness >= 0f)) {
                try {
                    brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                } catch (Settings.SettingNotFoundException ex) {
                    brightness = 0.5f;
                }
            }
            activity.savedBrightness = brightness;
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        activity.setOverlayVisible(activity.findViewById(R.id.live_overlay).getVisibility() != View.VISIBLE);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        // A fling counts only if the horizontal speed is at least 1.5 times the vertical and no
        // drag was accepted; leftward (negative vx) goes to the next channel, rightward to the
        // previous.
        if (scrolling || Math.abs(vx) < Math.abs(vy) * 1.5f) return false;
        activity.changeChannel(vx < 0 ? 1 : -1);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // Without the down event there is no start position to test, so the drag is ignored.
        if (e1 == null) return false;
        // Before it is accepted, a drag must be mostly vertical (|dy| at least 1.5 times |dx|) and
        // start outside the top and bottom bands; once accepted, these checks no longer apply.
        if (!scrolling && (Math.abs(dy) < Math.abs(dx) * 1.5f || e1.getY() < topBand
                || e1.getY() > root.getHeight() - bottomBand)) {
            return false;
        }
        scrolling = true;
        // dy is the distance since the last scroll call and is positive when the finger moves up,
        // so moving up raises the level; a 100 px upward step on a 1000 px view gives 0.1.
        float delta = dy / root.getHeight();
        if (leftHalf) {
            // Clamped to 0.01..1; a step of +0.1 from 0.5 gives 0.6, shown as 60%.
            activity.savedBrightness = Math.max(0.01f, Math.min(1f, activity.savedBrightness + delta));
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = activity.savedBrightness;
            activity.getWindow().setAttributes(lp);
            indicator.setText("☀  Brilho " + Math.round(activity.savedBrightness * 100) + "%");
        } else {
            // A full-height drag covers 1.2 times the volume range; with maxVolume 15, a delta of
            // 0.1 adds 1.8, the stream gets the rounded level, and a volume of 9 shows 60%.
            volume = Math.max(0, Math.min(maxVolume, volume + delta * maxVolume * 1.2f));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume), 0);
            indicator.setText("🔊  Volume " + Math.round(volume * 100 / maxVolume) + "%");
        }
        indicator.setVisibility(View.VISIBLE);
        // bringToFront keeps the indicator above sibling views in the root's drawing order.
        indicator.bringToFront();
        return true;
    }
}
