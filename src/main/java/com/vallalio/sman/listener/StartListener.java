/*
 * Drives the start button: it offers to save unsaved settings, checks the database state,
 * validates parameters and probes the HTTP and HTTPS ports, then launches the application server
 * and a background thread that advances the progress bar and polls the site URL. The
 * ServerManagerStarted event fires before validation. The constructor's two handlers for that
 * event each start a thread that waits for sman.serverProcess and copies the process's error or
 * standard output into sman.log. When a reader finishes it fires ServerManagerStoped.
 * ApplicationServerStarted fires once the site URL returns a response.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.AppServer;
import com.vallalio.sman.Database;
import com.vallalio.sman.DatabaseState;
import com.vallalio.sman.I18n;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.events.ApplicationServerStartedEvent;
import com.vallalio.sman.events.ApplicationServerStartedEventListener;
import com.vallalio.sman.events.ServerManagerStartedEvent;
import com.vallalio.sman.events.ServerManagerStartedEventListener;
import com.vallalio.sman.events.ServerManagerStopedEvent;
import com.vallalio.sman.events.ServerManagerStopedEventListener;
import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;

/**
 * Start button listener
 */
public class StartListener implements ActionListener {
    /**
     * Manager whose serverProcess, shutdown flag, log and gui are read by the click handler and by
     * the background threads it starts.
     */
    private ServerManager sman;

    /**
     * One list holds listeners of all three event types, and each is looked up by its listener
     * class.
     */
    private EventListenerList eventListenerList = new EventListenerList();

    public void addApplicationServerStartedEventListener(
        ApplicationServerStartedEventListener l) {
        eventListenerList.add(ApplicationServerStartedEventListener.class, l);
    }

    public void removeApplicationServerStartedEventListener(
        ApplicationServerStartedEventListener l) {
        eventListenerList.remove(ApplicationServerStartedEventListener.class, l);
    }

    /**
     * The event object is created only when at least one listener exists, and every listener gets
     * that same instance. Listeners run in array order on the calling thread, which here is the
     * site-polling thread.
     */
    protected void fireApplicationServerStartedEvent() {
        ApplicationServerStartedEventListener[] listeners = eventListenerList.getListeners(ApplicationServerStartedEventListener.class);
        ApplicationServerStartedEvent fooEvent = null;
        for (ApplicationServerStartedEventListener listener : listeners) {
            if (fooEvent == null) {
                fooEvent = new ApplicationServerStartedEvent(this);
            }
            listener.afterStart(fooEvent);
        }
    }

    public void addServerManagerStopedEventListener(
        ServerManagerStopedEventListener l) {
        eventListenerList.add(ServerManagerStopedEventListener.class, l);
    }

    public void removeServerManagerStopedEventListener(
        ServerManagerStopedEventListener l) {
        eventListenerList.remove(ServerManagerStopedEventListener.class, l);
    }

    public void addServerManagerStartedEventListener(
        ServerManagerStartedEventListener l) {
        eventListenerList.add(ServerManagerStartedEventListener.class, l);
    }

    public void removeServerManagerStartedEventListener(
        ServerManagerStartedEventListener l) {
        eventListenerList.remove(ServerManagerStartedEventListener.class, l);
    }

    /**
     * Can be reached from both reader threads and from actionPerformed. A single start attempt can
     * therefore deliver this event more than once.
     */
    protected void fireServerManagerStopedEvent() {
        ServerManagerStopedEventListener[] listeners = eventListenerList.getListeners(ServerManagerStopedEventListener.class);
        ServerManagerStopedEvent fooEvent = null;
        for (ServerManagerStopedEventListener listener : listeners) {
            if (fooEvent == null) {
                fooEvent = new ServerManagerStopedEvent(this);
            }
            listener.serverStoped(fooEvent);
        }
    }
    protected void fireServerManagerStartedEvent() {
        ServerManagerStartedEventListener[] listeners = eventListenerList.getListeners(ServerManagerStartedEventListener.class);
        ServerManagerStartedEvent fooEvent = null;
        for (ServerManagerStartedEventListener listener : listeners) {
            if (fooEvent == null) {
                fooEvent = new ServerManagerStartedEvent(this);
            }
            listener.serverStarted(fooEvent);
        }
    }

