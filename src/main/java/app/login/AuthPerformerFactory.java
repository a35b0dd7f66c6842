/*
 * Static factory methods that each call the inherited init() and then return a CreateSessionQuery
 * as a Performer. They differ only in the constructor used: no user, a QBUser, or a provider name
 * with an access token and secret.
 */
package app.login;

import app.auth.AuthSession;
import app.auth.BaseAuthService;
import app.auth.CreateSessionQuery;

import com.quickblox.auth.model.QBProvider;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

public class AuthPerformerFactory extends BaseAuthService {

    // session without a user
    public static Performer<AuthSession> anonymousPerformer() {
        // init() runs before each query is built, so every factory call repeats it.
        init();
        return new CreateSessionQuery();
    }

    // login Quickblox User
    public static Performer<AuthSession> loginWithUser(QBUser qbUser) {
        init();
        return new CreateSessionQuery(qbUser);
    }

    public static Performer<AuthSession> loginWithFirebasePhone(String accessToken, String accessTokenSecret) {
        init();
        // The Firebase phone and Twitter Digits variants only fix the provider constant and pass
        // the two token strings through.
        return new CreateSessionQuery(QBProvider.FIREBASE_PHONE, accessToken, accessTokenSecret);
    }

    @Deprecated
    public static Performer<AuthSession> loginWithTwitterDigits(String token, String secret) {
        init();
        return new CreateSessionQuery(QBProvider.TWITTER_DIGITS, token, secret);
    }

    public static Performer<AuthSession> loginWithProvider(String provider, String accessToken, String accessTokenSecret) {
        init();
        // The provider string is passed unchecked, so callers must supply a name the session query
        // accepts.
        return new CreateSessionQuery(provider, accessToken, accessTokenSecret);
    }
}
