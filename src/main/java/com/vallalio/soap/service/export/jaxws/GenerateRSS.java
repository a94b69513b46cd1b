/*
 * JAXB request wrapper for generateRSS in the export namespace, holding the four string parameters
 * that the runtime unmarshals from a request and hands to Export.generateRSS for the 'RSS' export.
 * It has no delimiter element, since the method has none.
 */
package com.vallalio.soap.service.export.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "generateRSS", namespace = "http://export.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generateRSS", namespace = "http://export.service.soap.vallalio.com/", propOrder = { "sessionId", "taskId", "filterId", "encoding" })
public class GenerateRSS {

    // Each child element uses the empty namespace, so only the root is qualified.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;

    @XmlElement(name = "taskId", namespace = "")
    private String taskId;

    @XmlElement(name = "filterId", namespace = "")
    private String filterId;

    @XmlElement(name = "encoding", namespace = "")
    private String encoding;

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFilterId() {
        return this.filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

}
