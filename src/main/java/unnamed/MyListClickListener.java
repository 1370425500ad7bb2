/*
 * Runs the same navigation for every kind: it sends the activity to the series destination.
 */
package unnamed;

import com.animora.anm.R;
import com.braravio.app.ui.MyListActivity;

/** Empty my-list action: go browse the catalog. */
public final class MyListClickListener implements Runnable {
    public final MyListActivity activity;
    public final int kind;

    public MyListClickListener(MyListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.navigateTo(R.id.nav_series);
    }
}
