package com.vallalio.sman.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * Choose file without xml filter
 */
public class ChooseFileListener2 implements ActionListener {
    private JTextField textField;

    public ChooseFileListener2(JTextField textField) {
        this.textField = textField;
    }
    
    /**
     * Same as ChooseFileListener but without a file filter; only an approved choice changes the
     * field.
     */
    public void actionPerformed(ActionEvent e) {
        //Create a file chooser
        JFileChooser fc  = new JFileChooser("./etc/sql");
        //In response to a button click:
        int rVal = fc.showOpenDialog(null);
            if (rVal == JFileChooser.APPROVE_OPTION) {
                textField.setText(fc.getSelectedFile().getAbsolutePath());
            }
    }
}
