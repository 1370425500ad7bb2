/*
 * Handles a rating pick on the details screen. It sets the activity's rating and refreshes the
 * button at once, then posts the vote in the background, handing CatalogHandler both the new vote
 * and the previous rating.
 */
package unnamed;

import com.braravio.app.ui.DetailsActivity;

import org.json.JSONObject;

/** Rating pick on the details screen: 0 liked, 1 disliked, 2 cleared; sent to POST /titulos/{key}/avaliacao. */
public final class RateCallback implements OptionListener {
    public final DetailsActivity activity;

    public RateCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int index) {
        // Index 0 maps to 1 and index 1 maps to -1; any other index maps to 0. For example,
        // picking index 1 sends valor -1.
        int vote = index == 0 ? 1 : index == 1 ? -1 : 0;
        int old = activity.rating;
        activity.rating = vote;
        activity.updateRateButton();
        JSONObject body = new JSONObject();
        ApiClient.put(body, "valor", vote);
        BackgroundExecutor.execute(new ApiRequestTask("POST", "/titulos/" + ApiClient.encode(activity.contentKey) + "/avaliacao", body),
                new CatalogHandler(activity, vote, old, 0));
    }
}
