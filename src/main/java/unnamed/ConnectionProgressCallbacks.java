/*
 * Progress callbacks of an API client's connect (PlayServicesApiClient.connect).
 */
package unnamed;

public interface ConnectionProgressCallbacks {
}
