/*
 * Progress display, implemented for the console by CLIProgressBar and for Swing by GUIProgressBar.
 */
package com.vallalio.sman.tools;

public interface ViewProgress {
    public void setValue(int count);
    public void setString(String value);
    public void setStringPainted(boolean falg);
    public void setMaximum(int max);
}
