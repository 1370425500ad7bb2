/*
 * An audio format: sample rate, channel count and PCM encoding (media3 AudioProcessor.AudioFormat).
 */
package unnamed;

public final class L5 {
    public static final L5 e = new L5(-1, -1, -1);
    public final int a;
    public final int b;
    public final int c;

    public L5(int sampleRate, int channelCount, int encoding) {
        this.a = sampleRate;
        this.b = channelCount;
        this.c = encoding;
    }
}
