package com.vallalio.app.scm;

import com.vallalio.exception.GranException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Bazaar connection: reads the branch at the root through the native client
 * (<code>bzr</code> or <code>brz</code>).
 */
public class BazaarManager extends SCMManager {

    private static final long TIMEOUT_SECONDS = 60;

    private final String nativeClient;
    private final String root;

    /**
     * @param nativeClient the client executable; empty or null means <code>bzr</code> on the path
     * @param root the branch: a path or a URL the client understands
     */
    public BazaarManager(String nativeClient, String root) {
        // A blank client falls back to bzr. Otherwise the name is trimmed.
        this.nativeClient = nativeClient == null || nativeClient.trim().length() == 0 ? "bzr" : nativeClient.trim();
        this.root = root;
    }

    /**
     * @return a manager for the connection's native client and root
     * @throws GranException when the connection names no root
     */
    public static BazaarManager getInstance(String connection) throws GranException {
        String root = setting(connection, "root");
        // This is checked here so a connection without a root fails before any client is run.
        if (root.length() == 0) {
            throw new GranException("The SCM connection " + connection + " has no root");
        }
        return new BazaarManager(setting(connection, "native.client"), root);
    }

    /**
     * The branch's log (<code>log -v -n1</code>: its own revisions, without those merged into it)
     * from the initial revision on, with each commit's changed paths.
     */
    protected List<Commit> readCommits(String connection) throws GranException {
        List<String> command = new ArrayList<String>();
        command.add(nativeClient);
        command.add("log");
        command.add("-v");
        // -n1 shows only the branch's own revisions, not those merged into it.
        command.add("-n1");
        String initial = setting(connection, "initialRevision");
        if (initial.length() != 0) {
            command.add("-r");
            // "initial.." is an open range, from that revision to the newest.
            command.add(initial + "..");
        }
        command.add(root);
        List<Commit> commits = new ArrayList<Commit>();
        // Day names are parsed in English, and the zone is read as +hhmm.
        SimpleDateFormat format = new SimpleDateFormat("EEE yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);
        // Each revision is a block of "key: value" lines after a line of dashes; the message and
        // the paths under "added:", "modified:" and the like follow on lines indented by two.
        for (String block : run(command).split("(?m)^-{20,}$")) {
            String revision = null, author = null, date = null, key = null;
            StringBuilder message = new StringBuilder();
            List<String> paths = new ArrayList<String>();
            for (String line : block.split("\\r?\\n")) {
                // Indented lines belong to the last key. Message lines lose their two-space indent
                // and are joined by \n. Lines under any other key, such as added: or modified:,
                // become trimmed paths.
                if (line.startsWith("  ")) {
                    if ("message".equals(key)) {
                        message.append(message.length() != 0 ? "\n" : "").append(line.substring(2));
                    } else if (key != null) {
                        paths.add(line.trim());
                    }
                } else if (line.indexOf(':') > 0) {
                    key = line.substring(0, line.indexOf(':'));
                    String value = line.substring(key.length() + 1).trim();
                    if (key.equals("revno")) {
                        // For example, "revno: 12 [merge]" gives 12.
                        revision = value.split(" ")[0];
                    } else if (key.equals("committer")) {
                        author = value;
                    } else if (key.equals("timestamp")) {
                        date = value;
                    }
                }
            }
            if (revision != null) {
                try {
                    // A timestamp that fails to parse ends the whole read.
                    commits.add(new Commit(revision, author, date != null ? format.parse(date) : null, message.toString(), paths));
                } catch (ParseException e) {
                    throw new GranException(e);
                }
            }
        }
        return commits;
    }

    /**
     * Asks the client for the branch's revision number (<code>revno</code>), of the given revision
     * when one is given.
     *
     * @param revision a revision the branch must hold, or empty for its last one
     * @throws GranException with the client's message when it fails or cannot be run
     */
    public void testConnection(String revision) throws GranException {
        List<String> command = new ArrayList<String>();
        command.add(nativeClient);
        command.add("revno");
        if (revision != null && revision.length() != 0) {
            command.add("-r");
            command.add(revision);
        }
        command.add(root);
        run(command);
    }

    /**
     * Runs the client and returns what it printed; a non-zero exit code throws with that output.
     */
    private String run(List<String> command) throws GranException {
        File output = null;
        try {
            // Output goes to a file, not a pipe, so a client that writes a lot cannot block on a
            // full pipe while waitFor waits.
            output = File.createTempFile("bzr", ".out");
            ProcessBuilder builder = new ProcessBuilder(command);
            // Error output is merged in, so the client's error text becomes the exception message.
            builder.redirectErrorStream(true);
            builder.redirectOutput(output);
            Process process = builder.start();
            // Standard input is closed, so a client that asks for input gets end-of-file instead
            // of waiting until the timeout.
            process.getOutputStream().close();
            // A client waiting on the network for longer than this is ended.
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new GranException(command.get(0) + " did not answer in " + TIMEOUT_SECONDS + " s");
            }
            String text = new String(Files.readAllBytes(output.toPath()), Charset.defaultCharset()).trim();
            if (process.exitValue() != 0) {
                throw new GranException(text.length() != 0 ? text : command.get(0) + " exited with " + process.exitValue());
            }
            return text;
        } catch (IOException e) {
            throw new GranException(e);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see the interrupt.
            Thread.currentThread().interrupt();
            throw new GranException(e);
        } finally {
            if (output != null) {
                // The file is deleted in every case, the timeout included.
                output.delete();
            }
        }
    }
}
