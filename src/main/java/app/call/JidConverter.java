/*
 * Stateless singleton; both directions read the settings at call time, so a change to ChatSettings
 * applies at once.
 */
package app.call;

import org.jxmpp.util.XmppStringUtils;

import settings.ChatSettings;

/**
 * Converts chat user ids to JIDs and back. A user's JID is "&lt;id&gt;-&lt;appId&gt;@&lt;chat endpoint&gt;",
 * optionally followed by "/resource", with the application id and chat endpoint of the account that the app
 * configures in ChatSettings (random_Class sets them from the remote config).
 */
public final class JidConverter {
    public static final JidConverter INSTANCE = new JidConverter();

    private JidConverter() {
    }

    public String getJidFromUserId(int userId) {
        ChatSettings account = ChatSettings.getInstance();
        // For user 42, application id 7 and endpoint host this gives "42-7@host".
        return userId + "-" + account.applicationId + "@" + account.chatEndpoint;
    }

    /**
     * Returns the number in front of the '-' of the JID's local part, or 0 when the JID is null or
     * has no local part (a server address).
     */
    public int getUserIdFromJid(String jid) {
        String localpart = jid == null ? "" : XmppStringUtils.parseLocalpart(jid);
        if (localpart.isEmpty()) return 0;
        int dash = localpart.indexOf('-');
        // For "42-7@host/res" the local part "42-7" gives 42; a local part without a dash is
        // parsed whole, and a non-numeric one makes parseInt throw NumberFormatException.
        return Integer.parseInt(dash < 0 ? localpart : localpart.substring(0, dash));
    }
}
