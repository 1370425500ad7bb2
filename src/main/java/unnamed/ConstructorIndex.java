/*
 * Value key made of two classes, for use in hashed lookups. Two keys are equal when both classes
 * are equal, and the hash is built from the same pair.
 */
package unnamed;

import java.util.Objects;

/** Registry key: the pair of key class and primitive class. */
public final class ConstructorIndex {
    public final Class keyClass;
    public final Class primitiveClass;

    public ConstructorIndex(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        // Compares both classes with equals, so null fields in this or the other key throw.
        return o instanceof ConstructorIndex && ((ConstructorIndex) o).keyClass.equals(keyClass)
                && ((ConstructorIndex) o).primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        // For example, keys of Foo and Bar read "Foo with primitive type: Bar".
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
