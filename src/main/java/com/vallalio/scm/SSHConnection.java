package com.vallalio.scm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ChannelExec;
import org.apache.sshd.client.keyverifier.DefaultKnownHostsServerKeyVerifier;
import org.apache.sshd.client.keyverifier.RejectAllServerKeyVerifier;
import org.apache.sshd.client.session.ClientSession;
import org.netbeans.lib.cvsclient.connection.AbstractConnection;
import org.netbeans.lib.cvsclient.connection.AuthenticationException;
import org.netbeans.lib.cvsclient.connection.ConnectionModifier;
import org.netbeans.lib.cvsclient.util.LoggedDataInputStream;
import org.netbeans.lib.cvsclient.util.LoggedDataOutputStream;

/**
 * The CVS <code>:ext:</code> connection: logs in to the host over SSH with a password and runs
 * <code>cvs server</code> there on an exec channel, whose input and output become the
 * connection's streams. The SSH client is Apache SSHD's (it comes with svnkit); it accepts the
 * server's host key only if the user's known_hosts file lists it for the host.
 */
public class SSHConnection extends AbstractConnection {

    /**
     * Each of connect, login and channel open may take 30 seconds, so open() may take up to 90
     * seconds.
     */
    private static final long TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    private final String host;
    private final int port;
    private final String user;
    private final String password;

    private SshClient client;
    private ClientSession session;
    private ChannelExec channel;

    /**
     * @param factory the caller's socket factory; the SSH client opens its own socket, so only
     *        the default factory's plain TCP connection is supported
     */
    public SSHConnection(SocketFactory factory, String host, int port, String user, String password) {
        // Nothing connects here; open() does.
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    /**
     * Connects, logs in and starts <code>cvs server</code>; a refused login or a failed
     * connection throws AuthenticationException with the SSH client's message.
     */
    public void open() throws AuthenticationException {
        client = SshClient.setUpDefaultClient();
        // A host key not listed in known_hosts is passed to the reject-all verifier, so the
        // connection fails. The false turns off the strict check of the known_hosts file's
        // permissions.
        client.setServerKeyVerifier(new DefaultKnownHostsServerKeyVerifier(RejectAllServerKeyVerifier.INSTANCE, false));
        // The client must be started before it can connect.
        client.start();
        try {
            session = client.connect(user, host, port).verify(TIMEOUT).getSession();
            // Without a password, no password identity is offered.
            if (password != null) {
                session.addPasswordIdentity(password);
            }
            // A refused login throws here, within the timeout.
            session.auth().verify(TIMEOUT);
            // The command runs on the remote host, so cvs must be on the path there.
            channel = session.createExecChannel("cvs server");
            // The server's stderr is not part of the protocol.
            channel.setErr(OutputStream.nullOutputStream());
            // The streams must be configured before the channel opens.
            channel.open().verify(TIMEOUT);
            // No out stream was set, so the inverted out carries the server's stdout, which holds
            // the CVS replies.
            setInputStream(new LoggedDataInputStream(new BufferedInputStream(channel.getInvertedOut())));
            // The server's stdin is buffered, so requests reach the server only on a flush.
            setOutputStream(new LoggedDataOutputStream(new BufferedOutputStream(channel.getInvertedIn())));
        } catch (IOException e) {
            // A failed open must leave no running client.
            client.stop();
            // With client null, a later close() skips the shutdown.
            client = null;
            throw new AuthenticationException(e, "SSH connection to " + user + "@" + host + ":" + port
                    + " failed: " + e.getMessage());
        }
    }

    /**
     * Opens the connection, checks that the server answers the CVS protocol, then closes it.
     */
    public void verify() throws AuthenticationException {
        try {
            // An AuthenticationException from open() passes through unchanged, but close() still
            // runs.
            open();
            // An IOException here means the host was reached but no CVS server answered.
            verifyProtocol();
        } catch (IOException e) {
            throw new AuthenticationException(e, "CVS server on " + host + " does not answer: " + e.getMessage());
        } finally {
            try {
                // If open() failed, client is null and this does nothing.
                close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public void close() throws IOException {
        // Only an opened connection needs closing; a second close() does nothing.
        if (client != null) {
            try {
                // Closing the output stream sends end of input to the server.
                setOutputStream(null);
                setInputStream(null);
                if (session != null) {
                    session.close();
                }
            } finally {
                // In a finally block, so the client stops and the fields clear even if closing a
                // stream throws. isOpen() is then false.
                client.stop();
                client = null;
                session = null;
                channel = null;
            }
        }
    }

    public boolean isOpen() {
        // False before open() and after close().
        return channel != null && channel.isOpen();
    }

    public int getPort() {
        return port;
    }

    public void modifyInputStream(ConnectionModifier modifier) throws IOException {
        // The modifier wraps the current stream, which open() must have set.
        modifier.modifyInputStream(getInputStream());
    }

    public void modifyOutputStream(ConnectionModifier modifier) throws IOException {
        modifier.modifyOutputStream(getOutputStream());
    }
}
