/*
 * Binder interface that accepts a callback, a data payload, or an integer code.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteDataService extends IInterface {
    void setCallback(RemoteDataCallback callback);

    void sendData(RemoteDataPayload data);

    void sendCode(int code);
}
