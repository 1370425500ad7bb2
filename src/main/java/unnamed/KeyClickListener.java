package unnamed;

import android.view.View;

import com.braravio.app.ui.SearchActivity;

/** A TV key pad letter: appends it to the query and schedules the search. */
public final class KeyClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final char key;

    public KeyClickListener(ContentAdapter adapter, char key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        SearchActivity activity = (SearchActivity) adapter.host;
        activity.queryBuffer.append(key);
        activity.queryView.setText(activity.queryBuffer);
        activity.scheduleSearch();
    }
}
