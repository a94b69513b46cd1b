package com.vallalio.app.scm;

import com.vallalio.exception.GranException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
        this.nativeClient = nativeClient == null || nativeClient.trim().length() == 0 ? "bzr" : nativeClient.trim();
        this.root = root;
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
            output = File.createTempFile("bzr", ".out");
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.redirectErrorStream(true);
            builder.redirectOutput(output);
            Process process = builder.start();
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
            Thread.currentThread().interrupt();
            throw new GranException(e);
        } finally {
            if (output != null) {
                output.delete();
            }
        }
    }
}
