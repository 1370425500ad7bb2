/*
 * Immutable row data for an option list. An icon resource of 0 means no icon, a null subtitle
 * hides that line, and selected shows the check.
 */
package unnamed;

/** One row of an OptionDialog. */
public final class OptionItem {
    public final String label;
    public final int iconRes;
    public final String subtitle;
    public final boolean selected;

    public OptionItem(String label, int iconRes, String subtitle, boolean selected) {
        this.label = label;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.selected = selected;
    }
}
