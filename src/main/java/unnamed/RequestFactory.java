/*
 * Creates a request from its spec.
 */
package unnamed;

public interface RequestFactory {
    RequestHandle create(RequestSpec spec);
}
