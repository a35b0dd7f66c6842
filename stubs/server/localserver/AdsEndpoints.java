// Stand-in for the app's ad server and remote config: key_Application, stack and extradata.php, served by LocalServer.
package localserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad server and the remote config: key_Application answers the configured ad settings list
 * (ads.remote.ApiResponse / AppConfig), stack records the counter reports it receives, and
 * extradata.php answers the servers/config object (ads.remote.ConfigEnvelope / AdServerConfig) whose
 * base, base1 and servers point back at this server. State lives in memory and is reset when a
 * server registers; tests may replace the ad settings and read the reports.
 */
public final class AdsEndpoints {
    /** The configured ad settings (AppConfig JSON keys); key_Application answers them all. May be empty. */
    public static final List<Map<String, String>> adSettings = new ArrayList<>();
    /** Every stack report received, oldest first: its form fields (app_id and the two counters). */
    public static final List<Map<String, String>> stackReports = new ArrayList<>();
    /** The object extradata.php answers under "responce" (AdServerConfig JSON keys). */
    public static final Map<String, String> config = new LinkedHashMap<>();

    private static final Gson GSON = new Gson();

    private AdsEndpoints() {
    }

    public static synchronized void register(LocalServer server) {
        adSettings.clear();
        adSettings.add(defaultAdSettings(server.url()));
        stackReports.clear();
        config.clear();
        String[][] values = {{"aid", "1"}, {"aey", "local-auth-key"}, {"aet", "local-auth-secret"},
                {"aeyy", "local-account-key"}, {"ain", ""}, {"cin", ""}, {"gid", "1"}};
        for (String[] v : values) config.put(v[0], v[1]);
        for (String key : new String[]{"base", "base1", "server1", "server2", "server3", "server4"}) {
            config.put(key, server.url());
        }
        server.handle("/key_Application", AdsEndpoints::adSettings);
        server.handle("/stack", AdsEndpoints::stack);
        server.handle("/extradata.php", r -> {
            synchronized (AdsEndpoints.class) {
                // Gson writes the live config map at the moment of each request, so edits made to
                // config after register show up in later answers.
                return GSON.toJson(Map.of("responce", config));
            }
        });
    }

    /** Ads on, sequence "1" (Audience Network, then AdMob), placeholder placements, every screen switch on. */
    private static Map<String, String> defaultAdSettings(String url) {
        Map<String, String> m = new LinkedHashMap<>();
        String[][] values = {{"App_Name", "Random Video Chat"}, {"av_status", "1"}, {"ad_sequence", "1"},
                {"extra_id", "0"}, {"url", url}, {"is_count_native", "1"}, {"qstatus", "1"},
                {"screen_status", "1"}, {"live_button", "1"}, {"server_one", url}, {"server_two", url},
                {"server_three", url}, {"server_four", url},
                {"am_app_id", "ca-app-pub-3940256099942544/3419835294"},
                {"am_interstial_add", "ca-app-pub-3940256099942544/1033173712"},
                {"am_native_add", "ca-app-pub-3940256099942544/2247696110"},
                {"fb_interstial_add", "YOUR_PLACEMENT_ID"}, {"fb_native_add", "YOUR_PLACEMENT_ID"},
                {"fb_native_banner", "YOUR_PLACEMENT_ID"}, {"mo_interstial_id", "YOUR_AD_UNIT_ID"},
                {"mo_native_id", "YOUR_AD_UNIT_ID"}, {"mo_banner_id", "YOUR_APP_KEY"}};
        for (String[] v : values) m.put(v[0], v[1]);
        return m;
    }

    private static synchronized String adSettings(LocalServer.Request r) {
        if (r.param("key_id") == null) return answer(0, "key_id is required", null);
        return answer(1, adSettings.isEmpty() ? "no ad settings" : "ad settings", new ArrayList<>(adSettings));
    }

    private static synchronized String stack(LocalServer.Request r) {
        if (r.param("app_id") == null) return answer(0, "app_id is required", null);
        stackReports.add(new LinkedHashMap<>(r.params));
        return answer(1, "saved", null);
    }

    private static String answer(int status, String message, Object response) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        if (response != null) m.put("response", response);
        return GSON.toJson(m);
    }
}
