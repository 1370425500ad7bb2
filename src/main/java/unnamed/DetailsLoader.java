/*
 * Captures the screen's media id and profile when built, then on run requests that title's details
 * through the shared API client.
 */
package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.DetailsActivity;

/** Loads a title's details page (GET /titulos/{id}). */
public final class DetailsLoader implements BackgroundTask {
    public final String mediaId;

    public DetailsLoader(DetailsActivity activity) {
        this.mediaId = activity.mediaId;
        String profile = MovixApp.instance.appState.getProfileId();
        // An empty stored profile id becomes null on the activity.
        activity.profileId = profile == null || profile.isEmpty() ? null : profile;
    }

    @Override
    public Object run() throws AppException {
        return MovixApp.instance.apiClient.request("GET", "/titulos/" + ApiClient.encode(mediaId), null);
    }
}
