package unnamed;

/* Work configuration. */
public class xc {
}
