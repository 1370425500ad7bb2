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

    public HomeActionTask(HomeActivity activity, PopupNotice popupNotice, int i) {
        this.action = i;
        this.activity = activity;
        this.item = popupNotice;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        PopupNotice popupNotice = this.item;
        // 0 opens support, 1 opens the link, anything else opens the details screen
        switch (this.action) {
            case 0:
                Intent intent = new Intent(activity, SupportActivity.class);
                String str = popupNotice.supportText;
                if (str != null) {
                    intent.putExtra("conversa", str);
                }
                activity.startActivity(intent);
                return;
            case 1:
                String str2 = popupNotice.link;
                if (!LinkOpener.open(activity, str2)) {
                    AccessCheck.showToast(activity, "Abra no celular: " + str2);
                    return;
                }
                return;
            default:
                activity.startActivity(DetailsActivity.createIntent(activity, popupNotice.openLabel));
                return;
        }
    }
}
