/*
 * Swing label that can be used wherever a ViewLabel is expected; JLabel already provides both
 * methods.
 */
package com.vallalio.sman.tools;

import javax.swing.JLabel;

public class GUILabel extends JLabel implements ViewLabel {
}
