/*
 * Carries the six arguments of the getTaskList SOAP request: session id, task id, a
 * TaskFvalueBean, a withUdf flag, a page number and a list of order strings. JAXB binds each field
 * directly and lays out the elements in that sequence. The service then reads them through the
 * getters.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetTaskList
 */

@XmlRootElement(
    name = "getTaskList",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getTaskList",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "taskId", "fvalue", "withUdf", "pageNumber", "order"})

public class GetTaskList {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;

    @XmlElement(name = "taskId", namespace = "")
    private java.lang.String taskId;

    // A nested bean unmarshalled from an unqualified fvalue element. If the element is missing,
    // the field stays null.
    @XmlElement(name = "fvalue", namespace = "")
    private com.vallalio.soap.bean.TaskFvalueBean fvalue;

    // A primitive, so a request without withUdf yields false rather than null.
    @XmlElement(name = "withUdf", namespace = "")
    private boolean withUdf;

    // Also a primitive, so a missing pageNumber becomes 0 and cannot be told apart from an
    // explicit 0 in the request.
    @XmlElement(name = "pageNumber", namespace = "")
    private int pageNumber;

    // Each string in the list appears as its own repeated order element, in list order.
    @XmlElement(name = "order", namespace = "")
    private java.util.ArrayList<java.lang.String> order;

    public java.lang.String getSessionId()  {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId)  {
        this.sessionId = sessionId;
    }

    public java.lang.String getTaskId()  {
        return this.taskId;
    }

    public void setTaskId(java.lang.String taskId)  {
        this.taskId = taskId;
    }

    public com.vallalio.soap.bean.TaskFvalueBean getFvalue()  {
        return this.fvalue;
    }

    public void setFvalue(com.vallalio.soap.bean.TaskFvalueBean fvalue)  {
        this.fvalue = fvalue;
    }

    public boolean isWithUdf()  {
        return this.withUdf;
    }

    public void setWithUdf(boolean withUdf)  {
        this.withUdf = withUdf;
    }

    public int getPageNumber()  {
        return this.pageNumber;
    }

    public void setPageNumber(int pageNumber)  {
        this.pageNumber = pageNumber;
    }

    public java.util.ArrayList<java.lang.String> getOrder()  {
        return this.order;
    }

    public void setOrder(java.util.ArrayList<java.lang.String> order)  {
        this.order = order;
    }

}
