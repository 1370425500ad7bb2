/*
 * Declares the operations of a Binder interface for a media session, built on IInterface, which
 * requires implementations to supply asBinder. Most calls take a ControllerCallback first to name
 * the caller. Browse-style calls also carry a ParcelableRequest and a BrowserCallback. The getters
 * return binder or info objects.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface MediaSessionInterface extends IInterface {
    void disconnect(ControllerCallback controllerCallback);

    void subscribeToChildren(ControllerCallback controllerCallback, ParcelableRequest parcelableRequest, String parentId, BrowserCallback browserCallback);

    boolean isConnected();

    boolean isSessionActive();

    /**
     * searchItems and searchMedia share one parameter list: a page request, a request, two strings
     * and a browser callback.
     */
    void searchItems(ControllerCallback callback, PageRequest pageRequest, ParcelableRequest request, String query, String extras, BrowserCallback browser);

    void release();

    void unsubscribeFromChildren(ControllerCallback controllerCallback, ParcelableRequest parcelableRequest, String parentId, BrowserCallback browserCallback);

    SessionBinder getSession();

    void searchMedia(ControllerCallback controllerCallback, PageRequest pageRequest, ParcelableRequest request, String query, String extras, BrowserCallback browser);

    ControllerBinder getController();

    void onClientDied(ControllerCallback controllerCallback);

    void reset();

    void getMediaItem(ControllerCallback controllerCallback, ParcelableRequest parcelableRequest, String mediaId, BrowserCallback browserCallback);

    PlaybackStateBinder getPlaybackState();

    CallbackBinder getCallback();

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    void notifyChildrenChanged(ControllerCallback controllerCallback, ChildrenCallback item, ArrayList items);

    void stopPlayback();

    SessionInfo getSessionInfo();

    void sendCustomAction(ControllerCallback controllerCallback, ParcelableRequest parcelableRequest, ActionListener customAction, String action);

    void sendCommand(ControllerCallback controllerCallback, ParcelableRequest parcelableRequest, String command, String action, BrowserCallback cb);

    MetadataInfo getMetadata();

    ControllerCallback getToken();

    /**
     * Carries two arguments beyond the other request calls: display options and a raw ArrayList.
     */
    void prepareFromSearch(ControllerCallback controllerCallback, ParcelableRequest parcelableRequest, String mediaId, String query, BrowserCallback result, DisplayOptions extras, ArrayList extras2);

    void prepare();

    MetadataInfo getQueue();

    void registerCallback(ControllerCallback controllerCallback);

    void pause();

    void unregisterCallback(ControllerCallback controllerCallback);

    void setQueue(ControllerCallback controllerCallback, ActionListener queueTitle, List list);

    void setShuffle(boolean value);

    void play(String mediaId, ParcelableRequest parcelableRequest);
}
