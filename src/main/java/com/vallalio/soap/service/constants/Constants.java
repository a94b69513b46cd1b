/*
 * SOAP endpoint that reports the alternate keys of the task, user and message field groups held
 * statically in FieldMap. Each method walks its group in iteration order and copies every entry's
 * getAltKey() into a new String array. Only the task method names an explicit @WebMethod action.
 */
package com.vallalio.soap.service.constants;

import com.vallalio.common.FieldMap;

import java.util.ArrayList;

import javax.jws.WebMethod;
import javax.jws.WebService;

@WebService(name = "Constants")
public class Constants {

    @WebMethod(action = "getTaskFieldsList")
    public String[] getTaskFieldsList() throws Exception {
        ArrayList array = new ArrayList();
        for (FieldMap vo : FieldMap.taskFields) {
            array.add(vo.getAltKey());
        }
        // An empty group yields a zero-length array, never null.
        return (String[])array.toArray(new String[0]);
    }

    public String[] getUserFieldsList() throws Exception {
        ArrayList array = new ArrayList();
        for(FieldMap vo : FieldMap.userFields) {
            array.add(vo.getAltKey());
        }
        return (String[])array.toArray(new String[0]);
    }

    public String[] getMessageFieldsList() throws Exception {
        ArrayList array = new ArrayList();
        for(FieldMap vo : FieldMap.messageFields){
            array.add(vo.getAltKey());
        }
        return (String[])array.toArray(new String[0]);
    }
}
