/*
 * Swing input verifier for integer text fields. An optional parent verifier runs first. The text
 * must then be empty or an int strictly between the lower and upper limits. The field turns
 * magenta on rejection and white on acceptance.
 */
package com.vallalio.sman.tools;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Verifier for JTextFields
 */
public class IntegerVerifier extends InputVerifier {
    InputVerifier parent;
    /**
     * Both limits are exclusive: with the defaults 0 and Integer.MAX_VALUE, "0" fails and "1"
     * passes.
     */
    private int lowerLimit = 0;
    private int  upperLimit = Integer.MAX_VALUE;

    public IntegerVerifier(InputVerifier parent, int lowerLimit, int upperLimit) {
        this.parent = parent;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    public IntegerVerifier(int lowerLimit, int upperLimit) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    public IntegerVerifier() {
    }

    public IntegerVerifier(InputVerifier parent) {
        this.parent = parent;
    }

    public boolean verify(JComponent input) {
        // A rejection by the parent returns before the colour is set here.
        if (parent != null && !parent.verify(input)) {
            return false;
        }
        boolean  b = verifyInteger(input);
        if (!b) {
                input.setBackground(Color.magenta);
        } else {
                input.setBackground(Color.white);
        }
        return b;
    }

    private boolean verifyInteger(JComponent input) {
        JTextField tf = (JTextField) input;
        String text = tf.getText();
        // An empty field counts as valid, so a value is required only when a parent verifier such
        // as EmptyFieldVerifier rejects empty text.
        if (text.length() == 0) {
            return true;
        }
        try {
            // parseInt rejects surrounding spaces, decimals and values outside the int range, and
            // each of these leads to false.
            int type = Integer.parseInt(text);
            if (type > lowerLimit && type < upperLimit) {
                return true;
            }
            return false;
        } catch (NumberFormatException ne) {
            return false;
        }
    }    
}
