/*
 * Empty response wrapper for updateAttachment, which returns void, so its reply is only an
 * updateAttachmentResponse element in the service namespace without children.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAttachmentResponse", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "updateAttachmentResponse", namespace = "http://attachment.service.soap.vallalio.com/")
public class UpdateAttachmentResponse {

}
