// The start example (not a stand-in): runs the app from its launcher under Robolectric against LocalServer.
package localserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example: starts the local server, then the app from its launcher under Robolectric, doing only the host's
 * part (the Application, the launcher activity, the services and activities the app asked for, the main looper run
 * past the splash's delay), and prints the resumed screen, its visible texts and the requests the server got.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = LocalServer.start(); // before the Application is created: it fetches its config at once
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("local server " + server.url() + ", application " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        System.out.println("launcher screen " + screen.getClass().getSimpleName());
        runServices(app);
        // Robolectric's paused main looper advances its clock by 2.6 s and runs the posts that
        // fall due, as a device would over that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            screen = launch(intent);
            runServices(app);
        }
        // The answers arrive on other threads: run the main looper until the server has had no request for 0.2 s.
        for (int quiet = 0, seen = -1; quiet < 10; quiet = server.log.size() == seen ? quiet + 1 : 0, seen = server.log.size()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("resumed screen " + screen.getClass().getSimpleName() + ":");
        printTexts(screen.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            System.out.println("  dialog over it:");
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
        synchronized (server.log) {
            System.out.println("server requests " + server.log);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // earlier screen is not paused, unlike on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void runServices(Application app) throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Each started service is only created and given one start command with flags 0 and
            // start id 1; nothing binds to it.
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
