/*
 * Declares what a Play Services client offers: connecting with progress callbacks, disconnecting
 * with a message, sign-out callbacks, listing available features and requesting the remote
 * service.
 */
package unnamed;

import java.util.Set;

public interface PlayServicesApiClient {
    boolean a();

    Set b();

    void disconnect(String message);

    void connect(ConnectionProgressCallbacks callback);

    int e();

    boolean f();

    ApiFeature[] getAvailableFeatures();

    void h();

    void onUserSignOut(SignOutCallbacks listener);

    String j();

    void k();

    boolean l();

    void getRemoteService(AccountAccessor target, Set values);
}
