/*
 * Checks that the process can create and delete a file in the working directory, using a probe
 * file named test.text. Any IOException from these steps, or a false result from delete or
 * createNewFile, is shown to the user in an error dialog over the given GUI.
 */
package com.vallalio.sman.tools;

import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Utility class for check users access
 */
public class CheckAccess {
    /**
     * Checks write access to the working directory
     * @param gui parent GUI
     */
    public static void chekAccess(SGUI gui) {
        try {
            File file = new File("./test.text");
            // If the probe file is already present, it is deleted and then created again, so it
            // remains in the directory afterwards.
            if (file.exists()) {
                boolean del = file.delete();
                if (!del) {
                    throw new IOException("Error delete file!");
                }
                boolean ok = file.createNewFile();
                if (!ok) {
                        throw new IOException("Error create file!");
                        
                }
            } else {
                // createNewFile returns false if the file appeared after the exists check, which
                // also counts as a failure.
                boolean ok = file.createNewFile();
                if (!ok) {
                        throw new IOException("Error create file!");

                }
                if (file.exists()) {
                    boolean del = file.delete();
                    if (!del) {
                        throw new IOException("Error delete file!");
                    }
                }
            }
        } catch (IOException ioe) {
                    // Only IOException is caught; a SecurityException from the file calls
                    // propagates to the caller.
                    JOptionPane.showMessageDialog(gui, I18n.getString("MESSAGE_ERROR_ACCESS_DENIED"),I18n.getString("MSG_PRODUCT"),JOptionPane.ERROR_MESSAGE);
        }
    }
}
