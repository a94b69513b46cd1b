/*
 * Lets the user pick a target file, with sman.log suggested, and writes the whole console text to
 * it as UTF-8. Any existing content of that file is replaced. Closing or cancelling the chooser
 * writes nothing, and a failed write is shown as an error dialog over the window.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Saves the console's text to a file the user chooses (UTF-8).
 */
public class SaveLogListener implements ActionListener {

    private final SGUI gui;

    public SaveLogListener(SGUI gui) {
        this.gui = gui;
    }

    public void actionPerformed(ActionEvent e) {
        JFileChooser fc = new JFileChooser();
        fc.setSelectedFile(new File("sman.log"));
        // Any answer other than approve, including closing the chooser, ends here without writing.
        if (fc.showSaveDialog(gui) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            Files.write(fc.getSelectedFile().toPath(), gui.console.getText().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(gui, ex.toString(), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
