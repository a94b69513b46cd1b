/*
 * Lets the user pick a file, starting in ./etc/sql with an XML filter added, and writes the chosen
 * file's absolute path into the given text field.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.MyFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * Choose file
 */
public class ChooseFileListener implements ActionListener {
    private JTextField textField;

    public ChooseFileListener(JTextField textField) {
        this.textField = textField;
    }
    
    public void actionPerformed(ActionEvent e) {
        //Create a file chooser
        JFileChooser fc  = new JFileChooser("./etc/sql");
        // The filter is added alongside the chooser's default filter and accepts the "xml" type.
        MyFileFilter filter = new MyFileFilter();
        filter.addType("xml");
        filter.setDescription("XML files");
        fc.addChoosableFileFilter(filter);
        //In response to a button click:
        int rVal = fc.showOpenDialog(null);
            // Cancel or an error leaves the text field unchanged.
            if (rVal == JFileChooser.APPROVE_OPTION) {
                textField.setText(fc.getSelectedFile().getAbsolutePath());
            }
    }
}
