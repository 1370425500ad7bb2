/*
 * A session holder made by PlayerHolder kind 10, bound to its owner.
 */
package unnamed;

public final class d1 {
    public final Object owner;
    public final int kind;

    public d1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
