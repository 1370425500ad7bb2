/*
 * Pairs a data class with the Glide Encoder that writes data of that class.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

public class EncoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
