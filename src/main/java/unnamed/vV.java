package unnamed;

/** A Play Services client. */
public class vV extends Y6 {
}
