package unnamed;

/* media3's extractor interface, under the name the image sniffers implement. */
public interface Extractor extends androidx.media3.extractor.Extractor {
}
