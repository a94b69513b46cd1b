/*
 * Empty response wrapper for deleteAttachment, which returns void, so its reply is a bare
 * deleteAttachmentResponse element in the service namespace with no children at all.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAttachmentResponse", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "deleteAttachmentResponse", namespace = "http://attachment.service.soap.vallalio.com/")
public class DeleteAttachmentResponse {

}
