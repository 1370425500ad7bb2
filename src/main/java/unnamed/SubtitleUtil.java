package unnamed;

/** Hands parsed cues to their consumer. */
public final class SubtitleUtil {
    public static void emitCues(CueList cues, CueConsumer consumer) {
        consumer.accept(cues.values);
    }
}
