/*
 * Span sizes of the channels grid: a channel cell takes one column, headings and rows the full
 * width.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.braravio.app.ui.ChannelsActivity;

public final class ChannelSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChannelsActivity activity;

    public ChannelSpanLookup(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.rows.get(position).channel != null ? 1 : activity.spanCount;
    }
}
