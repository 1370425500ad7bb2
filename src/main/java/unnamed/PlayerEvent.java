/*
 * A PlayerEventListener event of a listener set, by kind: 8 pause, 9 play, 10 skip forward,
 * 11 skip backward, 12 complete.
 */
package unnamed;

public final class PlayerEvent implements ListenerSetEvent {
    public final int kind;

    public PlayerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(Object listener) {
        PlayerEventListener target = (PlayerEventListener) listener;
        switch (this.kind) {
            case 8:
                target.onPause();
                return;
            case 9:
                target.onPlay();
                return;
            case 10:
                target.onSkipForward();
                return;
            case 11:
                target.onSkipBackward();
                return;
            default:
                target.onComplete();
                return;
        }
    }
}
