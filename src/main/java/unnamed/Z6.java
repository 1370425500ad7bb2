/*
 * A media source (media3 MediaSource) built for one ny.
 */
package unnamed;

public class Z6 {
    public final ny item;

    public Z6(ny item) {
        this.item = item;
    }
}
