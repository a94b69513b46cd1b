/*
 * Console ViewProgress that prints one "*" to the shared log per setValue call, whatever the
 * count; the text, painting and maximum calls do nothing.
 */
package com.vallalio.sman.tools;

import com.vallalio.sman.ServerManager;

public class CLIProgressBar implements ViewProgress {
    public void setValue(int count) {
        ServerManager.log.print("*");
    }

    public void setString(String value) {
    }
    public void setStringPainted(boolean painted) {
    }
    public void setMaximum(int max) {
    }

}
