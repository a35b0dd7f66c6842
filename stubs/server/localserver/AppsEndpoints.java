// Stand-in for the more-apps server: the list random_Newlooks_Act reads, served by LocalServer.
package localserver;

/**
 * The more-apps list (setting server.apps = base + "more_apps"): {"sdk_responce": [{"app_name", "package_name",
 * "app_link"}, ...]}, the JSON random_Newlooks_Act reads into its sdkResponse.
 */
final class AppsEndpoints {
    /** The configured list: name and package of each app. */
    static final String[][] APPS = {
            {"Random Video Chat", "com.weldatix.randomvideochat"},
    };

    private AppsEndpoints() {
    }

    static void register(LocalServer server) {
        server.handle("/more_apps", request -> {
            StringBuilder out = new StringBuilder("{\"success\":1,\"sdk_responce\":[");
            for (int i = 0; i < APPS.length; i++) {
                out.append(i == 0 ? "" : ",").append("{\"app_name\":\"").append(APPS[i][0])
                        .append("\",\"package_name\":\"").append(APPS[i][1])
                        .append("\",\"app_link\":\"https://play.google.com/store/apps/details?id=").append(APPS[i][1]).append("\"}");
            }
            return out.append("]}").toString();
        });
    }
}
