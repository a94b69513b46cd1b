/*
 * Carries one page of tasks plus the paging and sort state needed to ask for another page. Nothing
 * is computed here, so page, pageSize and pagesCount agree only if whoever fills the bean keeps
 * them consistent.
 */
package com.vallalio.soap.bean;

/**
 * One page of a task list, with its paging and sort order.
 */
public class TaskSliderBean {

    private int page;
    private int pageSize;
    /**
     * The sort order is kept as strings in array order; this class neither parses nor checks them.
     */
    private String[] sortOrder;
    /**
     * Set independently of page and pageSize; nothing here derives it from them or checks that
     * page lies within it.
     */
    private int pagesCount;
    private TaskBean[] tasks;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String[] getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String[] sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public void setPagesCount(int pagesCount) {
        this.pagesCount = pagesCount;
    }

    public TaskBean[] getTasks() {
        return tasks;
    }

    public void setTasks(TaskBean[] tasks) {
        this.tasks = tasks;
    }
}
