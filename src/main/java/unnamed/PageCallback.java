/*
 * Receives a page change, a new index, and the scroll position with its offset.
 */
package unnamed;

public interface PageCallback {
    void onPageChange(PageChange pageChange);

    void onIndexChanged(int index);

    void onPageScrolled(int position, float offset);
}
