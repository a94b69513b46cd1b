package com.vallalio.sman;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Modal dialog that asks how a new database is filled: the blank data or the default data of a
 * locale, a data file of the user's, or generated test data. The constructor blocks in
 * setVisible(true) until OK or Cancel closes it; callers then read getChoise().
 */
public class CreateDBDialog extends JDialog {

    /**
     * Choice values returned by getChoise().
     */
    private static final int CANCEL = 0;
    private static final int BLANK = 1;
    private static final int DEFAULT = 2;
    private static final int FROM_FILE = 3;
    private static final int TEST_DATA = 4;

    private JComboBox blankLocale = new JComboBox();
    private JComboBox defLocale = new JComboBox();

    /**
     * Stays CANCEL unless OK is pressed, so closing the window or pressing Cancel both leave it.
     */
    private int choise = CANCEL;

    public CreateDBDialog(ServerManager sman) throws HeadlessException {
        // Owned by the main window, so it stays in front of that window while open.
        super(sman.gui, I18n.getString("MSG_CREATE_BUTTON"));
        // The same folder CreateDBListener takes the data files from.
        String smanHome = System.getProperty("sman.Home");
        // When sman.Home is unset, the path is relative to the working folder.
        File home = new File(smanHome != null ? smanHome + "/tsdb/" : "./etc/resources/sql/LAST/");
        fillLocales(blankLocale, home, "_blank.xml", sman.gui.getLocale());
        fillLocales(defLocale, home, "_def.xml", sman.gui.getLocale());

        final JRadioButton blank = new JRadioButton(I18n.getString("MSG_CREATE_DB_BLANK"));
        final JRadioButton def = new JRadioButton(I18n.getString("MSG_CREATE_DB_DEFAULT"));
        final JRadioButton fromFile = new JRadioButton(I18n.getString("MSG_CREATE_DB_FROM_FILE"));
        final JRadioButton testData = new JRadioButton(I18n.getString("MSG_CREATE_DB_TEST_DATA"));
        ButtonGroup group = new ButtonGroup();
        group.add(blank);
        group.add(def);
        group.add(fromFile);
        group.add(testData);
        // A choice without a data file for any locale cannot be taken.
        blank.setEnabled(blankLocale.getItemCount() > 0);
        blankLocale.setEnabled(blank.isEnabled());
        def.setEnabled(defLocale.getItemCount() > 0);
        defLocale.setEnabled(def.isEnabled());
        // From a file is always enabled, so there is always a selected option to fall back on.
        if (blank.isEnabled()) {
            blank.setSelected(true);
        } else {
            fromFile.setSelected(true);
        }

        JButton okButton = new JButton(I18n.getString("TERM_OK"));
        JButton cancelButton = new JButton(I18n.getString("MSG_CANCEL"));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Any state where none of the first three is selected counts as test data.
                choise = blank.isSelected() ? BLANK : def.isSelected() ? DEFAULT : fromFile.isSelected() ? FROM_FILE : TEST_DATA;
                CreateDBDialog.this.setVisible(false);
                CreateDBDialog.this.dispose();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CreateDBDialog.this.setVisible(false);
                CreateDBDialog.this.dispose();
            }
        });

        JPanel aPanel = new JPanel();
        getContentPane().add(aPanel);
        aPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // A grid 4 cells wide and 6 high with 5-pixel gaps. The rectangles below are x, y, width,
        // height in cells.
        aPanel.setLayout(new GraphPaperLayout(new Dimension(4, 6), 5, 5));
        aPanel.add(new JLabel(I18n.getString("MSG_CREATE_DB_CHOOSE")), new Rectangle(0, 0, 4, 1));
        aPanel.add(blank, new Rectangle(0, 1, 2, 1));
        aPanel.add(blankLocale, new Rectangle(2, 1, 2, 1));
        aPanel.add(def, new Rectangle(0, 2, 2, 1));
        aPanel.add(defLocale, new Rectangle(2, 2, 2, 1));
        aPanel.add(fromFile, new Rectangle(0, 3, 4, 1));
        aPanel.add(testData, new Rectangle(0, 4, 4, 1));
        aPanel.add(okButton, new Rectangle(2, 5, 1, 1));
        aPanel.add(cancelButton, new Rectangle(3, 5, 1, 1));
        // Enter presses OK.
        getRootPane().setDefaultButton(okButton);

        setResizable(false);
        pack();
        setLocationRelativeTo(sman.gui);
        // Modal must be set before setVisible. Otherwise the constructor returns at once and
        // callers read CANCEL.
        setModal(true);
        setVisible(true);
    }

    /**
     * Adds a LocaleBean for each data file "&lt;locale&gt;&lt;suffix&gt;" in the folder, e.g. "en" for
     * "en_blank.xml", and selects the one of the JVM's default language when there is one.
     */
    private static void fillLocales(JComboBox combo, File home, String suffix, Locale displayLocale) {
        // null when the folder is missing or unreadable. The combos then stay empty and their
        // options disabled.
        String[] files = home.list();
        if (files == null) {
            return;
        }
        // Sorted so the locales appear in file-name order.
        Arrays.sort(files);
        for (String file : files) {
            // A file named only the suffix has no locale and is skipped.
            if (file.endsWith(suffix) && file.length() > suffix.length()) {
                // With a limit of 3, "pt_BR_x" gives language pt, country BR and variant x; "en"
                // gives language en only.
                String[] parts = file.substring(0, file.length() - suffix.length()).split("_", 3);
                Locale l = new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
                combo.addItem(new SGUI.LocaleBean(l, displayLocale));
            }
        }
        // Selects an equal item only; nothing changes when none matches.
        combo.setSelectedItem(new SGUI.LocaleBean(Locale.getDefault().getLanguage()));
    }

    /**
     * @return 1 blank, 2 default, 3 from a file, 4 generated test data, 0 canceled
     */
    public int getChoise() {
        return choise;
    }

    /**
     * null when no data file was found for this choice.
     */
    public SGUI.LocaleBean getChoise1Locale() {
        return (SGUI.LocaleBean) blankLocale.getSelectedItem();
    }

    public SGUI.LocaleBean getChoise2Locale() {
        return (SGUI.LocaleBean) defLocale.getSelectedItem();
    }
}
