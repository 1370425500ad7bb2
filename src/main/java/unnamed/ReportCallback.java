/*
 * Turns the report-reasons response into a picker dialog, then posts the chosen reason with the
 * current title and episode in the background. A successful post shows a thank-you toast. Failures
 * from either request go through the same onError, which lets the activity handle API errors first
 * and otherwise toasts the message.
 */
package unnamed;

import com.braravio.app.ui.DetailsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 7: report reasons (GET /reportar) for the details title; the pick is sent to POST /reportar. */
public final class ReportCallback implements TaskCallback {
    public final DetailsActivity activity;
    public final int kind;

    public ReportCallback(DetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        // A dialog can't be shown on a finishing or destroyed activity, so the result is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        JSONArray reasons = ((JSONObject) result).optJSONArray("motivos");
        // A missing motivos array is treated as empty, so the dialog still opens, with no options.
        if (reasons == null) reasons = new JSONArray();
        ArrayList<OptionItem> items = new ArrayList<>();
        // ids runs parallel to items, so dialog index i maps to ids.get(i). That is why null
        // entries are skipped for both lists together.
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < reasons.length(); i++) {
            JSONObject reason = reasons.optJSONObject(i);
            if (reason == null) continue;
            ids.add(reason.optString("id"));
            items.add(new OptionItem(reason.optString("nome"), 0, null, false));
        }
        OptionDialog dialog = new OptionDialog(activity);
        dialog.title = "Reportar problema";
        dialog.show(items, index -> {
            JSONObject body = new JSONObject();
            ApiClient.put(body, "titulo", activity.contentKey);
            ApiClient.put(body, "motivo", ids.get(index));
            ApiClient.put(body, "episodio", activity.currentEpisodeId);
            BackgroundExecutor.execute(new ApiRequestTask("POST", "/reportar", body), new TaskCallback() {
                @Override
                public void onResult(Object r) {
                    AccessCheck.showToast(activity, "Obrigado! Vamos verificar o problema.");
                }

                @Override
                public void onError(AppException error) {
                    // Post failures reuse the outer handler, so both requests report errors the
                    // same way.
                    ReportCallback.this.onError(error);
                }
            });
        });
    }

    @Override
    public void onError(AppException error) {
        if (!activity.handleApiError(error)) AccessCheck.showToast(activity, error.getMessage());
    }
}
