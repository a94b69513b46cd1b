package com.vallalio.sman;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JTextArea;
import javax.swing.text.DefaultCaret;

/**
 * The Server Manager's log: every line goes to the console text area of the window.
 * tools.CLILogger overrides the output methods for a console run.
 */
public class Logger {

    /**
     * Set with -Dsman.debug=true to see the console debug lines on standard output.
     */
    private static final boolean DEBUG = Boolean.getBoolean("sman.debug");

    /**
     * This is null when the Logger is built without an area, and output then goes to standard
     * output.
     */
    private JTextArea console;

    public Logger() {
    }

    public Logger(JTextArea console) {
        this.console = console;
        // The caret follows every append, from any thread, so the end stays in view.
        if (console.getCaret() instanceof DefaultCaret) {
            ((DefaultCaret) console.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        }
    }

    public void println(String s) {
        // println goes through print, so a subclass that overrides print receives every line.
        print(s + "\n");
    }

    public void println(String prefix, String s) {
        // The result looks like "prefix | text".
        println(prefix + " | " + s);
    }

    public void print(String s) {
        if (console != null) {
            console.append(s);
        } else {
            System.out.print(s);
        }
    }

    public void printStackTrace(Exception e) {
        StringWriter trace = new StringWriter();
        // The trace is captured as text, so it goes through print like any other line.
        e.printStackTrace(new PrintWriter(trace));
        print(trace.toString());
    }

    /**
     * Logs the exception's message only; the trace goes to standard output in debug mode.
     */
    public void debug(Exception e) {
        // toString gives the class name and the message, never the trace.
        println(e.toString());
        if (DEBUG) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Masks a password for the log: one star per character.
     */
    public static String toPasswd(String password) {
        // Null is masked as the empty string.
        if (password == null) {
            return "";
        }
        // The mask shows the length of the password but none of its characters.
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < password.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    /**
     * Traces on standard output in debug mode only; usable before the window's log exists.
     */
    public static void consoleDebug(String s) {
        if (DEBUG) {
            System.out.println(s);
        }
    }
}
