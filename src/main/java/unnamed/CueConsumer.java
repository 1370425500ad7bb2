package unnamed;

/** Takes the cues parsed from a subtitle file. */
public interface CueConsumer {
    void accept(Object cues);
}
