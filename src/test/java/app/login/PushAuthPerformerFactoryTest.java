/*
 * Builds REST requests from AuthPerformerFactory without sending them. It checks the method, URL
 * and form parameters for login by user, login by provider tokens and an anonymous session, and
 * the parsing of a session answer.
 */
package app.login;

import app.auth.AuthSession;
import app.net.HttpMethod;
import app.query.BaseQuery;

import com.quickblox.core.rest.RestRequest;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.*;

public class PushAuthPerformerFactoryTest {

    @Test
    public void sessionQueriesCarryTheUserOrTheProvider() {
        QBUser user = new QBUser();
        user.setLogin("UserName5");
        user.setPassword("UserPass5");
        RestRequest login = AuthPerformerFactory.loginWithUser(user).buildRequest();
        assertEquals(HttpMethod.POST, login.getMethod());
        assertEquals(BaseQuery.API_BASE + "/session.json", login.getUrl());
        Map<String, Object> params = login.getParameters();
        assertEquals("UserName5", params.get("user[login]"));
        assertEquals("UserPass5", params.get("user[password]"));
        // A login by user sends user fields only, with no provider key.
        assertFalse(params.containsKey("provider"));

        params = params(AuthPerformerFactory.loginWithFirebasePhone("tok", "sec"));
        assertEquals("firebase_phone", params.get("provider"));
        assertEquals("tok", params.get("keys[token]"));
        assertEquals("sec", params.get("keys[secret]"));
        // Provider logins carry the provider and the keys but no user fields.
        assertFalse(params.containsKey("user[login]"));
        assertEquals("twitter_digits", params(AuthPerformerFactory.loginWithTwitterDigits("t", "s")).get("provider"));

        params = params(AuthPerformerFactory.loginWithProvider("facebook", "t", null));
        assertEquals("facebook", params.get("provider"));
        // A null secret is left out of the parameters rather than being sent empty.
        assertFalse(params.containsKey("keys[secret]"));

        Performer<AuthSession> anonymous = AuthPerformerFactory.anonymousPerformer();
        params = params(anonymous);
        // The anonymous session request carries nonce and timestamp but no user or provider
        // fields.
        assertTrue(params.containsKey("nonce") && params.containsKey("timestamp"));
        assertFalse(params.containsKey("user[login]") || params.containsKey("provider"));
        // The token is read from the nested session object; a null user_id does not stop the
        // parse.
        assertEquals("abc", anonymous.parse("{\"session\":{\"token\":\"abc\",\"user_id\":null}}").token);
    }

    private static Map<String, Object> params(Performer<AuthSession> performer) {
        return performer.buildRequest().getParameters();
    }
}
