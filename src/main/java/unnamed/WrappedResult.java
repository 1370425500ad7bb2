/*
 * Holds one result object in a public, mutable, unsynchronized field.
 */
package unnamed;

public class WrappedResult {
    public Object result;
}
