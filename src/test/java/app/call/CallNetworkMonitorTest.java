/*
 * Sends two connectivity broadcasts to a NetworkMonitor and expects its listener to receive true
 * and then false. The first broadcast sees Robolectric's default active network. Clearing the
 * active NetworkInfo before the second makes it report no connection. Idling the main looper after
 * each broadcast is what delivers it to the receiver.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallNetworkMonitorTest {
    @Test
    public void connectivityBroadcastReachesListeners() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> seen = new ArrayList<>();
        NetworkMonitor monitor = new NetworkMonitor(app);
        // The method reference records each reported state in arrival order.
        monitor.addListener(seen::add);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), seen);
    }
}
