/*
 * Builds the SDK's SimplePlayer from a config, a context, a data source and a load control.
 */
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
    public final MediaConfig config;
    public final Context context;
    public final String dataSource;
    public final LoadControl loadControl;
    public final PlayerProvider playerProvider;

    public PlayerBuilder(MediaConfig config, Context context, String dataSource, LoadControl loadControl) {
        this.config = config;
        this.context = context;
        this.dataSource = dataSource;
        this.loadControl = loadControl;
        this.playerProvider = () -> {
            throw new IllegalStateException("No SDK player available");
        };
    }
}
