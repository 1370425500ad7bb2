/*
 * A binder callback interface with an integer progress update and a completion signal.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onFinished();

    void onProgress(int progress);
}
