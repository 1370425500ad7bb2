/*
 * Holds an ItemGroup made with the holder; prepare does nothing at all.
 */
package unnamed;

public class SourceHolder {
    public ItemGroup group = new ItemGroup();

    public void prepare() {
    }
}
