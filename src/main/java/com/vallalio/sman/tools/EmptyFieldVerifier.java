/*
 * Swing input verifier that runs an optional parent check, then rejects a text field with no text
 * at all by painting it magenta. Any non-empty text passes, even spaces only, and turns the field
 * white.
 */
package com.vallalio.sman.tools;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class EmptyFieldVerifier extends InputVerifier {
    InputVerifier parent;

    public EmptyFieldVerifier() {
    }
    public EmptyFieldVerifier(InputVerifier parent) {
        this.parent = parent;
    }

    public boolean verify(JComponent input) {
        // A rejection by the parent returns at once, leaving the background as the parent set it.
        if (parent != null && !parent.verify(input)) {
            return false;
        }
        JTextField tf = (JTextField) input;
        String text = tf.getText();
        if (text.length() == 0) {
            input.setBackground(Color.magenta);
            return false;
        }
        input.setBackground(Color.white);
        return true;
    }
}
