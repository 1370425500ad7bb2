/*
 * A feature an API client offers (PlayServicesApiClient.getAvailableFeatures).
 */
package unnamed;

public class ApiFeature {
}
