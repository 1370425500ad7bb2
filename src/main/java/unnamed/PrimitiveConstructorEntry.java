package unnamed;

/** Builds a primitive of primitiveClass from a key of keyClass (Tink PrimitiveConstructor). */
public class PrimitiveConstructorEntry {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveConstructorEntry(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
