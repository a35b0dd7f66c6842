// Stand-in for the more-apps server: the list random_Newlooks_Act reads, served by LocalServer.
package localserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The more-apps list (setting server.apps = base + "more_apps"): {"sdk_responce": [{"app_name", "package_name",
 * "app_link"}, ...]}, the JSON random_Newlooks_Act reads into its sdkResponse. Reset when a server registers;
 * tests may add apps.
 */
public final class AppsEndpoints {
    /** The configured list: name and package of each app. */
    public static final List<String[]> apps = new ArrayList<>();

    private AppsEndpoints() {
    }

    static void register(LocalServer server) {
        synchronized (apps) {
            apps.clear();
            apps.add(new String[]{"Random Video Chat", "com.weldatix.randomvideochat"});
        }
        server.handle("/more_apps", request -> {
            StringBuilder out = new StringBuilder("{\"success\":1,\"sdk_responce\":[");
            synchronized (apps) {
                for (int i = 0; i < apps.size(); i++) {
                    out.append(i == 0 ? "" : ",").append("{\"app_name\":\"").append(apps.get(i)[0])
                            .append("\",\"package_name\":\"").append(apps.get(i)[1])
                            .append("\",\"app_link\":\"https://play.google.com/store/apps/details?id=").append(apps.get(i)[1]).append("\"}");
                }
            }
            return out.append("]}").toString();
        });
    }
}
