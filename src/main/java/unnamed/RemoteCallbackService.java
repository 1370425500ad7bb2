/*
 * Remote callback that receives an ads request parcel.
 */
package unnamed;

public interface RemoteCallbackService {
    void deliver(ParcelableRequest request);
}
