/*
 * A single-method listener that receives each PageChange a pager reports.
 */
package unnamed;

public interface PagerListener {
    void onChange(PageChange pageChange);
}
