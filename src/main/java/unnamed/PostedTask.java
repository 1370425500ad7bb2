/*
 * A change posted to a handler's thread (kind 9: an audio-focus change that an AudioFocusListener
 * hands on to its target listener there).
 */
package unnamed;

import android.media.AudioManager;

public final class PostedTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object source;

    public PostedTask(int value, int kind, Object source) {
        this.value = value;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        Object target = ((AudioFocusListener) this.source).target;
        if (target instanceof AudioManager.OnAudioFocusChangeListener) {
            ((AudioManager.OnAudioFocusChangeListener) target).onAudioFocusChange(this.value);
        }
    }
}
