/*
 * Holds one Matrix3 reference, which is null until it is assigned.
 */
package unnamed;

public class MatrixHolder {
    public Matrix3 matrix;
}
