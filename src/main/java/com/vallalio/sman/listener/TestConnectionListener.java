/*
 * Runs a database connection test and shows the returned message in a modal dialog with Copy and
 * Close buttons. The Copy button is visible only when the test did not return the OK message.
 * testDbConnection sets the icon and the HTML-wrapped text, isFormatResult sizes the label and
 * dialog from the text length, and init assembles the dialog and shows it. Because the dialog is
 * modal, showing it blocks until Close is pressed.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.Database;
import com.vallalio.sman.DatabaseState;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/** 
 * Test database connection button listener
 */
public class TestConnectionListener implements ActionListener {
    
    private SGUI sman;

    private JPanel informPanel = new JPanel();
    private JPanel controlPanel = new JPanel();
    private JLabel rezultLabel = new JLabel();
    private JButton copyClickBoard = new JButton("Copy");
    private JButton close = new JButton("Close");

    /**
     * A single dialog belongs to each listener instance. It is disposed on Close and shown again
     * by the next click.
     */
    private final JDialog reaultDialog = new JDialog(sman, I18n.getString("MSG_PRODUCT"), true);
    
    public SGUI getSman() {
        return sman;
    }
    
    
    public void setSman(SGUI sman) {
        this.sman = sman;
    }
    
    public JPanel getInformPanel() {
        return informPanel;
    }
    
    public void setInformPanel(JPanel informPanel) {
        this.informPanel = informPanel;
    }
    
    public JPanel getControlPanel() {
        return controlPanel;
    }
    
    public void setControlPanel(JPanel controlPanel) {
        this.controlPanel = controlPanel;
    }
    
    public JLabel getRezultLabel() {
        return rezultLabel;
    }
    
    public void setRezultLabel(JLabel rezultLabel) {
        this.rezultLabel = rezultLabel;
    }
    
    public JButton getCopyClickBoard() {
        return copyClickBoard;
    }
    
    public void setCopyClickBoard(JButton copyClickBoard) {
        this.copyClickBoard = copyClickBoard;
    }
    
    public JButton getClose() {
        return close;
    }
    
    public void setClose(JButton close) {
        this.close = close;
    }


    public TestConnectionListener(SGUI sman) {
        this.sman = sman;
    }
    
    public void actionPerformed(ActionEvent evt) {
        testDbConnection();
    }
    
    /**
     * result is true when the test matched the OK message, and it only controls whether Copy is
     * visible. setVisible(true) at the end blocks the event thread until the modal dialog closes.
     */
    private void init(boolean result) {
        copyClickBoard.setVisible(!result);   
        copyClickBoard.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {        
                // Copies the label's text as stored, including the surrounding html tags added in
                // testDbConnection.
                StringSelection stringSelection = new StringSelection(rezultLabel.getText());
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                clipboard.setContents(stringSelection, new ClipboardOwner() {
                    public void lostOwnership(Clipboard clipboard, Transferable transferable) {
                    }
                });
            }            
        });
        // Close hides and disposes the dialog, which returns control from the blocking setVisible
        // call in init.
        close.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                reaultDialog.setCursor(Cursor.getDefaultCursor());
                reaultDialog.setVisible(false);
                reaultDialog.dispose();
            }            
        });       
        informPanel.add(rezultLabel, BorderLayout.CENTER);
        controlPanel.add(copyClickBoard, BorderLayout.PAGE_END);
        controlPanel.add(close, BorderLayout.PAGE_END);
        reaultDialog.add(informPanel, BorderLayout.CENTER);
        reaultDialog.add(controlPanel, BorderLayout.PAGE_END);
        reaultDialog.setLocationRelativeTo(sman);
        reaultDialog.setVisible(true);
    }
    
    /**
     * Clears the cached database state and refreshes the database buttons. It then calls
     * Database.testConnection at three points: for the pass/fail icon, for sizing, and for the
     * label text. The test passes only when the returned text equals the localized OK message
     * exactly.
     */
    private void testDbConnection() {
        DatabaseState.setCurrent(DatabaseState.UNKNOWN);
        sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        sman.refreshDatabaseButtons(true);
        sman.refreshDatabaseButtons(sman.sman.isStarted());
        sman.setCursor(Cursor.getDefaultCursor());
        boolean result = false;
        result = Database.testConnection().equals(I18n.getString("MSG_DB_CONN_OK_RESULT"));
        if (result) {
            rezultLabel.setIcon(UIManager.getIcon("OptionPane.informationIcon"));   
        } else {
            rezultLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));     
        }   
        
        isFormatResult(Database.testConnection());
        // Wrapping the message in html lets the JLabel wrap long text within the preferred size
        // set by isFormatResult.
        rezultLabel.setText("<html>" + Database.testConnection() + "</html>");
        init(result);
    }
    
    /**
     * Height grows in 30-pixel steps for each full 50 characters, using integer division. Example:
     * a 130-character message gives 130/50 = 2, so the label is 300×60 and the dialog 330×140. A
     * message of 50 characters or fewer gets a 150×50 label in a 220×130 dialog.
     */
    private void isFormatResult(String result) {
        if(result.length() > 50 ){
            rezultLabel.setPreferredSize(new Dimension(300, (result.length()/50)*30));
            reaultDialog.setSize(330, (result.length()/50)*30 + 80); 
        }else{
            rezultLabel.setPreferredSize(new Dimension(150,50));            
            reaultDialog.setSize(220,130); 
        }
        
    }
    
    
   
}
