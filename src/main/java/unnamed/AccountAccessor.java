/*
 * Account accessor handed to an API client's getRemoteService (PlayServicesApiClient.getRemoteService).
 */
package unnamed;

public interface AccountAccessor {
}
