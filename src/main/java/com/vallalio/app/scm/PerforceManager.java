/*
 * Reads a Perforce connection's change history into Commit objects by running the command-line
 * client: once to list the change numbers, then once per change to describe it. The port, user,
 * password, optional client executable and module path come from the connection's settings. One
 * P4Process serves every command, and each run drains the output and closes it before the next
 * command starts. I/O errors, date parse failures and runtime errors are wrapped in GranException,
 * which firstSCMindex logs before moving on to the next connection.
 */
package com.vallalio.app.scm;

import com.perforce.api.Env;
import com.perforce.api.P4Process;
import com.vallalio.exception.GranException;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Perforce connections, through the native client: <code>p4 changes</code> lists the changes,
 * <code>p4 describe -s</code> gives each one's author, date, description and files.
 */
public class PerforceManager extends SCMManager {

    /**
     * Eager singleton with no per-connection state, because each readCommits call builds its own
     * Env.
     */
    private static final PerforceManager instance = new PerforceManager();

    private PerforceManager() {
    }

    public static PerforceManager getInstance() {
        return instance;
    }

    /**
     * The changes of the module's files (every change when unset) from the initial change number
     * on, oldest first. The paths are the depot paths with their revisions ("//depot/a.txt#2").
     */
    protected List<Commit> readCommits(String connection) throws GranException {
        Env env = new Env();
        env.setPort(setting(connection, "root"));
        env.setUser(setting(connection, "login"));
        env.setPassword(setting(connection, "password"));
        // The executable is only overridden when the setting is non-empty; otherwise Env keeps its
        // own value.
        if (setting(connection, "native.client").length() != 0) {
            env.setExecutable(setting(connection, "native.client"));
        }
        String module = setting(connection, "module");
        env.setPath(module);
        P4Process p4 = new P4Process(env);
        try {
            String initial = setting(connection, "initialRevision");
            // An unset initial revision becomes 0, so every listed change passes the filter. A
            // non-numeric one throws NumberFormatException, which the RuntimeException catch
            // wraps.
            long start = initial.length() != 0 ? Long.parseLong(initial) : 0;
            List<String> numbers = new ArrayList<String>();
            // "Change 12 on 2026/12/12 by user@client 'description'", newest first
            for (String line : run(p4, module.length() != 0 ? new String[]{"p4", "-C", "utf8", "changes", module}
                    : new String[]{"p4", "-C", "utf8", "changes"})) {
                String[] words = line.split(" ");
                // Lines that do not start with "Change" are skipped. With start 10, "Change 12
                // ..." is kept and "Change 8 ..." is dropped.
                if (words.length > 1 && words[0].equals("Change") && Long.parseLong(words[1]) >= start) {
                    numbers.add(words[1]);
                }
            }
            // The listing arrives newest first, so reversing gives commits oldest first.
            Collections.reverse(numbers);
            List<Commit> commits = new ArrayList<Commit>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
            for (String number : numbers) {
                // "Change 12 by user@client on 2026/12/12 10:00:00", a blank line, the description
                // indented by a tab, "Affected files ...", then "... //depot/path#rev action"
                List<String> lines = run(p4, new String[]{"p4", "-C", "utf8", "describe", "-s", number});
                // A change that prints nothing is skipped instead of failing on the header.
                if (lines.isEmpty()) {
                    continue;
                }
                // Splitting the header on spaces puts "user@client" at index 3 and the date and
                // time at 5 and 6. The author keeps only the part before '@', so "user@client"
                // gives "user".
                String[] head = lines.get(0).split(" ");
                String author = head[3].indexOf('@') >= 0 ? head[3].substring(0, head[3].indexOf('@')) : head[3];
                Date date = format.parse(head[5] + " " + head[6]);
                StringBuilder message = new StringBuilder();
                List<String> paths = new ArrayList<String>();
                for (String line : lines.subList(1, lines.size())) {
                    if (line.startsWith("\t")) {
                        // The leading tab is stripped, and description lines are joined with
                        // newlines.
                        message.append(message.length() != 0 ? "\n" : "").append(line.substring(1));
                    } else if (line.startsWith("... ")) {
                        String path = line.substring(4);
                        // The trailing action word is cut off, so "//depot/a.txt#2 edit" is stored
                        // as "//depot/a.txt#2".
                        paths.add(path.lastIndexOf(' ') > 0 ? path.substring(0, path.lastIndexOf(' ')) : path);
                    }
                }
                commits.add(new Commit(number, author, date, message.toString(), paths));
            }
            return commits;
        } catch (IOException e) {
            throw new GranException(e);
        } catch (ParseException e) {
            throw new GranException(e);
        } catch (RuntimeException e) {
            // This also catches malformed output, such as a short header that throws
            // ArrayIndexOutOfBoundsException.
            throw new GranException(e);
        }
    }

    /**
     * Runs one command and returns its output lines in order, reading until readLine returns null
     * and then closing the process.
     */
    private static List<String> run(P4Process p4, String[] command) throws IOException {
        List<String> lines = new ArrayList<String>();
        p4.exec(command);
        String line;
        while ((line = p4.readLine()) != null) {
            lines.add(line);
        }
        p4.close();
        return lines;
    }
}
