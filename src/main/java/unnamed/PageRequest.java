/*
 * A page of a media session search or listing (media3 session LibraryParams paging).
 */
package unnamed;

public final class PageRequest {
    public final int page;
    public final int pageSize;

    public PageRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
