/*
 * The constraint controller of a th, by kind.
 */
package unnamed;

public final class A8 implements dA {
    public final th tracker;
    public final int kind;

    public A8(th tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
