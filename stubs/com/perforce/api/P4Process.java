/*
 * Stand-in for the Perforce client library's P4Process (no registry serves that library).
 * It runs the client executable named by the Env as a child process, with the Env's port, user,
 * password and path in the client's environment (P4PORT, P4USER, P4PASSWD, P4PATH), and reads
 * its output. A client that ends with a non-zero exit code makes close() throw.
 */
package com.perforce.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class P4Process {

    private final Env env;
    private Process process;
    private BufferedReader out;

    public P4Process(Env env) {
        this.env = env;
    }

    /**
     * Starts the command; its first word ("p4") stands for the Env's executable.
     * A command still running from an earlier call is closed first.
     */
    public void exec(String[] cmd) throws IOException {
        if (process != null) {
            close();
        }
        List<String> command = new ArrayList<String>();
        command.add(env.getExecutable() == null || env.getExecutable().length() == 0 ? "p4" : env.getExecutable());
        command.addAll(Arrays.asList(cmd).subList(1, cmd.length));
        ProcessBuilder builder = new ProcessBuilder(command);
        Map<String, String> environment = builder.environment();
        put(environment, "P4PORT", env.getPort());
        put(environment, "P4USER", env.getUser());
        put(environment, "P4PASSWD", env.getPassword());
        put(environment, "P4PATH", env.getPath());
        builder.redirectErrorStream(true);
        process = builder.start();
        out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
    }

    private static void put(Map<String, String> environment, String name, String value) {
        if (value != null) {
            environment.put(name, value);
        }
    }

    /**
     * @return the next line the client printed, or null at its end
     */
    public String readLine() throws IOException {
        if (out == null) {
            throw new IOException("No command is running");
        }
        return out.readLine();
    }

    /**
     * Waits for the client to end; throws with the rest of its output when it failed.
     */
    public void close() throws IOException {
        if (process == null) {
            return;
        }
        StringBuilder rest = new StringBuilder();
        String line;
        while ((line = out.readLine()) != null) {
            rest.append(line).append('\n');
        }
        int code;
        try {
            code = process.waitFor();
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            process = null;
            out = null;
        }
        if (code != 0) {
            throw new IOException("p4 exited with " + code + ": " + rest.toString().trim());
        }
    }
}
