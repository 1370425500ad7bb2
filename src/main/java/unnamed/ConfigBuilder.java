/*
 * Builds a LiveConfig (media3 MediaItem.LiveConfiguration.Builder); unset values are the markers.
 */
package unnamed;

public final class ConfigBuilder {
    public long targetOffset = -9223372036854775807L;
    public long minOffset = -9223372036854775807L;
    public long maxOffset = -9223372036854775807L;
    public float minSpeed = -3.4028235E38f;
    public float maxSpeed = -3.4028235E38f;
}
