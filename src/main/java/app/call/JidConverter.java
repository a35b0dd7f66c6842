package app.call;

import org.jxmpp.util.XmppStringUtils;

/**
 * Converts chat user ids to JIDs and back. A user's JID is "&lt;id&gt;-&lt;appId&gt;@&lt;chat domain&gt;",
 * optionally followed by "/resource".
 */
public final class JidConverter {
    public static final JidConverter INSTANCE = new JidConverter();

    private volatile String appId = "0";
    private volatile String chatDomain = "chat.local";

    private JidConverter() {
    }

    /** Sets the application id and the chat domain that new JIDs are built with. */
    public void init(String appId, String chatDomain) {
        this.appId = appId;
        this.chatDomain = chatDomain;
    }

    public String getJidFromUserId(int userId) {
        return userId + "-" + appId + "@" + chatDomain;
    }

    /**
     * Returns the number in front of the '-' of the JID's local part, or 0 when the JID is null or
     * has no local part (a server address).
     */
    public int getUserIdFromJid(String jid) {
        String localpart = jid == null ? "" : XmppStringUtils.parseLocalpart(jid);
        if (localpart.isEmpty()) return 0;
        int dash = localpart.indexOf('-');
        return Integer.parseInt(dash < 0 ? localpart : localpart.substring(0, dash));
    }
}
