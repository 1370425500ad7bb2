/*
 * A player configuration; base is the configuration it derives from.
 */
package unnamed;

public final class MediaConfig {
    public MediaConfig base;
}
