package com.vallalio.startup;

import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;

import java.io.File;

/**
 * Checks the attachments' folder (vallalio.uploadDir) before the kernel starts. The Server
 * Manager makes it when it starts the server; the web application does not.
 */
public class AttachmentValidator {

    private static final AttachmentValidator instance = new AttachmentValidator();

    private AttachmentValidator() {
    }

    public static AttachmentValidator getInstance() {
        return instance;
    }

    /**
     * @throws UserException when the folder is not there or cannot be written
     */
    public void validate() throws GranException {
        String dir = Config.getProperty("vallalio.uploadDir");
        File folder = new File(dir != null ? dir : "");
        // isDirectory is false both for a missing path and for a plain file, so both get this
        // message.
        if (!folder.isDirectory()) {
            throw new UserException("The upload folder " + folder.getAbsolutePath() + " does not exist");
        }
        // Checked after existence, so a missing folder is never reported as unwritable.
        if (!folder.canWrite()) {
            throw new UserException("The upload folder " + folder.getAbsolutePath() + " cannot be written");
        }
    }
}
