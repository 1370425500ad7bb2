/*
 * Holds a single FragmentRegistry reference for code that needs it.
 */
package unnamed;

public final class FragmentManagerHolder {
    public final FragmentRegistry fragmentManager;

    public FragmentManagerHolder(FragmentRegistry fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
