/*
 * Base for app tests that need the real application under Robolectric and one LocalServer per test
 * class. Subclasses open screens with open, read the started activities with next, and advance
 * time with idle or poll with waitUntil. click and find walk the view tree by visible text.
 */
package com.weldatix.randomvideochat.random_activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app (random_Class) on the local server: opens screens, runs the main looper, clicks by visible text. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Started before and stopped after each class, so all tests in a class share its handlers and
     * request counts.
     */
    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The class name of the next activity the app asked to start, or null. */
    protected static String next() {
        // Pops the intent from the shadow's queue, so each start is reported only once.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    protected static void idle(long ms) {
        // Advances the main looper's clock, running the tasks posted with delays up to ms. It does
        // not wait in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 200 rounds of a 25 ms sleep, about 5 seconds in total. Each round runs
        // the pending main-thread work before checking again, and the final assert fails the test
        // on timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks the visible view that shows this text (a button, or the row holding it). */
    protected static void click(View root, String text) {
        // Climbs from the matched view to its nearest clickable ancestor. If no view matches, find
        // returns null and this line throws.
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    protected static View find(View v, String text) {
        // Searches depth first and returns the first match in child order. contentEquals compares
        // the displayed CharSequence with the text exactly.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }
}
