/*
 * Tests the stored Google Calendar credentials and fills a combo box with the available calendars.
 * The email, password and default calendar name come from the security properties, the combo is
 * cleared and refilled from CalendarUtil, and the entry whose value equals the stored default name
 * is selected. Success or any exception is reported in a message dialog.
 */
package com.vallalio.sman.listener;

import com.vallalio.app.google.calendar.CalendarUtil;
import com.vallalio.sman.I18n;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.KeyValue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class GoogleCalendarConnetListener implements ActionListener {

    private ServerManager sman;
    private JComboBox defaultNameGoogleCalendar;

    public GoogleCalendarConnetListener(ServerManager sman, JComboBox defaultNameGoogleCalendar) {
        this.sman = sman;
        this.defaultNameGoogleCalendar = defaultNameGoogleCalendar;
    }

    public void actionPerformed(final ActionEvent e) {
        final String emailGoogle = TSProperties.getInstance().getSecurityProperty("vallalio.google.calendar.email");
        final String passwordGoogle = TSProperties.getInstance().getSecurityProperty("vallalio.google.calendar.password");
        final String defaultCalendarGoogle = TSProperties.getInstance().getSecurityProperty("vallalio.google.calendar.default.name");
        try {
            CalendarUtil calendarUtil = new CalendarUtil(emailGoogle, passwordGoogle);
            // Clearing happens only after CalendarUtil is constructed, so a failure in that
            // constructor leaves the previous entries in place.
            defaultNameGoogleCalendar.removeAllItems();
            for (KeyValue pair : calendarUtil.getAvailableCalendars()) {
                defaultNameGoogleCalendar.addItem(pair);
                // The match is on the pair's value, not its key; if several values match, the last
                // one stays selected.
                if (pair.getValue().equals(defaultCalendarGoogle)) {
                    defaultNameGoogleCalendar.setSelectedItem(pair);
                }
            }
            JOptionPane.showMessageDialog(sman.gui, I18n.getString("TERM_TEST_PASSED"), I18n.getString("MSG_PRODUCT"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(sman.gui, I18n.getString("ERROR_CONNECT_GOOGLE_CALENDAR"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
