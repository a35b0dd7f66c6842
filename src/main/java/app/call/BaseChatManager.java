/*
 * Subclasses reach their connection only through getConnection, which returns null once the
 * connection has been garbage-collected, so callers must check for null.
 */
package app.call;

import java.lang.ref.WeakReference;

import org.jivesoftware.smack.XMPPConnection;

/**
 * Base of the managers that work on one XMPP connection. The connection is held weakly, so a
 * manager kept as a value in a per-connection WeakHashMap does not keep its own key alive.
 */
public abstract class BaseChatManager {
    private final WeakReference<XMPPConnection> connection;

    protected BaseChatManager(XMPPConnection connection) {
        this.connection = new WeakReference<>(connection);
    }

    public XMPPConnection getConnection() {
        return connection.get();
    }
}
