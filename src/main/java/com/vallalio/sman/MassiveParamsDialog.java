/*
 * Collects integer counts of tasks, messages and users plus one slider factor in a modal dialog
 * that the constructor builds and shows itself. Because the dialog is modal, the closing
 * setVisible(true) blocks until a button hides it, so once the constructor returns the caller can
 * read the public fields. The OK handler parses the text fields into those fields, copies the
 * slider value and clears canceled. The Cancel handler only closes the window, which leaves
 * canceled true and every amount at zero.
 */
package com.vallalio.sman;

import com.vallalio.sman.tools.EmptyFieldVerifier;
import com.vallalio.sman.tools.IntegerVerifier;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

public class MassiveParamsDialog extends JDialog {

  private JTextField tasks;
  private JTextField messages;
  private JTextField users;
  private JSlider tasksFactorSlider;

  public int taskAmount;
  public int messageAmount;
  public int userAmount;

  public int taskFactor;
  public int messageFactor;
  public int userFactor;
  public int groupFactor;

  /**
   * Starts true, so any way of closing the dialog other than the OK button reports a cancel to the
   * caller.
   */
  public boolean canceled = true;

  public MassiveParamsDialog(ServerManager sman) throws HeadlessException {
    super(sman.gui, I18n.getString("MSG_CREATE_BUTTON"));
    JButton createButton = new JButton(I18n.getString("TERM_OK"));
    createButton.setDefaultCapable(true);
    JButton cancelButton = new JButton(I18n.getString("MSG_CANCEL"));

    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        MassiveParamsDialog.this.setVisible(false);
        MassiveParamsDialog.this.dispose();
      }
    });

    createButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // The text is parsed only when OK is pressed, so after a cancel the public amounts stay at
        // their default of 0.
        taskAmount = Integer.parseInt(tasks.getText());
        userAmount = Integer.parseInt(users.getText());
        messageAmount = Integer.parseInt(messages.getText());
        taskFactor = tasksFactorSlider.getValue();
        messageFactor = tasksFactorSlider.getValue();
        userFactor = tasksFactorSlider.getValue();
        groupFactor = tasksFactorSlider.getValue();
        // Cleared only here, just before hiding, so the blocked constructor returns with canceled
        // false only when the amounts above have been filled in.
        canceled = false;
        MassiveParamsDialog.this.setVisible(false);
        MassiveParamsDialog.this.dispose();
      }
    });

    JPanel aPanel = new JPanel();
    getContentPane().add(aPanel);
    aPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

    // The Rectangle passed with each component below places it on this 9 by 6 grid: labels span
    // columns 0 to 2, inputs start at column 3, and the slider covers rows 3 and 4, leaving row 5
    // for the buttons.
    aPanel.setLayout(new GraphPaperLayout(new Dimension(9, 6), 1, 1));

    tasks = new JTextField(10);
    tasks.setInputVerifier(new IntegerVerifier(new EmptyFieldVerifier()));
    // Defaults shown when the dialog opens are 2500 tasks, 10000 messages and 100 users.
    tasks.setText("2500");
    aPanel.add(new JLabel(I18n.getString("MSG_TASKS")), new Rectangle(0, 0, 3, 1));
    aPanel.add(tasks, new Rectangle(3, 0, 2, 1));

    messages = new JTextField(10);
    messages.setInputVerifier(new IntegerVerifier(new EmptyFieldVerifier()));
    messages.setText("10000");
    aPanel.add(new JLabel(I18n.getString("MSG_MESSAGES")), new Rectangle(0, 1, 3, 1));
    aPanel.add(messages, new Rectangle(3, 1, 2, 1));

    users = new JTextField(10);

    users.setInputVerifier(new IntegerVerifier(new EmptyFieldVerifier()));
    users.setText("100");
    aPanel.add(new JLabel(I18n.getString("MSG_USER")), new Rectangle(0, 2, 3, 1));
    aPanel.add(users, new Rectangle(3, 2, 2, 1));

    // The range runs from 1 to 20 and starts at 10; the label table below replaces the numeric
    // labels with three words, at 1, 10 and 20.
    tasksFactorSlider = new JSlider(JSlider.HORIZONTAL, 1, 20, 10);
    tasksFactorSlider.setMajorTickSpacing(2);
    tasksFactorSlider.setPaintTicks(true);
    tasksFactorSlider.setPaintLabels(true);

    Hashtable<Integer, JLabel> labelTable = new Hashtable<Integer, JLabel>();
    labelTable.put(1, new JLabel(I18n.getString("MSG_DEEP")));
    labelTable.put(10, new JLabel(I18n.getString("MSG_MIDDLE")));
    labelTable.put(20, new JLabel(I18n.getString("MSG_WIDE")));
    tasksFactorSlider.setLabelTable(labelTable);
    tasksFactorSlider.setValue(10);
    aPanel.add(new JLabel(I18n.getString("MSG_TASK_FAKTOR")), new Rectangle(0, 3, 3, 1));
    aPanel.add(tasksFactorSlider, new Rectangle(3, 3, 5, 2));

    aPanel.add(createButton, new Rectangle(3, 5, 2, 1));
    aPanel.add(cancelButton, new Rectangle(5, 5, 2, 1));

    // Pressing Enter in any field runs the OK handler.
    getRootPane().setDefaultButton(createButton);

    setResizable(false);
    pack();

    setLocationRelativeTo(sman.gui);
    // Modal is set before setVisible(true), so the constructor blocks on the next line until OK or
    // Cancel hides the dialog.
    setModal(true);
    setVisible(true);
  }
}
