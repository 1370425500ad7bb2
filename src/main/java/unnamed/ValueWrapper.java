/*
 * A native ad value with its type code (2 = media content).
 */
package unnamed;

public final class ValueWrapper {
    public final Object value;
    public final int type;

    public ValueWrapper(Object value, int type) {
        this.value = value;
        this.type = type;
    }
}
