/*
 * Handles a JSON API result for one of two screens, chosen by kind: 17 fills the search screen's
 * trending list, and any other kind refreshes the requests screen's quota and list. Both paths
 * check the screen's current query first, so a late response does not replace what the user is
 * already searching for. Errors follow the same split. The search screen falls back to an empty
 * trending list. The requests screen shows an error with a reset action.
 */
package unnamed;

import android.view.ViewGroup;

import com.animora.anm.R;
import com.braravio.app.ui.RequestsActivity;
import com.braravio.app.ui.SearchActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 17: trending titles for the search screen (GET /inicio); 16: the user's requests and quota (GET /pedidos). */
public final class ExecuteTaskCallback implements TaskCallback {
    public final Object activity;
    public final int kind;

    public ExecuteTaskCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        if (kind == 17) {
            SearchActivity act = (SearchActivity) activity;
            JSONArray list = json.optJSONArray("emAlta");
            JSONArray sections = json.optJSONArray("secoes");
            // Falls back to the first section's items when the top-level list is missing, e.g. no
            // emAlta but secoes[0].itens present uses those items.
            if (list == null && sections != null && sections.length() > 0) {
                JSONObject first = sections.optJSONObject(0);
                if (first != null) list = first.optJSONArray("itens");
            }
            act.trending = MediaTitle.listFromJson(list);
            if (act.currentQuery.isEmpty()) act.showTrending();
            return;
        }
        RequestsActivity act = (RequestsActivity) activity;
        // Stops when a search is showing, because this response lists the user's own requests
        // rather than search results.
        if (!act.lastQuery.isEmpty()) return;
        // Missing fields fall back to -1 remaining and a 1-day window.
        act.remainingRequests = json.optInt("restantes", -1);
        act.windowDays = json.optInt("periodoDias", 1);
        act.retryAt = JsonFields.readString("liberaEm", json);
        RequestsActivity.updateInfo(act);
        ViewGroup list = act.findViewById(R.id.requests_list);
        list.removeAllViews();
        JSONArray items = json.optJSONArray("itens");
        // A missing items array counts as zero, and that also clears the label below.
        int count = items == null ? 0 : items.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = items.optJSONObject(i);
            // Null entries are skipped, so the view count can be lower than count.
            if (item != null) act.bindStatus(act.addResultView(list, item, "", R.color.accent_soft), item);
        }
        act.showLabel(count > 0 ? "Seus pedidos" : null);
        act.hideStatusView();
    }

    @Override
    public void onError(AppException error) {
        if (kind == 17) {
            SearchActivity act = (SearchActivity) activity;
            act.trending = new ArrayList();
            if (act.currentQuery.isEmpty()) act.showTrending();
            return;
        }
        RequestsActivity act = (RequestsActivity) activity;
        if (act.lastQuery.isEmpty()) act.showError(error, act::resetResults);
    }
}
