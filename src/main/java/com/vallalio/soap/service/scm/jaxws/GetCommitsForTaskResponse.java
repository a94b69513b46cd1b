/*
 * Response wrapper for getCommitsForTask: it holds the CommitBean array built by the endpoint,
 * bound through the field.
 */
package com.vallalio.soap.service.scm.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getCommitsForTaskResponse", namespace = "http://scm.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCommitsForTaskResponse", namespace = "http://scm.service.soap.vallalio.com/")
public class GetCommitsForTaskResponse {

    /**
     * Nillable because the endpoint returns null, not an empty array, when the task has no
     * commits.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.CommitBean[] _return;

    public com.vallalio.soap.bean.CommitBean[] getReturn() {
        return _return;
    }

    public void setReturn(com.vallalio.soap.bean.CommitBean[] _return) {
        this._return = _return;
    }

}
