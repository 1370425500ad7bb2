/*
 * Re-runs a screen's load, chosen by kind. Avatars (4) and details (8) show loading and restart
 * their background job with a SlotHolder of the same kind. History (5) calls load(), my list (1)
 * restarts task 6 with MultiTypeHandler kind 13, and any other kind reruns the requests search.
 */
package unnamed;

import com.braravio.app.ui.MyListActivity;
import com.braravio.app.ui.RequestsActivity;

/** Retry actions. 1: reload my list; 0: rerun the requests search; 4: reload the avatars; 5: reload the history; 8: reload the details page. */
public final class RetryAction implements Runnable {
    /**
     * Held as Object and cast per kind; a kind that doesn't match the activity's class throws
     * ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public RetryAction(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            com.braravio.app.ui.AvatarsActivity act = (com.braravio.app.ui.AvatarsActivity) activity;
            act.showLoading();
            // The infantil intent extra, defaulting to false, is passed through to the avatars
            // job.
            BackgroundExecutor.execute(new AvatarsJob(0, act.getIntent().getBooleanExtra("infantil", false)), new SlotHolder(act, 4));
            return;
        }
        if (kind == 8) {
            com.braravio.app.ui.DetailsActivity act = (com.braravio.app.ui.DetailsActivity) activity;
            // The details scroll view is made visible again before loading restarts.
            act.findViewById(com.animora.anm.R.id.details_scroll).setVisibility(android.view.View.VISIBLE);
            act.showLoading();
            BackgroundExecutor.execute(new DetailsLoader(act), new SlotHolder(act, 8));
            return;
        }
        if (kind == 5) {
            ((com.braravio.app.ui.HistoryActivity) activity).load();
            return;
        }
        if (kind == 1) {
            MyListActivity act = (MyListActivity) activity;
            act.showLoading();
            BackgroundExecutor.execute(new AppTaskFactory(6), new MultiTypeHandler(act, 13));
        } else {
            ((RequestsActivity) activity).onQueryChanged();
        }
    }
}
