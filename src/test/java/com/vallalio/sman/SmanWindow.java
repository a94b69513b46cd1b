package com.vallalio.sman;

import com.vallalio.sman.properties.PropertiesSets;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * The Server Manager's window for the tests, opened by ServerManager.start() as main opens it
 * (Xvfb in CI), and the hands that work it from the test thread: modal dialogs block the event
 * thread, so buttons are pressed later on it and dialogs are found and answered from here.
 * <p>
 * Every test that needs the window opens it here, since a second SGUI in one JVM needs the text
 * actions named back first. The first {@link #open()} of a test moves the settings files of the
 * working folder aside (a first run); {@link #reset()}, which such a test must call, closes the
 * windows and puts the files and the shared settings back.
 */
public final class SmanWindow {

    /**
     * The settings files a test may change. Only the _user.properties files are moved aside on the
     * first open; the jetty files are recorded and written back but left in place.
     */
    private static final String[] FILES = {"etc/vallalio_user.properties", "etc/mail_user.properties",
            "etc/sman_user.properties", "etc/security_user.properties", "etc/hibernate_user.properties",
            "etc/scm_user.properties", "jetty/etc/jetty.xml", "jetty/etc/jetty-ssl.xml"};

    /** The files as they were (null: missing), the settings sections and the ports. */
    private static Map<String, byte[]> files;
    private static List<Properties> sections;
    private static String[] ports;

    /** The text of an option pane's OK button. */
    public static final String OK = UIManager.getString("OptionPane.okButtonText");

    private SmanWindow() {
    }

    /**
     * Records the files and settings only on the first call since the last reset, so a second
     * window in one test keeps the first record. Returns once the window shows, or fails after 60
     * seconds.
     */
    public static ServerManager open() throws Exception {
        if (files == null) {
            keep();
        }
        nameTextActions();
        ServerManager sman = new ServerManager();
        sman.start();
        waitFor(() -> sman.gui.isShowing());
        return sman;
    }

    /**
     * Each file is kept as its bytes, or as null when it does not exist, so reset can delete what
     * a test created.
     */
    private static void keep() throws Exception {
        TSProperties ts = TSProperties.getInstance();
        files = new LinkedHashMap<String, byte[]>();
        for (String name : FILES) {
            File file = new File(name);
            files.put(name, file.exists() ? Files.readAllBytes(file.toPath()) : null);
            if (name.endsWith("_user.properties")) {
                file.delete();
            }
        }
        sections = new ArrayList<Properties>();
        for (Properties p : sections()) {
            // Cloned because reset copies the values back into these same live objects, which the
            // test will have changed.
            sections.add((Properties) p.clone());
        }
        ports = new String[]{ts.getServerPort(), ts.getServerSSLPort()};
    }

    /**
     * The window relabels the copy, paste and select-all actions, which every text area in the JVM
     * shares, with the Edit menu's texts; a second window looks them up by their own names.
     */
    private static void nameTextActions() {
        // Actions are matched by class name because the window has changed the NAME they would
        // otherwise be found by.
        for (Action a : new JTextArea().getActions()) {
            String name = a.getClass().getSimpleName();
            if (name.equals("CopyAction")) {
                a.putValue(Action.NAME, DefaultEditorKit.copyAction);
            } else if (name.equals("PasteAction")) {
                a.putValue(Action.NAME, DefaultEditorKit.pasteAction);
            } else if (name.equals("SelectAllAction")) {
                a.putValue(Action.NAME, DefaultEditorKit.selectAllAction);
            }
        }
    }

    /**
     * The order must stay the same in keep and reset, which pair the sections by index.
     */
    private static Properties[] sections() {
        PropertiesSets s = PropertiesSets.getInstance();
        return new Properties[]{s.getVallaLioProperties(), s.getMailProperties(), s.getImportProperties(),
                s.getSecurityProperties(), s.getDatabaseProperties(), s.getSCMProperties()};
    }

    /** Closes every window and puts the files, settings, language and database state back. */
    public static void reset() throws Exception {
        // The windows are disposed on the event thread, and this waits for that before the files
        // are rewritten under them.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        // No open since the last reset: the windows are closed but there is nothing to put back.
        if (files == null) {
            return;
        }
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            File file = new File(e.getKey());
            if (e.getValue() == null) {
                file.delete();
            } else {
                Files.write(file.toPath(), e.getValue());
            }
        }
        Properties[] live = sections();
        for (int i = 0; i < live.length; i++) {
            // Clearing before putAll drops keys the test added, and the same objects are kept, so
            // code holding them sees the old values.
            live[i].clear();
            live[i].putAll(sections.get(i));
        }
        TSProperties ts = TSProperties.getInstance();
        ts.saveServerPort(ports[0]);
        ts.saveServerSSLPort(ports[1]);
        // Dirty flags are cleared so changes the test left unsaved do not carry into the next
        // test.
        ts.setVallaLioDirty(false);
        ts.setMailDirty(false);
        ts.setImportDirty(false);
        ts.setSecurityDirty(false);
        ts.setDatabaseDirty(false);
        ts.setSCMDirty(false);
        ts.setLicenseDirty(false);
        I18n.setLocale(I18n.DEFAULT);
        nameTextActions();
        DatabaseState.setCurrent(DatabaseState.UNKNOWN);
        // The next open records the state afresh.
        files = null;
    }

    /** Points the Database card at an HSQLDB file database in this folder, as a user types it. */
    public static void useDatabase(SGUI gui, File folder) throws Exception {
        // For the folder /tmp/t this gives jdbc:hsqldb:file:/tmp/t/tsdb;shutdown=true.
        type(gui.databaseUrl, "jdbc:hsqldb:file:" + new File(folder, "tsdb") + ";shutdown=true");
    }

    /** Types the text and leaves the field, so its verifier runs. */
    public static void type(JTextComponent field, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            field.setText(text);
            // setText does not move focus, so the verifier is called here; its result is ignored.
            if (field.getInputVerifier() != null) {
                field.getInputVerifier().verify(field);
            }
        });
    }

    /** Presses the button on the event thread, without waiting for what it opens. */
    public static void click(AbstractButton button) {
        // invokeLater, because a modal dialog opened by the click blocks the event thread until it
        // is answered from the test thread.
        SwingUtilities.invokeLater(button::doClick);
    }

    public static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls every 100 ms for at most 60 seconds. The condition is evaluated on the event
        // thread because it reads Swing state.
        long end = System.currentTimeMillis() + 60000;
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(100);
        }
    }

    private static boolean onEdt(BooleanSupplier condition) throws Exception {
        boolean[] result = new boolean[1];
        SwingUtilities.invokeAndWait(() -> result[0] = condition.getAsBoolean());
        return result[0];
    }

    /** The showing dialog the predicate accepts, once it is there. */
    public static JDialog dialog(Predicate<JDialog> p) throws Exception {
        JDialog[] found = new JDialog[1];
        // The assignment inside the condition keeps the dialog that was found.
        waitFor(() -> (found[0] = showing(p)) != null);
        return found[0];
    }

    /** The showing dialog the predicate accepts, or null; on the event thread. */
    public static JDialog showing(Predicate<JDialog> p) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && p.test((JDialog) w)) {
                return (JDialog) w;
            }
        }
        return null;
    }

    /** A dialog that shows an option pane. */
    public static final Predicate<JDialog> OPTION_PANE = d -> !all(d, JOptionPane.class).isEmpty();

    /** The showing option pane's dialog. */
    public static JDialog optionPane() throws Exception {
        return dialog(OPTION_PANE);
    }

    /** The message of the option pane in this dialog. */
    public static Object message(JDialog d) {
        // Uses the first option pane and throws if the dialog has none.
        return all(d, JOptionPane.class).get(0).getMessage();
    }

    /** The dialog's button with this text. */
    public static AbstractButton button(JDialog d, String text) {
        for (AbstractButton b : all(d, AbstractButton.class)) {
            // Exact text match; the first button in depth-first order wins.
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Presses the dialog's button with this text and waits until it has done its work. */
    public static void press(JDialog d, String text) throws Exception {
        AbstractButton b = button(d, text);
        click(b);
        // The press counts as done when the dialog closes, or the button hides or changes its
        // text, as a button that stays up while it works may do.
        waitFor(() -> !d.isShowing() || !b.isShowing() || !text.equals(b.getText()));
    }

    /** Answers the showing option pane with this button and returns its message. */
    public static Object answer(String button) throws Exception {
        JDialog d = optionPane();
        Object message = message(d);
        press(d, button);
        return message;
    }

    /** Chooses this file in the showing file chooser. */
    public static void choose(File file) throws Exception {
        JFileChooser fc = all(dialog(d -> !all(d, JFileChooser.class).isEmpty()), JFileChooser.class).get(0);
        // Later on the event thread, so the test thread does not wait for anything the approval
        // opens.
        SwingUtilities.invokeLater(() -> {
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
    }

    /**
     * Depth-first over all descendants, not including c itself.
     */
    public static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                result.add(type.cast(k));
            }
            if (k instanceof Container) {
                result.addAll(all((Container) k, type));
            }
        }
        return result;
    }
}
