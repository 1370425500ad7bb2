package unnamed;

/** A Play Services API client handle. */
public class ApiHandle {
}
