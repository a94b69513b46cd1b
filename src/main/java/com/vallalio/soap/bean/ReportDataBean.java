package com.vallalio.soap.bean;

/**
 * A generated report: its bytes and their count.
 */
public class ReportDataBean {

    private byte[] data;
    /**
     * Set apart from data and not derived from it, so it can differ from data.length.
     */
    private int size;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
