/*
 * A singleton whose getId returns the next value from IdGenerator.nextId on each call.
 */
package unnamed;

public final class IdSource {
    public static final IdSource INSTANCE = new IdSource();

    public final int getId() {
        return IdGenerator.nextId();
    }
}
