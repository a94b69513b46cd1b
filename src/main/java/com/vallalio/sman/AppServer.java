package com.vallalio.sman;

import java.io.File;
import java.io.IOException;

/**
 * Starts the application server: Jetty, configured by jetty/etc/jetty.xml and
 * jetty/etc/jetty-ssl.xml, as a child process of the Server Manager. The stopJetty script in the
 * working folder stops it.
 */
public class AppServer {

    /**
     * Created eagerly, so getInstance always returns this one instance.
     */
    private static final AppServer instance = new AppServer();

    private AppServer() {
    }

    public static AppServer getInstance() {
        return instance;
    }

    /**
     * Runs Jetty from the working folder with the Server Manager's own java and classpath. Both
     * output streams are left to the caller, which drains each (StartListener). The configuration
     * files are passed as absolute paths, by which stopJetty finds this folder's server.
     *
     * @return the server process, or null when it could not be started (the reason is logged)
     */
    public Process startServer() {
        File folder = new File("").getAbsoluteFile();
        // The child runs on the same Java installation as the Server Manager.
        String bin = System.getProperty("java.home") + File.separator + "bin" + File.separator;
        try {
            // The keystore must exist before Jetty reads jetty-ssl.xml. A keytool failure is only
            // logged, and Jetty is started anyway.
            makeKeystore(bin, new File(folder, "jetty/etc/keystore"));
            ProcessBuilder pb = new ProcessBuilder(bin + "java",
                    "-cp", System.getProperty("java.class.path"),
                    "org.eclipse.jetty.xml.XmlConfiguration",
                    new File(folder, "jetty/etc/jetty.xml").getPath(),
                    new File(folder, "jetty/etc/jetty-ssl.xml").getPath());
            // Relative paths the child process opens resolve against the working folder.
            pb.directory(folder);
            return pb.start();
        } catch (IOException e) {
            ServerManager.log.printStackTrace(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller. The method then returns null with no
            // server started.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /**
     * The HTTPS connector needs a key: the first start makes a self-signed one for localhost, with
     * the password that jetty-ssl.xml gives.
     */
    private static void makeKeystore(String bin, File keystore) throws IOException, InterruptedException {
        // An existing keystore is never replaced, whatever key or password it holds.
        if (keystore.exists()) {
            return;
        }
        ProcessBuilder pb = new ProcessBuilder(bin + "keytool", "-genkeypair", "-keystore", keystore.getPath(),
                "-storetype", "PKCS12", "-storepass", "vallalio", "-keypass", "vallalio", "-alias", "jetty",
                "-dname", "CN=localhost", "-keyalg", "RSA", "-validity", "3650");
        // keytool's output is merged and discarded so that waitFor cannot block on an unread, full
        // pipe.
        pb.redirectErrorStream(true);
        pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
        int rc = pb.start().waitFor();
        if (rc != 0) {
            ServerManager.log.println("keytool could not make " + keystore + " (exit code " + rc + ")");
        }
    }
}
