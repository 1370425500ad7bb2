/*
 * An audio format a processor cannot handle (media3 AudioProcessor.UnhandledAudioFormatException).
 */
package unnamed;

public final class M5 extends Exception {
    public M5(L5 format) {
        super("Unhandled input format: " + format);
    }
}
