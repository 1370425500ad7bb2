/*
 * Callbacks told when the user signs out of an API client (PlayServicesApiClient.onUserSignOut).
 */
package unnamed;

public interface SignOutCallbacks {
}
