/*
 * Text display used for status output, implemented for the console by CLILabel and for Swing by
 * GUILabel.
 */
package com.vallalio.sman.tools;

public interface ViewLabel {
    public void setText(String value);
    public void repaint();
}
