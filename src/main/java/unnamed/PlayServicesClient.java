package unnamed;

/** A Play Services client. */
public class PlayServicesClient extends ServiceClient {
}
