/*
 * A 3x3 matrix stored as nine floats, all zero when created.
 */
package unnamed;

public class Matrix3 {
    public final float[] values = new float[9];
}
