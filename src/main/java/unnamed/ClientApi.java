package unnamed;

/** Ads SDK client entry point. */
public final class ClientApi {
    public static final ClientApi instance = new ClientApi();
    public ResultCallback factory;
}
