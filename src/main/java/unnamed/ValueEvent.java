/*
 * A PlayerEventListener event that carries a value (kind 5: the volume).
 */
package unnamed;

public final class ValueEvent implements ListenerSetEvent {
    public final int value;
    public final int kind;

    public ValueEvent(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void apply(Object listener) {
        ((PlayerEventListener) listener).onVolume(this.value);
    }
}
