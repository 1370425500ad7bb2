package unnamed;

/** A launched request: the who of the fragment that asked. */
public class jo {
    public String o;
}
