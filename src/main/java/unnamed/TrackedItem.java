/*
 * Each instance owns its own ItemGroup, returned by getGroup.
 */
package unnamed;

public class TrackedItem {
    public ItemGroup group = new ItemGroup();

    public ItemGroup getGroup() {
        return group;
    }
}
