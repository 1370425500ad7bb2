package unnamed;

/** A media timeline as seen by the analytics copies (media3 Timeline); only its identity is used. */
public class MediaIdentifier {
}
