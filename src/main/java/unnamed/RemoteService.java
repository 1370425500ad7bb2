/*
 * A remote Play Services interface reached through a binder proxy.
 */
package unnamed;

public interface RemoteService {
}
