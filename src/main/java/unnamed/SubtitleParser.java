package unnamed;

/** Parses subtitle bytes and hands the cues to a consumer. */
public interface SubtitleParser {
    void parseWebVtt(byte[] data, int offset, int length, CueConsumer consumer);
}
