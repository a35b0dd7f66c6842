/*
 * Starts random_service under Robolectric against the test server from AppTestBase and waits until
 * its fetches have written the ad settings and server URLs into AdPrefs. Three cases are covered:
 * full answers, an empty ad-settings list, and handlers that throw. After each test the endpoints
 * are registered again and the shared settings list is restored, so a test's changes do not reach
 * the next one.
 */
package ads;

import static org.junit.Assert.assertEquals;

import ads.remote.AdPrefs;

import com.weldatix.randomvideochat.random_NewAdsCode.random_service;
import com.weldatix.randomvideochat.random_activity.AppTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.AdsEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** random_service fetches the server's ad settings (key_Application) and servers (extradata.php) into AdPrefs. */
public class AdsServiceTest extends AppTestBase {
    /**
     * Copies the shared AdsEndpoints.adSettings when the test instance is built, so restore can
     * put back whatever a test cleared.
     */
    private final List<Map<String, String>> configured = new ArrayList<>(AdsEndpoints.adSettings);
    private AdPrefs prefs;

    @Before
    public void setUp() {
        // AdPrefs over the application context is where the service's results are read back.
        prefs = new AdPrefs(RuntimeEnvironment.getApplication());
    }

    @After
    public void restore() {
        // Registering on the shared server again comes before the list is restored, which undoes
        // per-test handlers such as the throwing ones.
        AdsEndpoints.register(server);
        AdsEndpoints.adSettings.clear();
        AdsEndpoints.adSettings.addAll(configured);
    }

    @Test
    public void writesTheAdSettingsAndServers() throws Exception {
        Robolectric.buildService(random_service.class).create();
        // The two fetches can finish in either order, so the wait needs both a server URL and a
        // banner id to be written.
        waitUntil(() -> !prefs.getServer_onenew().isEmpty() && !prefs.getMo_Banner_Id().isEmpty());
        assertEquals("1", prefs.getAdd_Status());
        assertEquals("1", prefs.getAd_Sequence());
        assertEquals("Random Video Chat", prefs.getApp_Name());
        assertEquals("ca-app-pub-3940256099942544/1033173712", prefs.getAM_Inter());
        // Every server entry is expected to point back at the local test server's URL.
        assertEquals(server.url(), prefs.getServer_two());
        assertEquals(server.url(), prefs.getServer_onenew());
        assertEquals(server.url(), prefs.getServer_fournew());
    }

    @Test
    public void anEmptyAdSettingsListWritesNoAdSettings() throws Exception {
        AdsEndpoints.adSettings.clear();
        Robolectric.buildService(random_service.class).create();
        // For an empty list the service logs "emptty data" under the verify_otp tag. The wait also
        // needs a server URL, which proves the other fetch still went through.
        waitUntil(() -> !prefs.getServer_onenew().isEmpty() && ShadowLog.getLogsForTag("verify_otp").stream()
                .anyMatch(log -> log.msg.equals("emptty data")));
        // Every ad-settings field and Server_two stay as empty strings, while Server_onenew was
        // written.
        assertEquals("", prefs.getAdd_Status());
        assertEquals("", prefs.getAd_Sequence());
        assertEquals("", prefs.getServer_two());
    }

    @Test
    public void errorAnswersWriteNothing() throws Exception {
        server.handle("/key_Application", r -> { throw new IllegalStateException("down"); });
        server.handle("/extradata.php", r -> { throw new IllegalStateException("down"); });
        Robolectric.buildService(random_service.class).create();
        // Both handlers throw. Once the log line appears, the sleep and the looper idle give any
        // late write a chance to land before the test asserts that nothing was stored.
        waitUntil(() -> ShadowLog.getLogsForTag("verify_otp").stream().anyMatch(log -> log.msg.equals("emptty data")));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("", prefs.getAd_Sequence());
        assertEquals("", prefs.getServer_onenew());
    }
}
