package unnamed;

import android.content.Context;

/** Creates the query info generator; none is bundled, so create returns null. */
public final class QueryInfoGeneratorFactory {
    public final Context context;
    public final AdapterCreator creator;

    public QueryInfoGeneratorFactory(Context context, AdapterCreator creator) {
        this.context = context;
        this.creator = creator;
    }

    public Object create(Context context, boolean remote) {
        return null;
    }
}
