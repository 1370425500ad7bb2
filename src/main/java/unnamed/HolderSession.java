/*
 * A session holder made by PlayerHolder kind 10, bound to its owner.
 */
package unnamed;

public final class HolderSession {
    public final Object owner;
    public final int kind;

    public HolderSession(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
