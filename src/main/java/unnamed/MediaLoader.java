/*
 * A player an SDK loads media into.
 */
package unnamed;

public interface MediaLoader {
    void stop();

    void load(ParcelableRequest mediaInfo);

    void release();
}
