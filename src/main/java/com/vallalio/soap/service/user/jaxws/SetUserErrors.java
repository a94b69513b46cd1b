/*
 * JAXB binding for the setUserErrors element in the user service namespace, holding one list of
 * integer codes that field access maps to XML.
 */
package com.vallalio.soap.service.user.jaxws;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setUserErrors", namespace = "http://user.service.soap.vallalio.com/")
@XmlRootElement(name = "setUserErrors", namespace = "http://user.service.soap.vallalio.com/")
public class SetUserErrors {

    /**
     * Each Integer in the list is written as its own repeated unqualified errors element; a null
     * list writes none. The getter hands back this same list instance, not a copy.
     */
    @XmlElement(name = "errors", namespace = "")
    private ArrayList<Integer> errors;

    /**
     * 
     * @return
     *     returns ArrayList<Integer>
     */
    public ArrayList<Integer> getErrors() {
        return this.errors;
    }

    /**
     * 
     * @param errors
     *     the value for the errors property
     */
    public void setErrors(ArrayList<Integer> errors) {
        this.errors = errors;
    }

}
