/*
 * Builds a POST to the "session" path whose parameters are a timestamp, a fresh nonce and
 * whichever credentials were set, and parses the answer through AuthSession.Wrap. The four public
 * fields are set by the constructors and only read when setParams runs, so they can still be
 * changed before the request is built.
 */
package app.auth;

import app.net.HttpMethod;
import app.query.BaseQuery;

import com.quickblox.auth.model.QBProvider;
import com.quickblox.core.parser.QBJsonParser;
import com.quickblox.core.rest.RestRequest;
import com.quickblox.users.model.QBUser;

import java.util.Map;

/**
 * Creates a session: anonymous, for a user (login and password), or through a provider with its token and secret.
 * Built after BaseAuthService.init().
 */
public class CreateSessionQuery extends BaseQuery<AuthSession> {

    public QBUser user;
    public String provider;
    public String token;
    public String secret;

    public CreateSessionQuery() {
        // Every constructor chains here, so the parser always unwraps the session answer.
        QBJsonParser<AuthSession> parser = new QBJsonParser<>(this);
        parser.setDeserializer(AuthSession.Wrap.class);
        setParser(parser);
    }

    public CreateSessionQuery(QBUser user) {
        this();
        this.user = user;
    }

    public CreateSessionQuery(QBProvider provider, String token, String secret) {
        this(provider.toString(), token, secret);
    }

    public CreateSessionQuery(String provider, String token, String secret) {
        this();
        this.provider = provider;
        this.token = token;
        this.secret = secret;
    }

    @Override
    public void setMethod(RestRequest restRequest) {
        restRequest.setMethod(HttpMethod.POST);
    }

    @Override
    public void setParams(RestRequest restRequest) {
        Map<String, Object> params = restRequest.getParameters();
        // Whole seconds: 1,234,567 ms becomes 1,234.
        putValue(params, "timestamp", System.currentTimeMillis() / 1000);
        // Needs BaseAuthService.init() first, or nonce() fails on the unset random source.
        putValue(params, "nonce", BaseAuthService.nonce());
        if (user != null) {
            putValue(params, "user[login]", user.getLogin());
            putValue(params, "user[password]", user.getPassword());
        }
        // The provider keys are put on every request; for an anonymous or user session these three
        // are null.
        putValue(params, "provider", provider);
        putValue(params, "keys[token]", token);
        putValue(params, "keys[secret]", secret);
    }

    @Override
    public String getUrl() {
        return buildQueryUrl("session");
    }
}
