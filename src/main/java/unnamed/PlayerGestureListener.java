/*
 * Turns touches on the player view into playback and screen controls. A single tap toggles the
 * controls, or shows the unlock button while the screen is locked. A double tap seeks back or
 * forward, depending on which half of the view was hit. A vertical drag changes window brightness
 * on the left half and music volume on the right. onDown runs first for every gesture and resets
 * the per-gesture state that onScroll then reads and updates.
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
import com.braravio.app.ui.PlayerActivity;

/**
 * Gère tous les gestes tactiles sur le PlayerView :
 * - Tap simple  → toggle overlay contrôles (ou affiche le bouton déverrouillage si verrouillé)
 * - Double-tap → recul / avance (player_seek_back / player_seek_forward)
 * - Swipe vertical gauche/droite → contrôle luminosité / volume
 * Respecte screenLocked et topBarHidden.
 */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PlayerActivity activity;
    public final AudioManager   audioManager;
    public final int            topMargin;
    public final int            bottomMargin;
    public final TextView       overlayText;
    public final int            maxVolume;

    /**
     * Set in onDown from where the finger first landed, so a drag that crosses the middle of the
     * view still controls the same setting.
     */
    public boolean leftHalf;
    public boolean scrolling;
    /**
     * Kept as a float so that small scroll steps add up between rounded volume levels, instead of
     * being lost to rounding on each event.
     */
    public float   startVolume;

    public PlayerGestureListener(PlayerActivity activity, AudioManager audioManager,
                          int topMargin, int bottomMargin,
                          TextView overlayText, int maxVolume) {
        this.activity     = activity;
        this.audioManager = audioManager;
        this.topMargin    = topMargin;
        this.bottomMargin = bottomMargin;
        this.overlayText  = overlayText;
        this.maxVolume    = maxVolume;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        scrolling  = false;
        // Returning true from onDown is needed, or the detector would not report the later tap,
        // double-tap and scroll events.
        leftHalf   = e.getX() < activity.playerView.getWidth() / 2f;
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // A negative savedBrightness means no brightness value has been read yet, so the starting
        // level is loaded only once and then kept across gestures.
        if (activity.savedBrightness < 0f) {
            float brightness = activity.getWindow().getAttributes().screenBrightness;
            // The window reports a negative value, or NaN, when it follows the system setting, so
            // the system value is read in that case.
            if (!(brightness >= 0f)) {
                try {
                    // The system stores brightness from 0 to 255, so 128 becomes about 0.5, on the
                    // same 0 to 1 scale as the window attribute.
                    brightness = Settings.System.getInt(activity.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS) / 255f;
                } catch (Settings.SettingNotFoundException ex) {
                    brightness = 0.5f;
                }
            }
            activity.savedBrightness = brightness;
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (activity.screenLocked) {
            // Verrouillé → un simple tap affiche/rafraîchit le bouton déverrouillage
            activity.showUnlockButton();
        } else if (!activity.topBarHidden) {
            // Mode normal → toggle les contrôles
            if (activity.isControlsShowing()) {
                activity.hideControls();
            } else {
                activity.showControlsIfAllowed();
            }
        }
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Seeking is ignored while the screen is locked or the top bar is hidden, and when there
        // is no player yet.
        if (activity.screenLocked || activity.topBarHidden) return true;
        if (activity.player == null) return true;

        boolean left = e.getX() < activity.playerView.getWidth() / 2f;
        if (left) activity.player.seekBack();
        else      activity.player.seekForward();

        TextView feedback = activity.findViewById(
                left ? R.id.player_seek_back : R.id.player_seek_forward);
        feedback.setVisibility(View.VISIBLE);
        feedback.bringToFront();
        // The seek label stays visible for 700 ms before the posted task runs.
        activity.handler.postDelayed(new ViewRunnable(feedback, 0), 700L);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (activity.screenLocked || activity.topBarHidden) return false;
        // Without the first event there is no start point to test against the margins, so the
        // scroll is not handled.
        if (e1 == null) return false;

        // A drag takes over only once it is clearly vertical, with dy at least 1.5 times dx, and
        // starts outside the top and bottom margins. After that, scrolling skips these checks for
        // the rest of the gesture.
        if (!scrolling
                && (Math.abs(dy) < Math.abs(dx) * 1.5f
                || e1.getY() < topMargin
                || e1.getY() > activity.playerView.getHeight() - bottomMargin)) {
            return false;
        }
        scrolling = true;

        // dy is positive when the finger moves up, so dragging upward raises the value, and a drag
        // over the full view height changes it by 1.0.
        float delta = dy / activity.playerView.getHeight();

        if (leftHalf) {
            // The value is kept between 0.01 and 1, so brightness never reaches 0. For example,
            // 0.05 minus 0.1 gives 0.01.
            activity.savedBrightness = Math.max(0.01f, Math.min(1f, activity.savedBrightness + delta));
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = activity.savedBrightness;
            activity.getWindow().setAttributes(lp);
            overlayText.setText("☀  Brilho " + Math.round(activity.savedBrightness * 100) + "%");
        } else {
            // With maxVolume 15, a drag over a quarter of the height adds 0.25 × 15 × 1.2 = 4.5
            // steps, and the result is clamped to the range 0 to 15.
            startVolume = Math.max(0, Math.min(maxVolume,
                    startVolume + delta * maxVolume * 1.2f));
            int newVol = Math.round(startVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVol, 0);
            // Shows volume as a percentage of maxVolume, so 4.5 out of 15 displays as 30%.
            overlayText.setText("🔊  Volume " + Math.round(startVolume * 100 / maxVolume) + "%");
        }
        overlayText.setVisibility(View.VISIBLE);
        overlayText.bringToFront();
        return true;
    }
}
