/*
 * Cache key of a load: equal when the wrapped objects are equal.
 */
package unnamed;

public final class SourceKey {
    public final Object object;

    public SourceKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceKey && object.equals(((SourceKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
