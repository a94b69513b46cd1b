package com.vallalio.sman;
import com.vallalio.sman.properties.TSProperties;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class SGUI extends JFrame {

    private String currentLocale = null;
    private ArrayList availableUILocales = new ArrayList();
    public JComboBox jdbcDriver;
    public JComboBox selectDBMSCombobox;
    public JComboBox localeUICombo;
    public JTextField databaseUrl;
    public SCMTableModel SCMdataModel;
    public JMenu languageMenu;
    public JTextArea console;

    class DriverActionListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            // the selection is empty while the driver list is being refilled
            if (jdbcDriver.getSelectedItem() != null) {
                TSProperties.getInstance().setDatabaseProperty("hibernate.connection.driver_class", jdbcDriver.getSelectedItem().toString());
            }
            DBMSItem dbmsiChoose = (DBMSItem) selectDBMSCombobox.getSelectedItem();
            for (Iterator it = ServerManager.DBMS.iterator(); it.hasNext();) {
                DBMSItem dbmsi = (DBMSItem) it.next();
                // Only the first DBMS whose name matches the selected one is used; the loop stops
                // there even when the driver is not listed for it.
                if (dbmsi.getName().equals(dbmsiChoose.getName())) {
                    if (jdbcDriver.getSelectedItem() != null) {
                        // The driver map is keyed by the trimmed driver class name, and the URL
                        // field is overwritten only when that driver is known, so a driver without
                        // an entry keeps whatever URL was typed.
                        if (dbmsi.getDrivers().get(jdbcDriver.getSelectedItem().toString().trim()) != null) {
                            databaseUrl.setText(((String) dbmsi.getDrivers().get(jdbcDriver.getSelectedItem().toString().trim())).trim());
                        }
                    }
                    break;
                }
            }

        }

    }

    class UILanguageListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            int ind = localeUICombo.getSelectedIndex();
            // The combo entries must be in the same order as availableUILocales, because the combo
            // index is used directly in the list.
            currentLocale = availableUILocales.get(ind).toString();

            refreshLocaleUICombo(currentLocale);
            updateUIComponents();
        }
    }

    class UILanguageListener2 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            int ind = 0;
            for (ind = 0; ind < languageMenu.getItemCount(); ind++) {
                if (languageMenu.getItem(ind).isSelected()) {
                    break;
                }
            }
            // The menu items must be in the same order as availableUILocales, because the index of
            // the selected item is used directly in the list.
            currentLocale = availableUILocales.get(ind).toString();

            refreshLocaleUIMenu(currentLocale);
            updateUIComponents();

            // The chosen locale is stored as the default before the locale-dependent lists below
            // are rebuilt.
            TSProperties.getInstance().setImportProperty("sman.defaultLocale", currentLocale);
            updateLocaleCombo();
            updateLocaleLdapImport();
            timezoneLDAP();
        }
    }

    class SCMTableModelListener implements TableModelListener {

        public void tableChanged(TableModelEvent evt) {
            String names = "";

            // The TreeSet sorts the SCM names and drops duplicates, so rows "svn", "cvs", "svn"
            // give "cvs,svn," with a trailing comma.
            Set ts = new TreeSet();
            for (int j = 0; j < SCMdataModel.getRowCount(); j++) {
                String name = ((Vector) SCMdataModel.getDataVector().elementAt(j)).elementAt(0).toString();
                ts.add(name);
            }
            for (Iterator it = ts.iterator(); it.hasNext();) {
                names += it.next() + ",";
            }
            TSProperties.getInstance().setSCMProperty("vallalio.scm.names", names);

            // Columns 0 to 9 must stay in this order. If two rows share a name, the later row's
            // values overwrite the earlier ones.
            for (int j = 0; j < SCMdataModel.getRowCount(); j++) {
                Vector r = (Vector) SCMdataModel.getDataVector().elementAt(j);

                String name = r.elementAt(0).toString();
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".tasknum", r.elementAt(1).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".type", r.elementAt(2).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".root", r.elementAt(3).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".module", r.elementAt(4).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".login", r.elementAt(5).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".password", r.elementAt(6).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".encoding", r.elementAt(7).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".initialRevision", r.elementAt(8).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".native.client", r.elementAt(9).toString());
            }

        }

    }

    public static class LocaleBean {
        private String displayName;
        private String locale;

        public LocaleBean(Locale l, Locale localeLang) {
            displayName = l.getDisplayName(localeLang);
            locale = l.toString();
        }

        public LocaleBean(Locale l, Locale localeLang, String displayString) {

            if (displayString != null) {
                // For example, display string "Default" with Locale.ENGLISH for both locales gives
                // "Default (English)".
                displayName = displayString + " (" + l.getDisplayName(localeLang) + ")";
            } else {
                displayName = l.getDisplayName(localeLang);
            }

            locale = l.toString();

        }

        /**
         * This leaves displayName null, so toString returns null. Such beans serve for lookups by
         * locale code through equals.
         */
        public LocaleBean(String l) {
            locale = l;
        }

        public String getLocale() {
            return locale;
        }

        public String toString() {
            return displayName;
        }

        /**
         * Two beans are equal when their locale codes match, whatever their display names.
         */
        public boolean equals(Object o) {
            if (o instanceof LocaleBean) {
                return locale.equals(((LocaleBean) o).getLocale());
            } else {
                return false;
            }
        }

    }

    private class CleanLogActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            console.setText("");
        }
    }

    /**
     * Orders locales by their English display name, in natural String order. Equal names compare
     * as 0.
     */
    private static class LocaleSorter implements Comparator<Locale> {

        public int compare(Locale o1, Locale o2) {
            String l1Name = o1.getDisplayName(Locale.ENGLISH);
            String l2Name = o2.getDisplayName(Locale.ENGLISH);

            if (l1Name.equals(l2Name)) {
                return 0;
            } else {
                SortedSet set = new TreeSet();
                set.add(l1Name);
                set.add(l2Name);

                if (((String) set.first()).equals(l1Name) && ((String) set.last()).equals(l2Name)) {
                    return -1;
                } else if (((String) set.first()).equals(l2Name) && ((String) set.last()).equals(l1Name)) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }

    }

    public static class TimeZoneBean {
        private String key;

        private String value;

        private String valueSort;

        public TimeZoneBean(String key, String value) {
            this.key = key;
            this.value = value;
            // With no separate sort key, entries sort by their displayed value.
            this.valueSort = value;
        }

        public TimeZoneBean(String key, String value, String valueSort) {
            this.key = key;
            this.value = value;
            this.valueSort = valueSort;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String toString() {
            return key;
        }

        public boolean equals(Object o) {
            // Matches any object whose toString equals the key, including a plain String key.
            // findPair depends on this.
            return (this == o) || (key.equals(o.toString()));
        }

        public int compareTo(Object o) {
            TimeZoneBean tz = (TimeZoneBean) o;

            return compare(key, valueSort, tz.key, tz.valueSort);
        }

        /**
         * Entries with a null sort name go last. Equal sort names are ordered by name plus id, so
         * two zones both named "GMT+01:00" with ids "Europe/Paris" and "Europe/Berlin" put Berlin
         * first.
         */
        private static int compare(String ida, String namea, String idb, String nameb) {
            if (namea == null) {
                return 1;
            } else if (nameb == null) {
                return -1;
            } else {
                int res = namea.compareTo(nameb);
                if (res == 0) {
                    res = (namea + ida).compareTo(nameb + idb);
                }
                return res;
            }
        }

        public static TimeZoneBean findPair(ArrayList list, Object key) {
            // The probe's value is ignored. Only its key takes part in equals, so the first entry
            // with that key is returned.
            int j = list.indexOf(new TimeZoneBean(key.toString(), ""));
            if (j > -1) {
                return (TimeZoneBean) list.get(j);
            } else {
                return null;
            }
        }

    }

    public String getCurrentLocale() {
        return currentLocale;
    }

}
