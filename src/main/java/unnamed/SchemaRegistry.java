/*
 * Maps a message class to its schema info and reports whether a class is supported.
 */
package unnamed;

public interface SchemaRegistry {
    MessageSchemaInfo getAdapter(Class klass);

    boolean isSupported(Class klass);
}
