package localserver;

/** Endpoints of the local server: filled by the area that owns them. */
final class MatchEndpoints {
    private MatchEndpoints() {
    }

    static void register(LocalServer server) {
    }
}
