/*
 * Tests a connection to a version control repository and loads the list of repository types from
 * an XML file. testSCMConnection branches on the type string (Subversion, CVS, Perforce or Bazaar)
 * and returns a localized message. getSCMCollection reads etc/resources/scm.xml and builds one
 * SCMItem per scm element. Errors that the methods catch are printed or logged, and the caller
 * sees only the returned message or list.
 */
package com.vallalio.sman;

import com.perforce.api.Env;
import com.perforce.api.P4Process;
import com.vallalio.app.scm.BazaarManager;
import com.vallalio.exception.GranException;
import com.vallalio.scm.SSHConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.SocketFactory;

import org.apache.xerces.parsers.DOMParser;
import org.netbeans.lib.cvsclient.CVSRoot;
import org.netbeans.lib.cvsclient.connection.AbstractConnection;
import org.netbeans.lib.cvsclient.connection.PServerConnection;
import org.netbeans.lib.cvsclient.connection.StandardScrambler;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.auth.ISVNAuthenticationManager;
import org.tmatesoft.svn.core.internal.io.dav.DAVRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.svn.SVNRepositoryFactoryImpl;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNWCUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SCM {
  public static String testSCMConnection(String type, String root, String login, String password, String module, String nativeClient) {
    // Starts as the success text, and each failing branch overwrites it with the failure text, so
    // the return value is always one of these two messages.
    String result = I18n.getString("MSG_DB_CONN_OK_RESULT");
    if ("Subversion".equals(type)) {
      try {
        SVNURL url = SVNURL.parseURIEncoded(root);
        // Registers the http(s) and svn protocol factories so that SVNRepositoryFactory.create can
        // handle the URL's scheme.
        DAVRepositoryFactory.setup();
        SVNRepositoryFactoryImpl.setup();
        SVNRepository repository = SVNRepositoryFactory.create(url);
        ISVNAuthenticationManager authManager = SVNWCUtil.createDefaultAuthenticationManager(login, password);
        repository.setAuthenticationManager(authManager);
        try {
          // The inner catch covers the live connection test, and the outer catch covers URL
          // parsing and repository creation.
          repository.testConnection();
          System.out.println("Test Passed");
        } catch (Exception ex) {
          System.out.println("Connection failed " + ex.getMessage());
          result = I18n.getString("MSG_SCM_CONN_FAILED_MESS");
        }
      } catch (SVNException svnEx) {
        System.out.println("Subversion: " + svnEx.getMessage());
        result = I18n.getString("MSG_SCM_CONN_FAILED_MESS");
      }
    } else if ("CVS".equals(type)) {
      AbstractConnection c = null;
      CVSRoot CVSroot = CVSRoot.parse(root);
      // Lowercasing with the English locale keeps the comparison independent of the default
      // locale, and a root with no method gives an empty string.
      String method = CVSroot.getMethod() == null ? "" : CVSroot.getMethod().toLowerCase(Locale.ENGLISH);
      if (method.equals("pserver")) {
        PServerConnection pc = new PServerConnection(CVSroot, SocketFactory.getDefault());
        // A null or empty login or password is left unset on the connection.
        if (login != null && login.length() != 0) {
          pc.setUserName(login);
        }
        if (password != null && password.length() != 0) {
          // For pserver the password is scrambled with the standard scrambler before it is set.
          pc.setEncodedPassword(StandardScrambler.getInstance().scramble(password));
        }
        c = pc;
      } else if (method.equals("ext")) {
        SocketFactory factory = SocketFactory.getDefault();
        // ext roots connect over SSH on fixed port 22 using the given login and password.
        c = new SSHConnection(factory, CVSroot.getHostName(), 22, login, password);
        c.setRepository(CVSroot.getRepository());
      }

      if (c == null) {
        System.out.println("Unknown CVS protocol: " + method);
      }

      try {
        if (c != null)
          c.open();

        System.out.println("Test Passed");
      } catch (Exception ex) {
        System.out.println("Connection failed");
        result = I18n.getString("MSG_SCM_CONN_FAILED_MESS");
      }
    } else if ("Perforce".equals(type)) {
      Env env = new Env();
      env.setPort(root);
      env.setUser(login);
      env.setPassword(password);
      env.setExecutable(nativeClient);
      env.setPath(module);

      P4Process p4 = new P4Process(env);
      // The first exec runs p4 with the utf8 charset option, then the file listing runs and one
      // line of its output is read; only an IOException marks the test as failed.
      String[] cmd = {"p4", "files", "@now"};
      try {
        p4.exec(new String[]{"p4", "-C", "utf8"});
        p4.exec(cmd);
        p4.readLine();
        p4.close();
        ServerManager.log.println("Test Passed");

      } catch (IOException ex) {
        ServerManager.log.println("Connection failed: " + ex);
        result = I18n.getString("MSG_SCM_CONN_FAILED_MESS");
      }
    } else if ("Bazaar".equals(type)) {
      try {
        BazaarManager bzr = new BazaarManager(nativeClient, root);
        // The Bazaar check is delegated to BazaarManager, and only a GranException from it marks
        // failure.
        bzr.testConnection("");
        ServerManager.log.println("Test Passed");
      } catch (GranException ex) {
        ServerManager.log.println("Connection failed: " + ex);
        result = I18n.getString("MSG_SCM_CONN_FAILED_MESS");
      }
    } else {
      // Any unrecognized type string yields the failure message.
      result = I18n.getString("MSG_SCM_CONN_FAILED_MESS");
    }
    return result;
  }

  protected static ArrayList<SCMItem> getSCMCollection() {

    ArrayList<SCMItem> ret = new ArrayList<SCMItem>();

    try {
      DOMParser parser = new DOMParser();
      // do not resolve external entities or DTDs
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      // If the file is missing or malformed, the catch below returns the list as it stands, which
      // is empty at this point.
      parser.parse(new InputSource("etc/resources/scm.xml"));
      Document xmlDoc = parser.getDocument();
      if (xmlDoc == null) {
        return ret;
      }
      Logger.consoleDebug("getSCMCollection:: scm.xml finded");
      Element el = xmlDoc.getDocumentElement();
      NodeList nodes = el.getElementsByTagName("scm");
      int numElem = nodes.getLength();
      for (int i = 0; i < numElem; i++) {
        Element n = (Element) nodes.item(i);
        if (n != null) {
          String name = n.getAttribute("name");
          // Each child element is read as item(0).getAttribute("name"). If an scm element lacks
          // one of these children, item(0) is null and the call throws into the catch, which ends
          // the loop: items added earlier are kept and later ones are dropped.
          String login = ((Element) n.getElementsByTagName("login").item(0)).getAttribute("name");
          String password = ((Element) n.getElementsByTagName("password").item(0)).getAttribute("name");
          String sgenName = ((Element) n.getElementsByTagName("sgenName").item(0)).getAttribute("name");
          String module = ((Element) n.getElementsByTagName("module").item(0)).getAttribute("name");
          String initialRevision = ((Element) n.getElementsByTagName("revision").item(0)).getAttribute("name");

          String nativeClient = ((Element) n.getElementsByTagName("nativeClinet").item(0)).getAttribute("name");

          // An scm element may hold several root elements, and each one's name attribute is added
          // to roots in document order.
          NodeList nodes2 = n.getElementsByTagName("root");
          int numElem2 = nodes2.getLength();
          ArrayList<String> roots = new ArrayList<String>();
          for (int i2 = 0; i2 < numElem2; i2++) {
            Element n2 = (Element) nodes2.item(i2);
            if (n2 != null) {
              roots.add(n2.getAttribute("name"));
            }
          }
          ret.add(new SCMItem(name, login, password, sgenName, module, initialRevision, roots, nativeClient));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println(e);
    }
    return ret;
  }

}
