package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One piece of a long text (a row of gr_longtext). The first piece of a text has order 0 and no
 * reference; its id is the key that the owner row and the later pieces refer to.
 */
public class LongtextBean {

    /**
     * Null after construction; only setLongtext_id fills it.
     */
    private String longtext_id;
    private String longtext_reference;
    /**
     * Boxed from the int constructor argument, so it is never null once the bean is built.
     */
    private Integer longtext_order;
    private String longtext_value;

    /**
     * A first piece: the reference stays null.
     */
    public LongtextBean(int longtext_order, String longtext_value) {
        this(null, longtext_order, longtext_value);
    }

    /**
     * Reference, order and value have no setters and are fixed once built. A text in three pieces:
     * order 0 with no reference, then orders 1 and 2 referring to the id of piece 0.
     */
    public LongtextBean(String longtext_reference, int longtext_order, String longtext_value) {
        this.longtext_reference = longtext_reference;
        this.longtext_order = longtext_order;
        this.longtext_value = longtext_value;
    }

    public String getLongtext_id() {
        return longtext_id;
    }

    public void setLongtext_id(String longtext_id) {
        this.longtext_id = longtext_id;
    }

    public String getLongtext_reference() {
        return longtext_reference;
    }

    public Integer getLongtext_order() {
        return longtext_order;
    }

    public String getLongtext_value() {
        return longtext_value;
    }
}
