package unnamed;

public interface ErrorCallback {
    void onAdEvent(ConnectivityHelper connectivityHelper);
}