    /**
     * Registers the two stream readers at construction, so that every later
     * fireServerManagerStartedEvent starts a fresh pair of threads.
     */
    public StartListener(ServerManager sm) {
        sman = sm;
        this.addServerManagerStartedEventListener(new ServerManagerStartedEventListener() {
            @Override
            public void serverStarted(ServerManagerStartedEvent e) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Waiting budget in milliseconds. Worked through: after 40 sleeps j is
                            // 0, which is not below zero, and the 41st sleep makes it -500 and
                            // breaks, so the wait is about 20.5 seconds.
                            int j = 20000;
                            while (sman.serverProcess == null) {
                                sleep(500);
                                j -= 500;
                                if (j < 0)
                                    break;
                            }
                            // If the process never appeared, for example because validation
                            // failed, reading is skipped but the stopped event below still fires.
                            if (sman.serverProcess != null) {
                                BufferedReader is = new BufferedReader(new InputStreamReader(sman.serverProcess.getErrorStream()));
                                String line;
                                // readLine blocks, so the shutdown and serverProcess checks only
                                // take effect when the next line arrives or the stream closes.
                                while ((line = is.readLine()) != null && !sman.shutdown && sman.serverProcess != null) {
                                    sman.log.println(line);
                                }
                                is.close();
                            }
                            // Runs on this background thread whenever reading ends, and also after
                            // the timeout.
                            fireServerManagerStopedEvent();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            sman.log.debug(ex);
                        }
                    }
                }.start();
            }
        });

        // Same reader for the process's standard output. Draining both pipes matters because a
        // child process can block once an unread output pipe fills.
        this.addServerManagerStartedEventListener(new ServerManagerStartedEventListener() {
            @Override
            public void serverStarted(ServerManagerStartedEvent e) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            int j = 20000;
                            while (sman.serverProcess == null) {
                                sleep(500);
                                j -= 500;
                                if (j < 0)
                                    break;
                            }
                            if (sman.serverProcess != null) {
                                BufferedReader is = new BufferedReader(new InputStreamReader(sman.serverProcess.getInputStream()));
                                String line;
                                while ((line = is.readLine()) != null && !sman.shutdown && sman.serverProcess != null) {
                                    sman.log.println(line);
                                }
                                is.close();
                            }
                            fireServerManagerStopedEvent();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            sman.log.debug(ex);
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * A successful socket connect means something is already listening on the port, so that port
     * is reported as used. Connection failures and unparsable port strings are swallowed and count
     * as free. Example: with HTTP "8080" and HTTPS "8443", and only 8443 listening, the first
     * connect throws and the second succeeds, so "8443" is returned. If neither port answers, the
     * result is null.
     */
    public static String getAlreadyUsedPort(String networkInterface) {
        // When both settings hold the same string, that port is returned without probing, so the
        // caller always shows the port dialog.
        if(TSProperties.getInstance().getHTTPPort().equals(TSProperties.getInstance().getHTTPSPort()))
            return TSProperties.getInstance().getHTTPSPort();
        try {
            Socket s1 = new Socket(networkInterface, Integer.parseInt(TSProperties.getInstance().getHTTPPort()));
            return TSProperties.getInstance().getHTTPPort();
        } catch (Exception e) {
        }
        try {
            Socket s2 = new Socket(networkInterface, Integer.parseInt(TSProperties.getInstance().getHTTPSPort()));
            return TSProperties.getInstance().getHTTPSPort();
        } catch (Exception e) {
        }
        return null;
    }
    
    public void actionPerformed(ActionEvent e) {
        // Runs before any check that reads configuration, so that a YES answer saves the settings
        // first.
        if(TSProperties.getInstance().isDirty()) {
            askToSaveChanges();
        }

        Database d = new Database();
        DatabaseState status = d.isDbInitialized();
        // Any state other than CURRENT resets the status text before the branches below decide
        // whether to abort.
        if (!status.equals(DatabaseState.CURRENT)) {
            sman.gui.status.setText(I18n.getString("MSG_STATUS_READY"));
        }
        // An empty database hands over to the create-database flow and abandons the start, as do
        // the two error states below.
        if (status.equals(DatabaseState.EMPTY)) {
            CreateDBListener listener = new CreateDBListener(sman);
            listener.create(null);
            sman.setStarted(false);
            return;
        } else if (status.equals(DatabaseState.READY_TO_UPDATE)) {
            JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_DB_NOT_UPGRADE"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
            sman.setStarted(false);
            return;
        } else if (status.equals(DatabaseState.BROKEN)) {
            JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_DB_CONN_FAILED"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
            sman.setStarted(false);
            return;
        }
        // Fired before validation and before the process exists, so that the reader threads are
        // already waiting when serverProcess gets assigned.
        fireServerManagerStartedEvent();
        // On failure the stopped event fires at once. The reader threads started above still time
        // out after about 20 seconds and fire it again.
        if (!sman.validateParameters(false)) {
            fireServerManagerStopedEvent();
            sman.gui.refreshStartButtons();
            return;
        }
        // The selected network interface is used as the host for the port probe.
        String usedPort = getAlreadyUsedPort(sman.gui.interfaceSite.getSelectedItem().toString());
        if (usedPort != null) {
            int n = JOptionPane.showConfirmDialog(sman.gui, I18n.getString("MSG_PORT_ALREADY_USED", new String[]{usedPort}), I18n.getString("MSG_PRODUCT"), JOptionPane.YES_NO_OPTION);
            // Only YES continues with an occupied port; any other answer, including closing the
            // dialog, cancels the start.
            if (n != JOptionPane.YES_OPTION) {
                fireServerManagerStopedEvent();
                return;
            }
        }
        // This assignment ends the wait loops in both reader threads.
        sman.serverProcess = AppServer.getInstance().startServer();

        // Wait for the server to come up, advancing the progress bar, then poll the site URL
        new Thread() {
            // Runs off the event thread, so the button handler returns while the server boots.
            public void run() {
                try {
                    // A malformed URL property throws here, and the catch ends the thread without
                    // firing ApplicationServerStarted.
                    URL url = new URL(TSProperties.getInstance().getVallaLioProperty("vallalio.siteURL"));
                    // Waits at most 8 × 2 s = 16 s and stops early on shutdown or when there is no
                    // process. The bar reaches 16, 32, 48, 64, 80 and 96 for i = 0 to 5; the last
                    // two passes only wait.
                    for(int i = 0; i < 8; i++) {
                        if(sman.shutdown || sman.getAppServerProcess() == null) {
                            break;
                        }
                        Thread.sleep(2000);
                        if(i < 6) {
                            sman.gui.startProgress.setValue(16*(i+1));
                        }
                    }
                    boolean connectResult = false;
                    // There is no pause between attempts. An IOException from an unreachable
                    // server leaves the loop through the catch below, and the event is not fired.
                    while(!connectResult) {
                        URLConnection urlConn = url.openConnection();
                        // For HTTP, header field 0 is the status line, so a non-null value means
                        // the server answered with any status.
                        if(urlConn != null && urlConn.getHeaderField(0) != null) {
                            Thread.sleep(500);
                            // Listeners are notified on this background thread, not on the Swing
                            // event thread.
                            fireApplicationServerStartedEvent();
                            connectResult = true;
                        }
                    }
                } catch(Exception anyExc) {
                    anyExc.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * A NO answer leaves the unsaved settings unsaved, and the start carries on with them.
     */
    private void askToSaveChanges() {
        int n = JOptionPane.showConfirmDialog(sman.gui, I18n.getString("MSG_CONF_NOT_SAVED"), I18n.getString("MSG_PRODUCT"), JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION)
            sman.saveChanges();
    }
}
