/*
 * The empty stream list (Guava ImmutableList.of()).
 */
package unnamed;

public final class CuesList extends Playlist {
    public static final CuesList EMPTY = new CuesList();

    public CuesList() {
        super(new Object[0]);
    }
}
