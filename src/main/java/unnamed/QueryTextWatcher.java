/*
 * Text watcher that acts only after each edit, dispatching on kind to the owning screen. Kind 2
 * asks SearchActivity to schedule its search. Kind 1 restarts a 450 ms delay before
 * RequestsActivity handles the query. Kind 0 stores the trimmed text on ChannelsActivity and
 * rebuilds its rows.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravio.app.ui.ChannelsActivity;
import com.braravio.app.ui.RequestsActivity;
import com.braravio.app.ui.SearchActivity;

/**
 * Text field watchers. 2: search (debounced search); 1: requests (debounced onQueryChanged); 0: the
 * channels search box (each change filters the grid by name).
 */
public final class QueryTextWatcher implements TextWatcher {
    /**
     * Cast according to kind in afterTextChanged; a screen of the wrong type throws
     * ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public QueryTextWatcher(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 2:
                ((SearchActivity) activity).scheduleSearch();
                return;
            case 1: {
                RequestsActivity act = (RequestsActivity) activity;
                // removeCallbacksAndMessages(null) drops every pending message on that handler, so
                // rapid typing yields one onQueryChanged call 450 ms after the last change.
                act.handler.removeCallbacksAndMessages(null);
                act.handler.postDelayed(act::onQueryChanged, 450);
                return;
            }
            case 0: {
                ChannelsActivity act = (ChannelsActivity) activity;
                act.searchQuery = s.toString().trim();
                // The rebuild is skipped while no channels are loaded, but the query is already
                // saved for the next rebuild.
                if (!act.allChannels.isEmpty()) act.rebuildRows(true);
                return;
            }
            default:
                return;
        }
    }
}
