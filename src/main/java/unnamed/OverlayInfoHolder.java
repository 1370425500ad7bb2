/*
 * Holds one untyped value in an AtomicReference so threads can swap it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class OverlayInfoHolder {
    public final AtomicReference info = new AtomicReference();
}
