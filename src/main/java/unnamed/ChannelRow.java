/*
 * One entry of the channels grid: a heading (title only), a row of channels, or one channel cell.
 */
package unnamed;

import java.util.List;

public final class ChannelRow {
    public final String title;
    public final List<Channel> channels;
    public final Channel channel;

    public ChannelRow(String title, List<Channel> channels, Channel channel) {
        this.title = title;
        this.channels = channels;
        this.channel = channel;
    }
}
