/*
 * Gson model of a session answer; the inner Wrap matches the outer object and hands the
 * AuthSession out through getEntity for the QuickBlox parser.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;
import com.quickblox.core.model.QBEntityWrap;

/**
 * The session a session query answers with: its token and the user it is for (none for an anonymous session).
 */
public class AuthSession {
    public String token;
    @SerializedName("user_id")
    public Integer userId;

    /** The answer, {"session": {...}}. */
    public static class Wrap implements QBEntityWrap<AuthSession> {
        public AuthSession session;

        @Override
        public AuthSession getEntity() {
            return session;
        }
    }
}
