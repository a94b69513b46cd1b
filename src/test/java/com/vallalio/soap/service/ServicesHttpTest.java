/*
 * Starts the web application in an embedded Jetty server on a free local port and checks its SOAP
 * services over real HTTP. The class-wide temporary folder holds a ServiceInstallation and becomes
 * the application's home through a context init parameter. The test first fetches each listed
 * service's WSDL, then posts hand-built SOAP envelopes through call(), which reads the body back
 * through read(). The @After method stops the server and resets the kernel installation so later
 * tests start without it.
 */
package com.vallalio.soap.service;

import static com.vallalio.soap.service.ServiceInstallation.DEVELOPER;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallalio.kernel.KernelInstallation;
import com.vallalio.startup.Config;
import com.vallalio.startup.TSLoader;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The web services that WEB-INF/sun-jaxws.xml publishes, served by the web application in Jetty
 * as jetty.xml sets it up, on an installation over the sample data.
 */
public class ServicesHttpTest {

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    /**
     * Stays null until the test builds the server, which is why stop() checks it.
     */
    private Server server;

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
        // Runs outside the null check, so the kernel state is reset even when the test failed
        // before Jetty was created.
        KernelInstallation.reset();
    }

    /**
     * The two-minute limit leaves room for starting Jetty and deploying the web application.
     */
    @Test(timeout = 120000)
    public void eachServiceHasItsWsdlAndAnswersSoapCalls() throws Exception {
        new ServiceInstallation(FOLDER.getRoot());
        new File(FOLDER.getRoot(), "upload").mkdir();
        // Port 0 lets the operating system pick a free port; the real port is read back from the
        // first connector once the server has started.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        // Serves the "webapp" directory, relative to the working directory, under the context path
        // /VallaLio.
        WebAppContext app = new WebAppContext("webapp", "/VallaLio");
        app.setInitParameter(Config.HOME_PARAMETER, FOLDER.getRoot().getPath());
        server.setHandler(app);
        server.start();
        // A non-null init exception means the application failed during startup even though Jetty
        // itself started.
        assertNull(TSLoader.getInitException());
        String services = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/VallaLio/services/";

        for (String service : new String[]{"User", "Task", "Step", "Constants", "Index", "Registration", "Template", "MailImport", "SCM", "Message", "Attachment", "Export", "Report"}) {
            String wsdl = read(new URL(services + service + "?wsdl").openConnection());
            // The WSDL text is the assertion message, so a failure shows what the service actually
            // returned.
            assertTrue(wsdl, wsdl.contains("<portType name=\"" + service + "\">"));
        }

        String session = ServiceInstallation.session(DEVELOPER);
        String found = call(services, "Task", "findTaskByNumber", "<sessionId>" + session + "</sessionId><number>3</number>");
        assertTrue(found, found.contains("<name>Write the user guide</name>"));
        // The same session is refused task 1, and the refusal comes back as a SOAP fault rather
        // than an empty answer.
        String refused = call(services, "Task", "findTaskByNumber", "<sessionId>" + session + "</sessionId><number>1</number>");
        assertTrue(refused, refused.contains("<faultstring>Access denied to task #1</faultstring>"));
        // No session is needed here; the wrong password must produce a fault instead of a session
        // id.
        String login = call(services, "User", "authenticate", "<login>developer</login><password>wrong</password>");
        assertTrue(login, login.contains("<faultstring>Wrong login or password</faultstring>"));
    }

    /**
     * @return the SOAP response (or fault) of the service's operation with the parameters
     */
    private static String call(String services, String service, String operation, String parameters) throws Exception {
        // Posts to the service URL itself, not to the ?wsdl address.
        HttpURLConnection c = (HttpURLConnection) new URL(services + service).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        // The operation name is sent quoted in the SOAPAction header, for example
        // "findTaskByNumber" with its quotes.
        c.setRequestProperty("SOAPAction", "\"" + operation + "\"");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><o:" + operation + " xmlns:o=\"http://"
                    + service.toLowerCase() + ".service.soap.vallalio.com/\">" + parameters + "</o:" + operation + "></S:Body></S:Envelope>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    /**
     * The cast holds because every URL passed here uses http.
     */
    private static String read(java.net.URLConnection c) throws Exception {
        int status = ((HttpURLConnection) c).getResponseCode();
        // SOAP 1.1 over HTTP returns faults with status 500, and getInputStream throws for any
        // status of 400 or more, so faults are read from the error stream.
        try (InputStream in = status < 400 ? c.getInputStream() : ((HttpURLConnection) c).getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
