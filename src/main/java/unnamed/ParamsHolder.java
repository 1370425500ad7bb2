/*
 * Holds one mutable untyped value in its public values field.
 */
package unnamed;

public class ParamsHolder {
    public Object values;
}
