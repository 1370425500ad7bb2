/*
 * An object passed across the MediaControl binder interface.
 */
package unnamed;

public interface BinderWrapper {
}
