/*
 * A box known only by its four-character type.
 */
package unnamed;

public final class NamedBox implements Box {
    public final String type;
    public final int kind;

    public NamedBox(String type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return this.type;
    }
}
