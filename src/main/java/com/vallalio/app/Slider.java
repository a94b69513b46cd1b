package com.vallalio.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One page of a list: the items on it, its number (from 1), the size of a page, the number of
 * pages and the order the list is in.
 */
public class Slider {

    private final Collection col;
    private final int page;
    private final int pageSize;
    private final int pagesCount;
    private final List<String> sortorder;

    /**
     * @param all       the whole list, in order
     * @param page      the page to show; one before the first or after the last shows the
     *                  first or the last
     * @param pageSize  items on a page (at least 1)
     * @param sortorder the order of the list
     */
    public Slider(List all, int page, int pageSize, List<String> sortorder) {
        this.pageSize = Math.max(1, pageSize);
        // Rounds up: 10 items at 4 a page give 3 pages. An empty list gives 0 pages.
        this.pagesCount = (all.size() + this.pageSize - 1) / this.pageSize;
        // max is applied after min, so even with 0 pages the page is 1, and that page is empty.
        this.page = Math.max(1, Math.min(page, pagesCount));
        int from = (this.page - 1) * this.pageSize;
        // Both bounds are clamped to the list's size, so page 3 of 10 items at 4 a page takes
        // items 8 to 9. The copy keeps the page apart from later changes to the list.
        this.col = new ArrayList(all.subList(Math.min(from, all.size()), Math.min(from + this.pageSize, all.size())));
        this.sortorder = sortorder;
    }

    /**
     * @return the items on the page, an ArrayList
     */
    public Collection getCol() {
        return col;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public List<String> getSortorder() {
        return sortorder;
    }
}
