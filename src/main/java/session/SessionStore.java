package session;

/** Per-screen session state of the video chat screens; the screens hold one but keep nothing in it yet. */
public class SessionStore {
}
