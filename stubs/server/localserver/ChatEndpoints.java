package localserver;

/** Endpoints of the local server: filled by the area that owns them. */
final class ChatEndpoints {
    private ChatEndpoints() {
    }

    static void register(LocalServer server) {
    }
}
