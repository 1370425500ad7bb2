/*
 * Account accessor handed to PlayServicesApiClient.getRemoteService.
 */
package unnamed;

public interface AccountAccessor {
}
