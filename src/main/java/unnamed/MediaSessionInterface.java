package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface MediaSessionInterface extends IInterface {
    void disconnect(ControllerCallback iControllerCallback);

    void subscribeToChildren(ControllerCallback iControllerCallback, ParcelableRequest parcelableRequest, String parentId, BrowserCallback iBrowserProviderCallback);

    boolean isConnected();

    boolean isSessionActive();

    void searchItems(ControllerCallback callback, PageRequest pageRequest, ParcelableRequest request, String query, String extras, BrowserCallback browser);

    void release();

    void unsubscribeFromChildren(ControllerCallback iControllerCallback, ParcelableRequest parcelableRequest, String parentId, BrowserCallback iBrowserProviderCallback);

    SessionBinder getSession();

    void searchMedia(ControllerCallback iControllerCallback, PageRequest pageRequest, ParcelableRequest request, String query, String extras, BrowserCallback browser);

    ControllerBinder getController();

    void onClientDied(ControllerCallback iControllerCallback);

    void reset();

    void getMediaItem(ControllerCallback iControllerCallback, ParcelableRequest parcelableRequest, String mediaId, BrowserCallback iBrowserProviderCallback);

    PlaybackStateBinder getPlaybackState();

    CallbackBinder getCallback();

    void notifyChildrenChanged(ControllerCallback iControllerCallback, ChildrenCallback item, ArrayList items);

    void stopPlayback();

    SessionInfo getSessionInfo();

    void sendCustomAction(ControllerCallback iControllerCallback, ParcelableRequest parcelableRequest, ActionListener customAction, String action);

    void sendCommand(ControllerCallback iControllerCallback, ParcelableRequest parcelableRequest, String command, String action, BrowserCallback cb);

    MetadataInfo getMetadata();

    ControllerCallback getToken();

    void prepareFromSearch(ControllerCallback iControllerCallback, ParcelableRequest parcelableRequest, String mediaId, String query, BrowserCallback result, DisplayOptions extras, ArrayList extras2);

    void prepare();

    MetadataInfo getQueue();

    void registerCallback(ControllerCallback iControllerCallback);

    void pause();

    void unregisterCallback(ControllerCallback iControllerCallback);

    void setQueue(ControllerCallback iControllerCallback, ActionListener queueTitle, List list);

    void setShuffle(boolean value);

    void play(String mediaId, ParcelableRequest parcelableRequest);
}
