package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Horizontal layout of the details season strip. */
public final class SeasonLayoutManager extends LinearLayoutManager {
    public SeasonLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
