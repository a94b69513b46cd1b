/*
 * Swing input verifier that accepts a text field only if an optional parent verifier accepts it
 * first and the field's text then parses as an InternetAddress. The field turns magenta on
 * rejection and white on acceptance.
 */
package com.vallalio.sman.tools;

import java.awt.Color;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Verifier for JTextFields
 */
public class EmailVerifier extends InputVerifier {
    InputVerifier parent;

    public EmailVerifier(InputVerifier parent) {
        this.parent = parent;
    }

    public EmailVerifier() {
    }

    public boolean verify(JComponent input) {
        // A rejection by the parent returns at once, leaving the background as the parent set it.
        if (parent != null && !parent.verify(input)) {
            return false;
        }        
        // The component must be a JTextField; any other type throws ClassCastException.
        JTextField tf = (JTextField) input;
        String text = tf.getText();        
        try {
            new InternetAddress(text);
        } catch (AddressException e) {
            input.setBackground(Color.magenta);
            return false;
        }
        input.setBackground(Color.white);
        return true;
    }
}
