/*
 * Click listener whose behavior is chosen by kind. Kind 2 flips a shared one-element boolean
 * array, then shows the synopsis in full or in two lines with a matching link label. Any other
 * kind posts a title request built from the row's JSON item and disables the row while the call
 * runs. On success it marks the item requested and updates the remaining quota. On error it
 * re-enables the row and treats the quota-limit code separately.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.braravio.app.ui.RequestsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 2: "ver mais" under an episode synopsis (first boolean[1] expanded, second the synopsis, third
 * the link). 4: request a title from its row (first RequestsActivity, second the row, third the item).
 */
public final class ExpandTextListener implements View.OnClickListener {
    public final int kind;
    public final Object first, second, third;

    public ExpandTextListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // The mutable array keeps the toggle state across clicks even though the field itself
            // is final.
            boolean[] expanded = (boolean[]) first;
            expanded[0] = !expanded[0];
            ((TextView) second).setMaxLines(expanded[0] ? Integer.MAX_VALUE : 2);
            ((TextView) third).setText(expanded[0] ? "ver menos" : "ver mais");
            return;
        }
        RequestsActivity activity = (RequestsActivity) first;
        View row = (View) second;
        JSONObject item = (JSONObject) third;
        JSONObject body = new JSONObject();
        ApiClient.put(body, "id", item.opt("id"));
        ApiClient.put(body, "titulo", item.optString("titulo"));
        ApiClient.put(body, "tipo", item.optString("tipo"));
        ApiClient.put(body, "ano", item.opt("ano"));
        // Blocks repeat taps while the POST is running; only the error path makes the row
        // clickable again.
        row.setClickable(false);
        BackgroundExecutor.execute(new ApiRequestTask("POST", "/pedidos", body), new TaskCallback() {
            @Override
            public void onResult(Object result) {
                try {
                    // A constant key with a string value cannot make put fail, so the exception is
                    // ignored.
                    item.put("situacao", "pedido");
                } catch (JSONException ignored) {
                }
                activity.bindStatus(row, item);
                // Keeps the previous count when the response has no restantes field.
                activity.remainingRequests = ((JSONObject) result).optInt("restantes", activity.remainingRequests);
                RequestsActivity.updateInfo(activity);
                AccessCheck.showToast(activity, "Pedido enviado! A gente avisa quando chegar.");
            }

            @Override
            public void onError(AppException error) {
                row.setClickable(true);
                // A quota-limit error sets the count to zero instead of showing a message.
                if ("limite_pedidos".equals(error.errorCode)) {
                    activity.remainingRequests = 0;
                    RequestsActivity.updateInfo(activity);
                } else if (!activity.handleApiError(error)) {
                    AccessCheck.showToast(activity, error.getMessage());
                }
            }
        });
    }
}
