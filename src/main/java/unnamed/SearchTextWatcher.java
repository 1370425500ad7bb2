/*
 * The channels search box (kind 0): each change filters the grid by name.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravio.app.ui.ChannelsActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final ChannelsActivity activity;
    public final int kind;

    public SearchTextWatcher(ChannelsActivity activity, int kind) {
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
        activity.searchQuery = s.toString().trim();
        if (!activity.allChannels.isEmpty()) activity.rebuildRows(true);
    }
}
