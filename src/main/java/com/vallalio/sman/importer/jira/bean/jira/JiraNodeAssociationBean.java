/*
 * Describes one link between two nodes as plain strings: a source id and entity, a sink id and
 * entity, and an association type. Nothing is parsed or checked, so each getter returns exactly
 * what its setter was given, or null if it was never set.
 */
package com.vallalio.sman.importer.jira.bean.jira;

public class JiraNodeAssociationBean {

    private String sourceNodeId;
    private String sourceNodeEntity;
    private String sinkNodeId;
    private String sinkNodeEntity;
    /**
     * Held as free text. No constants or allowed values are defined for it here.
     */
    private String associationType;

    public String getSourceNodeId() {
        return sourceNodeId;
    }

    public void setSourceNodeId(String sourceNodeId) {
        this.sourceNodeId = sourceNodeId;
    }

    public String getSourceNodeEntity() {
        return sourceNodeEntity;
    }

    public void setSourceNodeEntity(String sourceNodeEntity) {
        this.sourceNodeEntity = sourceNodeEntity;
    }

    public String getSinkNodeId() {
        return sinkNodeId;
    }

    public void setSinkNodeId(String sinkNodeId) {
        this.sinkNodeId = sinkNodeId;
    }

    public String getSinkNodeEntity() {
        return sinkNodeEntity;
    }

    public void setSinkNodeEntity(String sinkNodeEntity) {
        this.sinkNodeEntity = sinkNodeEntity;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }
}
