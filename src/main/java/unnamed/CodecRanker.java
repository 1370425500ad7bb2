package unnamed;

/* Scores a decoder for ordering; higher first. */
public interface CodecRanker {
    int getCodecPriority(Object codecInfo);
}
