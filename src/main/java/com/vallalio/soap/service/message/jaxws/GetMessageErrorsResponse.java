/*
 * Binds a list of integers to the XML element getMessageErrorsResponse, with JAXB writing one
 * unqualified return child for each list entry.
 */
package com.vallalio.soap.service.message.jaxws;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "getMessageErrorsResponse", namespace = "http://message.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessageErrorsResponse", namespace = "http://message.service.soap.vallalio.com/")
public class GetMessageErrorsResponse {

    /**
     * A null list writes no return elements at all, and JAXB builds an ArrayList to fill when
     * unmarshalling.
     */
    @XmlElement(name = "return", namespace = "")
    private ArrayList<Integer> _return;

    /**
     * 
     * @return
     *     returns ArrayList<Integer>
     */
    public ArrayList<Integer> getReturn() {
        // Returns the held list itself, so a caller's changes show up in the next marshalling.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(ArrayList<Integer> _return) {
        this._return = _return;
    }

}
