/*
 * Routes a hero click by kind: kind 1 starts PlayerActivity with the title's media id and episode,
 * and every other kind opens DetailsActivity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.PlayerActivity;

/** Hero buttons: 0 card opens the details, 1 play, 2 info opens the details. */
public final class TitleClickListener implements View.OnClickListener {
    public final Context context;
    public final MediaTitle title;
    public final int kind;

    public TitleClickListener(Context context, MediaTitle title, int kind) {
        this.context = context;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 passes the clicked view to DetailsActivity.start; other non-play kinds pass
        // null.
        if (kind == 1) PlayerActivity.start(context, title.mediaId, title.episode);
        else DetailsActivity.start(context, title, kind == 0 ? view : null);
    }
}
