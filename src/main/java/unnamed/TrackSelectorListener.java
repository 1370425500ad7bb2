package unnamed;

/** Pick from a chip strip (SeasonAdapter). */
public interface TrackSelectorListener {
    void onSeasonSelected(int index);
}
