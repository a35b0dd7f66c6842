package localserver;

/** Endpoints of the local server: filled by the area that owns them. */
final class AdsEndpoints {
    private AdsEndpoints() {
    }

    static void register(LocalServer server) {
    }
}
