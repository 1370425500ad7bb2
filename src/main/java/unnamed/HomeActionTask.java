/*
 * Runs one deferred navigation step from the home screen for a popup notice: depending on the
 * action code it starts the support screen, tries to open the notice's link, or starts the details
 * screen. All data comes from the notice captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.SupportActivity;

public final class HomeActionTask implements Runnable {
    public final int action;
    public final HomeActivity activity;
    public final PopupNotice item;

    public HomeActionTask(HomeActivity activity, PopupNotice item, int action) {
        this.action = action;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        PopupNotice popupNotice = this.item;
        // 0 opens support, 1 opens the link, anything else opens the details screen
        switch (this.action) {
            case 0:
                Intent intent = new Intent(activity, SupportActivity.class);
                String supportText = popupNotice.supportText;
                // The conversation extra is added only when the notice carries support text, so
                // otherwise the support screen starts with no extra.
                if (supportText != null) {
                    intent.putExtra("conversa", supportText);
                }
                activity.startActivity(intent);
                return;
            case 1:
                String link = popupNotice.link;
                // When LinkOpener reports failure, the link itself is shown in a toast so the user
                // still sees the address.
                if (!LinkOpener.open(activity, link)) {
                    AccessCheck.showToast(activity, "Abra no celular: " + link);
                    return;
                }
                return;
            default:
                activity.startActivity(DetailsActivity.createIntent(activity, popupNotice.openLabel));
                return;
        }
    }
}
