/*
 * A channel card tapped (kind 1): the channel goes first in the "recentes" list, then the live
 * player opens on it with the channels of its row.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.braravio.app.ui.ChannelsActivity;
import com.braravio.app.ui.LivePlayerActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelsActivity activity;
    public final List<Channel> row;
    public final Channel channel;
    public final int kind;

    public ChannelClickListener(ChannelsActivity activity, List<Channel> row, Channel channel, int kind) {
        this.activity = activity;
        this.row = row;
        this.channel = channel;
        this.kind = kind;
    }

    /**
     * The preferences write uses apply, which saves asynchronously, before the player is started.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences prefs = activity.getSharedPreferences("canais", ChannelsActivity.MODE_PRIVATE);
        ArrayList<String> recent = new ArrayList<>();
        recent.add(channel.id);
        // Rebuilds the list with the tapped id first, then earlier ids in order, skipping blanks
        // and repeats, up to 12 in all: tapping b with stored a,b,c saves b,a,c. An empty stored
        // value splits to one blank entry, which is skipped.
        for (String id : prefs.getString("recentes", "").split(",")) {
            if (!id.isEmpty() && !recent.contains(id) && recent.size() < 12) recent.add(id);
        }
        prefs.edit().putString("recentes", String.join(",", recent)).apply();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> logos = new ArrayList<>();
        for (Channel c : row) {
            ids.add(c.id);
            names.add(c.name);
            // A null logo becomes an empty string so the three lists stay aligned by index.
            logos.add(c.logoUrl != null ? c.logoUrl : "");
        }
        // indexOf gives -1 when the channel is not in the row; Math.max turns that into 0, opening
        // the first channel.
        activity.startActivity(new Intent(activity, LivePlayerActivity.class)
                .putStringArrayListExtra("ids", ids)
                .putStringArrayListExtra("nomes", names)
                .putStringArrayListExtra("logos", logos)
                .putExtra("indice", Math.max(0, row.indexOf(channel))));
    }
}
