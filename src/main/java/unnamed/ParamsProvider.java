/*
 * A single-method interface that returns an untyped parameters object on each call.
 */
package unnamed;

public interface ParamsProvider {
    Object createParams();
}
