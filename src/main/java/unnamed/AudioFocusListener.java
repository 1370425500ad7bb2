/*
 * Moves audio focus changes onto the given Handler's thread instead of acting inside the callback;
 * mode picks which task wraps the change value, and each task receives this listener.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int mode;
    public final Object target;
    public final Handler handler;

    public AudioFocusListener(Object target, Handler handler, int mode) {
        this.mode = mode;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Mode 0 uses SeasonPostTask; every other mode uses PostedTask with the fixed argument 9.
        switch (this.mode) {
            case 0:
                this.handler.post(new SeasonPostTask(focusChange, 0, this));
                return;
            default:
                this.handler.post(new PostedTask(focusChange, 9, this));
                return;
        }
    }
}
