/*
 * Shows the About dialog when its action fires: the localized about text and a licensee line are
 * stacked vertically in a panel and shown in a plain modal message box over the frame given to the
 * constructor.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AboutListener implements ActionListener {

    private JFrame sman;

    public AboutListener(JFrame sman) {
       this.sman = sman;
    }

    public void actionPerformed(final ActionEvent e) {

        final JLabel text = new JLabel(I18n.getString("MSG_ABOUT_MESS"));
        JPanel licensePanel = new JPanel();
        BoxLayout layout = new BoxLayout(licensePanel, BoxLayout.Y_AXIS);
        licensePanel.setLayout(layout);
        // The licensee is read from the license properties on every click; the HTML div keeps it
        // centered when the text wraps.
        JLabel licensee = new JLabel("<html><div align=center>Licensed to " + TSProperties.getInstance().getLicenseProperty("vallalio.license.licensee") + "</div></html>");
        licensee.setHorizontalAlignment(JLabel.CENTER);
        licensePanel.add(text);
        licensePanel.add(licensee);
        JOptionPane.showMessageDialog(sman, licensePanel, I18n.getString("MSG_ABOUT"), JOptionPane.PLAIN_MESSAGE);
    }
}
