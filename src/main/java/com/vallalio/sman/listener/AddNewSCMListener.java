/*
 * Shows a modal dialog that adds a connection row to the SCM table or rewrites the selected one.
 * It works through input components, a table and a table model held on sman.gui, and these outlive
 * each dialog. Opening first calls init() to reset the fields to the defaults of the first entry
 * in ServerManager.SCMS, and when editing it then calls update() to load the selected row. Each
 * change of the type combo goes through SelectSCMtypeActionListener, which refills the roots and
 * defaults and switches which fields are enabled for CVS, Subversion, Perforce or Bazaar. OK
 * validates the input and writes a ten-column row whose column order update() reads back by index.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.GraphPaperLayout;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SCMItem;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Opens the dialog for adding or editing an SCM connection
 */

public class AddNewSCMListener implements ActionListener {
    /**
     * Gives access to the gui whose shared fields, table and model every method here reads and
     * writes.
     */
    private ServerManager sman;

    public AddNewSCMListener(ServerManager sman) {
        this.sman = sman;
    }

    /**
     * The action command "edit" opens the dialog for the selected row; any other command opens it
     * for a new row.
     */
    public void actionPerformed(ActionEvent e) {
        editNewSCMdialog(e.getActionCommand().equals("edit"));
    }

    /**
     * Builds and shows the modal add/edit dialog. In edit mode the fields are reset by init() and
     * then filled from the selected table row by update(); with no row selected, "edit" does
     * nothing.
     */
    public void editNewSCMdialog(final boolean isEdit) {
        if (isEdit && sman.gui.SCMtable.getSelectedRow() < 0) {
            return;
        }
        // init() must run before update(), because update() only partly sets the enabled states;
        // for example, it enables the encoding combo for a CVS row but never disables it, and
        // init() leaves that state matching the type at index 0.
        if (isEdit) {
            init();
            update();
        } else {
            init();
        }
        // The dialog is created non-modal and then made modal at once, so the final
        // setVisible(true) blocks until one of the close paths disposes it.
        final JDialog addNewDialog = new JDialog(sman.gui , isEdit?I18n.getString("MSG_EDIT"):I18n.getString("MSG_ADD"), false);
        addNewDialog.setModal(true);
        // Closing goes only through the adapter below, which clears the magenta error marks on the
        // shared task-number and name fields so they do not carry over to the next opening.
        addNewDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addNewDialog.addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent evt) {
                        sman.gui.SCMtaskNumber.setBackground(Color.white);
                        sman.gui.SCMconnectionName.setBackground (Color.white);
                        addNewDialog.setVisible(false);
                        addNewDialog.dispose();
                    }                    
                }
        );

        JPanel SCMTab = new JPanel();
        SCMTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // Each Rectangle below places a component on this 13 by 12 grid; for example, the root
        // combo spans seven columns while most inputs span four.
        SCMTab.setLayout(new GraphPaperLayout(new Dimension(13, 12), 2, 1));

        SCMTab.add(new JLabel(I18n.getString("MSG_CONNECTION_NAME")), new Rectangle(0, 0, 3, 1));
        // The name field is whitened and re-enabled on every opening because the same component is
        // reused across dialogs.
        sman.gui.SCMconnectionName.setBackground(Color.white);
        sman.gui.SCMconnectionName.setEnabled(true);
        SCMTab.add(sman.gui.SCMconnectionName, new Rectangle(4, 0, 4, 1));

        SCMTab.add(new JLabel(I18n.getString("MSG_TASK_NUMBER")), new Rectangle(0, 1, 2, 1));
        sman.gui.SCMtaskNumber.setBackground(Color.white);
        SCMTab.add(sman.gui.SCMtaskNumber, new Rectangle(4, 1, 4, 1));

        SCMTab.add(new JLabel(I18n.getString("MSG_TYPE")), new Rectangle(0, 2, 2, 1));
        sman.gui.SCMTypeCombo.setEditable(false);
        // A new type listener is registered on the type combo on each opening; it refills roots,
        // defaults and enabled states when the type changes.
        sman.gui.SCMtypeListener = new SelectSCMtypeActionListener();
        sman.gui.SCMTypeCombo.addActionListener(sman.gui.SCMtypeListener);
        SCMTab.add(sman.gui.SCMTypeCombo, new Rectangle(4, 2, 4, 1));

        SCMTab.add(new JLabel(I18n.getString("MSG_ROOT")), new Rectangle(0, 3, 2, 1));
        // The root combo is editable, so a root that is not in the list can be typed; OK reads it
        // through getSelectedItem().
        sman.gui.SCMrootCombo.setEditable(true);
        sman.gui.SCMrootListener = new SCMrootActionListener();
        SCMTab.add(sman.gui.SCMrootCombo, new Rectangle(4, 3, 7, 1));

        SCMTab.add(new JLabel(I18n.getString("LOGIN")), new Rectangle(0, 4, 2, 1));
        SCMTab.add(sman.gui.SCMlogin, new Rectangle(4, 4, 4, 1));

        SCMTab.add(new JLabel(I18n.getString("PASSWORD")), new Rectangle(0, 5, 2, 1));
        SCMTab.add(sman.gui.SCMpassword, new Rectangle(4, 5, 4, 1));

        SCMTab.add(new JLabel(I18n.getString("TERM_INITIAL_REVISION")), new Rectangle(0, 6, 2, 1));
        SCMTab.add(sman.gui.SCMrevision, new Rectangle(4, 6, 4, 1));

        SCMTab.add(new JLabel(I18n.getString("TERM_MODULE")), new Rectangle(0, 7, 2, 1));
        SCMTab.add(sman.gui.SCMmodule, new Rectangle(4, 7, 4, 1));

        SCMTab.add(new JLabel(I18n.getString("MSG_CHARACTER_ENCODING")), new Rectangle(0, 8, 3, 1));
        sman.gui.encodingSCMCombo.setEditable(true);
        SCMTab.add(sman.gui.encodingSCMCombo, new Rectangle(4, 8, 3, 1));

        SCMTab.add(new JLabel(I18n.getString("TERM_NATIVE_CLIENT")), new Rectangle(0, 9, 4, 1));
        SCMTab.add(sman.gui.SCMnativeClinet, new Rectangle(4, 9, 4, 1));



        JButton addButton = new JButton(I18n.getString("TERM_OK"));
        addButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        try {
                            // Validation order: a task number that is not an integer throws and is
                            // marked magenta in the catch; zero or a negative number (e.g. "0" or
                            // "-2"), or a name field already marked magenta, just returns and
                            // leaves the dialog open.
                            if (Integer.parseInt(sman.gui.SCMtaskNumber.getText()) <= 0
                                    || sman.gui.SCMconnectionName.getBackground().equals(Color.magenta)) {
                                return;
                            }
                            // Looks for another row with the same name in column 0 and stops at
                            // the first match; in edit mode the selected row is skipped, so saving
                            // row 0 still named "a" is not a conflict.
                            boolean nameExist = false;
                            for (int j = 0; j < sman.gui.SCMdataModel.getRowCount() && !nameExist; j++) {
                                if (!(isEdit && sman.gui.SCMtable.getSelectedRow() == j))
                                    nameExist = sman.gui.SCMdataModel.getDataVector().elementAt(j).elementAt(0).toString().equals(sman.gui.SCMconnectionName.getText());
                            }
                            if (nameExist) {
                                JOptionPane.showMessageDialog(addNewDialog, I18n.getString("MSG_CONNECTION_NAME_EXIST"),
                                        I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
                                return;
                            }
                            // A name containing '.' is refused with an error message, so only
                            // names without it are stored.
                            if (sman.gui.SCMconnectionName.getText().indexOf('.') == -1) {
                                int selRow = sman.gui.SCMtable.getSelectedRow();
                                // The model listener is detached while the row is built and
                                // stored, and attached again afterwards; the encoding catch
                                // re-attaches it too, because that exception is thrown after this
                                // removal.
                                sman.gui.SCMdataModel.removeTableModelListener(sman.gui.SCMmodelListener);
                                // Row columns in order: name, task number, type, root, module,
                                // login, password, encoding, revision, native client; update()
                                // reads them back by these indices.
                                Vector<String> row = new Vector<String>();
                                row.addElement(sman.gui.SCMconnectionName.getText());
                                row.addElement(sman.gui.SCMtaskNumber.getText());
                                row.addElement(sman.gui.SCMTypeCombo.getSelectedItem().toString());
                                row.addElement(sman.gui.SCMrootCombo.getSelectedItem().toString());
                                // A module is kept only for CVS and Perforce; the other types
                                // store an empty string.
                                if (!sman.gui.SCMTypeCombo.getSelectedItem().equals("CVS") && !sman.gui.SCMTypeCombo.getSelectedItem().equals("Perforce")) {
                                    row.addElement("");
                                } else {
                                    row.addElement(sman.gui.SCMmodule.getText());
                                }
                                row.addElement(sman.gui.SCMlogin.getText());
                                row.addElement(String.valueOf(sman.gui.SCMpassword.getPassword()));
                                if (sman.gui.SCMTypeCombo.getSelectedItem().equals("CVS")) {
                                    // The encoding is checked and stored only for CVS; the other
                                    // types store an empty encoding.
                                    String encod = sman.gui.encodingSCMCombo.getSelectedItem().toString();
                                    // throws UnsupportedEncodingException for an unknown encoding
                                           new String("123".getBytes("ISO-8859-1"), encod);
                                    row.addElement(encod);
                                } else {
                                    row.addElement("");
                                }
                                // CVS stores no revision; the other types store the revision text.
                                if (sman.gui.SCMTypeCombo.getSelectedItem().equals("CVS")) {
                                    row.addElement("");
                                } else {
                                    row.addElement(sman.gui.SCMrevision.getText());
                                }
                                // The native client is stored only for Perforce and Bazaar.
                                if ("Perforce".equals(sman.gui.SCMTypeCombo.getSelectedItem()) || "Bazaar".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
                                    row.addElement(sman.gui.SCMnativeClinet.getText());
                                } else {
                                    row.addElement("");
                                }
                                // Edit inserts the new row at the selected index and then removes
                                // the row the table reports as selected after that insert; add
                                // appends the row at the end.
                                if (isEdit) {
                                    sman.gui.SCMdataModel.insertRow(sman.gui.SCMtable.getSelectedRow(), row);
                                    sman.gui.SCMdataModel.removeRow(sman.gui.SCMtable.getSelectedRow());
                                } else {
                                    sman.gui.SCMdataModel.addRow(row);
                                }
                                sman.gui.SCMdataModel.addTableModelListener(sman.gui.SCMmodelListener);
                                addNewDialog.setVisible(false);
                                addNewDialog.dispose();
                                // A single full data-changed event is fired once the listener is
                                // back and the dialog is disposed.
                                sman.gui.SCMdataModel.fireTableDataChanged();
                                // The selection goes back to the edited row's index captured
                                // before the change, or moves to the new last row, e.g. index 3
                                // after adding to three rows.
                                if (isEdit)
                                    sman.gui.SCMtable.getSelectionModel().setSelectionInterval(selRow, selRow);
                                else
                                sman.gui.SCMtable.getSelectionModel().setSelectionInterval(sman.gui.SCMdataModel.getRowCount() - 1, sman.gui.SCMdataModel.getRowCount() - 1);
                            } else {
                                JOptionPane.showMessageDialog(addNewDialog, I18n.getString("MSG_ILLEGAL_CHAR"),
                                        I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
                                return;
                            }

                        } catch (NumberFormatException nfe) {
                            // The task number was not an integer (e.g. empty or "12a"); it is
                            // marked magenta and the dialog stays open.
                            sman.gui.SCMtaskNumber.setBackground(Color.magenta);
                        }catch (UnsupportedEncodingException e) {
                            sman.gui.SCMdataModel.addTableModelListener(sman.gui.SCMmodelListener);
                            JOptionPane.showMessageDialog(addNewDialog, I18n.getString("MSG_INCORRECT_ENCODING"),
                                    I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE); 
                        }
                    }
                }
        );
        addButton.setIcon(SGUI.getIcon("selectall16x16.gif"));
        SCMTab.add(addButton, new Rectangle(0, 10, 4, 1));

        JButton cancelButton = new JButton(I18n.getString("TERM_CANCEL"));
        cancelButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        sman.gui.SCMtaskNumber.setBackground(Color.white);
                        sman.gui.SCMconnectionName.setBackground(Color.white);
                        addNewDialog.setVisible(false);
                        addNewDialog.dispose();
                    }
                }
        );
        cancelButton.setIcon(SGUI.getIcon("close16x16.gif"));
        SCMTab.add(cancelButton, new Rectangle(4, 10, 4, 1));

        // A new test button is created and stored on the gui on each opening; its listener
        // receives this panel and the manager.
        sman.gui.testSCM = new JButton(I18n.getString("MSG_TEST_CONNECTION"));
        sman.gui.testSCM.addActionListener(new TestSCMListener(SCMTab, sman));
        sman.gui.testSCM.setIcon(SGUI.getIcon("testconnect16x16.gif"));
        SCMTab.add(sman.gui.testSCM, new Rectangle(8, 10, 4, 1));
        
        addNewDialog.getContentPane().add(SCMTab);
        addNewDialog.setResizable(false);
        // pack() lays out the panel, then setSize fixes the dialog at 750 by 450; because the
        // dialog is modal, setVisible(true) blocks here.
        addNewDialog.pack();
        addNewDialog.setSize(new Dimension(750, 450));
        addNewDialog.setLocationRelativeTo(sman.gui);
        addNewDialog.setVisible(true);

    }

    /**
     * Resets the shared fields to the defaults of the first entry in ServerManager.SCMS; that set
     * must not be empty, since iterator().next() throws otherwise, and the entry needs at least
     * one root, because setSelectedIndex(0) at the end rejects an empty combo.
     */
    public void init() {
        // The root combo listeners are taken off while its items are replaced and put back
        // afterwards, so they react only to the final setSelectedIndex(0).
        ActionListener[] old = sman.gui.SCMrootCombo.getActionListeners();
        sman.gui.SCMTypeCombo.setSelectedIndex(0);
        for (ActionListener o : old) {
            sman.gui.SCMrootCombo.removeActionListener(o);
        }
        sman.gui.SCMrootCombo.removeAllItems();
        sman.gui.SCMtaskNumber.setText("");
        sman.gui.SCMconnectionName.setText("");
        SCMItem item = ServerManager.SCMS.iterator().next();
        sman.gui.SCMlogin.setText(item.getLogin());
        sman.gui.SCMpassword.setText(item.getPassword());
        sman.gui.SCMmodule.setText(item.getModule());
        for (String root : (ArrayList<String>) item.getRoots()) {
            sman.gui.SCMrootCombo.addItem(root);
        }
        // Enabled states follow the type now at index 0: CVS uses module and encoding but no
        // revision or native client, Subversion only revision, Perforce module, revision and
        // native client, and Bazaar revision and native client.
        if ("CVS".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
            sman.gui.SCMmodule.setEnabled(true);
            sman.gui.encodingSCMCombo.setEnabled(true);
            sman.gui.SCMrevision.setText("");
            sman.gui.SCMrevision.setEnabled(false);
            sman.gui.SCMnativeClinet.setEnabled(false);
            sman.gui.SCMnativeClinet.setText("");

        } else if ("Subversion".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
            sman.gui.SCMmodule.setEnabled(false);
            sman.gui.SCMmodule.setText("");
            sman.gui.encodingSCMCombo.setEnabled(false);
            sman.gui.encodingSCMCombo.setSelectedItem("");
            sman.gui.SCMrevision.setText(item.getRevision());
            sman.gui.SCMrevision.setEnabled(true);
            sman.gui.SCMnativeClinet.setEnabled(false);
            sman.gui.SCMnativeClinet.setText("");

        } else if ("Perforce".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
            sman.gui.SCMmodule.setEnabled(true);
            sman.gui.encodingSCMCombo.setEnabled(false);
            sman.gui.encodingSCMCombo.setSelectedItem("");
            sman.gui.SCMrevision.setText(item.getRevision());
            sman.gui.SCMrevision.setEnabled(true);
            sman.gui.SCMnativeClinet.setEnabled(true);
        } else if ("Bazaar".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
            sman.gui.SCMmodule.setEnabled(false);
            sman.gui.encodingSCMCombo.setEnabled(false);
            sman.gui.encodingSCMCombo.setSelectedItem("");
            sman.gui.SCMrevision.setText(item.getRevision());
            sman.gui.SCMrevision.setEnabled(true);
            sman.gui.SCMnativeClinet.setEnabled(true);
            // Bazaar takes no login and password; the type listener enables them for the other types.
            sman.gui.SCMlogin.setEnabled(false);
            sman.gui.SCMpassword.setEnabled(false);
                      }
        for (ActionListener o : old) {
            sman.gui.SCMrootCombo.addActionListener(o);
        }        
        sman.gui.SCMrootCombo.setSelectedIndex(0);
    }

    public void update() {
        // Reads the selected row by column index, so it relies on the column order written by the
        // OK handler; the type is set before root, module, login and password, so those fields end
        // up holding the row's own values.
        Vector dataVector = sman.gui.SCMdataModel.getDataVector().elementAt(sman.gui.SCMtable.getSelectedRow());
        sman.gui.SCMconnectionName.setText(dataVector.elementAt(0).toString());
        sman.gui.SCMtaskNumber.setText(dataVector.elementAt(1).toString());
        String type = dataVector.elementAt(2).toString();
        sman.gui.SCMTypeCombo.setSelectedItem(type);
        String root = dataVector.elementAt(3).toString();
        // The root list is replaced by just the saved root.
        sman.gui.SCMrootCombo.removeAllItems();
        sman.gui.SCMrootCombo.addItem(root);
        sman.gui.SCMrootCombo.setSelectedItem(root);
        sman.gui.SCMmodule.setText(dataVector.elementAt(4).toString());
        sman.gui.SCMlogin.setText(dataVector.elementAt(5).toString());
        sman.gui.SCMpassword.setText(dataVector.elementAt(6).toString());
        String encSCM = "";
        // Only a CVS row carries an encoding; for other types encSCM stays empty and the combo
        // selection is set to the empty string.
        if ("CVS".equals(type)) {
            sman.gui.SCMmodule.setEnabled(true);
            sman.gui.encodingSCMCombo.setEnabled(true);
            encSCM = dataVector.elementAt(7).toString();
        }
        if ("Perforce".equals(type) || "CVS".equals(type)) {
            sman.gui.SCMmodule.setEnabled(true);
        } else {
            sman.gui.SCMmodule.setEnabled(false);
        }
        // A non-empty encoding not in encodingSet, such as a custom name typed earlier, is added
        // to the combo first so that it can be selected.
        if (encSCM.length() != 0 && !sman.gui.encodingSet.contains(encSCM)) {
            sman.gui.encodingSCMCombo.addItem(encSCM);
        }
        sman.gui.encodingSCMCombo.setSelectedItem(encSCM);
        // The revision is blank for CVS because OK stores none for it; the native client is read
        // from column 9 only for Perforce and Bazaar.
        if ("CVS".equals(type))
            sman.gui.SCMrevision.setText("");
        else
            sman.gui.SCMrevision.setText(dataVector.elementAt(8).toString());
        if ("Perforce".equals(type) || "Bazaar".equals(type)) {
            sman.gui.SCMnativeClinet.setEnabled(true);
            sman.gui.SCMnativeClinet.setText(dataVector.elementAt(9).toString());
        } else {
            sman.gui.SCMnativeClinet.setText("");
        }

    }

    /**
     * Runs on each type change. It takes the root listeners off, copies roots and default login,
     * password, module, revision and native client from every SCMS entry whose name equals the
     * selected type, sets enabled states per type, and then puts the listeners back.
     */
    class SelectSCMtypeActionListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            String SCMName = (String) sman.gui.SCMTypeCombo.getSelectedItem();
            ActionListener[] old = sman.gui.SCMrootCombo.getActionListeners();
            for (ActionListener o : old) {
                sman.gui.SCMrootCombo.removeActionListener(o);
            }
            sman.gui.SCMrootCombo.removeAllItems();
            for (SCMItem item : ServerManager.SCMS) {
                // If no entry matches, the root combo stays empty and the final
                // setSelectedIndex(0) throws IllegalArgumentException.
                if (SCMName.equals(item.getName())) {
                    sman.gui.SCMlogin.setText(item.getLogin());
                    sman.gui.SCMpassword.setText(item.getPassword());
                    sman.gui.SCMmodule.setText(item.getModule());
                    sman.gui.SCMrevision.setText(item.getRevision());
                    sman.gui.SCMnativeClinet.setText(item.getNativeClient());
                    for (String root : (ArrayList<String>) item.getRoots()) {
                        sman.gui.SCMrootCombo.addItem(root);
                    }
                }
            }
            // Login and password are enabled first because both init() and the Bazaar branch below
            // disable them.
            sman.gui.SCMlogin.setEnabled(true);
            sman.gui.SCMpassword.setEnabled(true);
            if ("CVS".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
                sman.gui.SCMmodule.setEnabled(true);
                sman.gui.encodingSCMCombo.setEnabled(true);
                // Choosing CVS preselects windows-1252 as the encoding.
                sman.gui.encodingSCMCombo.setSelectedItem("windows-1252");
                sman.gui.SCMrevision.setText("");
                sman.gui.SCMrevision.setEnabled(false);
                sman.gui.SCMnativeClinet.setEnabled(false);
                sman.gui.SCMnativeClinet.setText("");

            } else if ("Subversion".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
                sman.gui.SCMmodule.setEnabled(false);
                sman.gui.encodingSCMCombo.setEnabled(false);
                sman.gui.SCMrevision.setEnabled(true);
                sman.gui.SCMnativeClinet.setEnabled(false);
                sman.gui.SCMnativeClinet.setText("");

            } else if ("Perforce".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
                sman.gui.SCMmodule.setEnabled(true);
                sman.gui.encodingSCMCombo.setEnabled(false);
                sman.gui.SCMrevision.setEnabled(true);
                sman.gui.SCMnativeClinet.setEnabled(true);
            } else if ("Bazaar".equals(sman.gui.SCMTypeCombo.getSelectedItem())) {
                sman.gui.SCMmodule.setEnabled(false);
                sman.gui.encodingSCMCombo.setEnabled(false);
                sman.gui.SCMrevision.setEnabled(true);
                sman.gui.SCMnativeClinet.setEnabled(true);
                // Bazaar clears login and password as well as disabling them, replacing the values
                // just copied from its entry.
                sman.gui.SCMlogin.setEnabled(false);
                sman.gui.SCMlogin.setText("");
                sman.gui.SCMpassword.setEnabled(false);
                 sman.gui.SCMpassword.setText("");
                    }
            for (ActionListener o : old) {
                sman.gui.SCMrootCombo.addActionListener(o);
            }        
            sman.gui.SCMrootCombo.setSelectedIndex(0);

        }
    }
        static class SCMrootActionListener implements ActionListener {
            public void actionPerformed(ActionEvent evt) {
            }
    }
}
