package com.vallalio.model;

/**
 * A 2000-character piece of a long text. The first piece is the master: its id is the text's
 * key, and the later pieces refer to it and carry their order.
 * Table gr_longtext.
 */
public class Longtext {

    private String id;
    /**
     * On a later piece, the master piece's id.
     */
    private String reference;
    /**
     * Place of a later piece; the text is the master followed by the pieces in this order.
     */
    private Integer order;
    /**
     * At most 2000 characters per piece.
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
