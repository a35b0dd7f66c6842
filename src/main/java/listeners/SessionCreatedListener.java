/*
 * One callback per new CallSession; the outgoing flag tells its two origins apart.
 */
package listeners;

import app.call.CallSession;

/** Told when a call session is opened, by this side (outgoing) or by a peer's first signal. */
public interface SessionCreatedListener {
    void onSessionCreated(CallSession session, boolean outgoing);
}
