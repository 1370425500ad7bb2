package unnamed;

/** Second copy of the loudness helper, used by the kind 11 codec adapter. */
public final class CodecLoudnessHelper extends LoudnessHelper {
}
