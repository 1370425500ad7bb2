/*
 * A native ad logo across the binder boundary.
 */
package unnamed;

public interface RemoteLogo {
}
