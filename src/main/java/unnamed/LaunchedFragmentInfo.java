package unnamed;

/** A launched request: the who of the fragment that asked. */
public class LaunchedFragmentInfo {
    public String who;
}
