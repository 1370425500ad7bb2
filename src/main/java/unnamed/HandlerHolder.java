/*
 * A mutable pair of an Android Handler and an arbitrary payload object, with no behavior.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {

    public Handler handler;
    public Object payload;
}
