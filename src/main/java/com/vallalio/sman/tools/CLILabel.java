/*
 * Console ViewLabel: each setText value is written as one line to the shared ServerManager log,
 * and repaint does nothing.
 */
package com.vallalio.sman.tools;

import com.vallalio.sman.ServerManager;

public class CLILabel implements ViewLabel {
    public void setText(String value) {
        ServerManager.log.println(value);
    }
    public void repaint() {
    }
}
