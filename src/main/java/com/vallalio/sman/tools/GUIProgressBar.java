/*
 * Swing progress bar usable wherever a ViewProgress is expected; JProgressBar already provides all
 * four methods.
 */
package com.vallalio.sman.tools;

import javax.swing.JProgressBar;

public class GUIProgressBar extends JProgressBar implements ViewProgress {
}
