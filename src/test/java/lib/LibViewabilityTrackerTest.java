/*
 * Checks a viewability tracker from com.my.target on one 100 by 100 view, with a render URL and a
 * show URL in its stats. Setup gives the tracker the slot and a listener that counts into shown,
 * and clears the static x8_2.sent list the tests read. The tests then move the main looper clock
 * and watch which URLs appear in sent and how often the listener fired.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.my.target.ViewabilityTracker;
import com.my.target.c3_2;
import com.my.target.x8_2;
import com.my.target.y1_2;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A library part: the app's own Application plays no role here. Instrumenting com.my.target makes
// its System.currentTimeMillis() follow the main looper clock.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = "com.my.target")
public class LibViewabilityTrackerTest {
    private View view;
    private ViewabilityTracker tracker;
    /**
     * An array so the anonymous listener can add to the count.
     */
    private final int[] shown = new int[1];

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        // Idling once lets the activity attach and lay out the content view before any tracking
        // starts.
        idle(Duration.ZERO);
        c3_2 slot = new c3_2();
        slot.stats.put("render", Collections.singletonList("render-url"));
        slot.stats.put("show", Collections.singletonList("show-url"));
        // Half the view for one second, checked every 0.2 s.
        tracker = ViewabilityTracker.a(new y1_2(1f, 0.2f, 0.5f), slot);
        tracker.a(new ViewabilityTracker.c_2() {
            @Override
            public void a() {
                shown[0]++;
            }
        });
        // Sent URLs pile up in a static list, so it is cleared for each test.
        x8_2.sent.clear();
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @Test
    public void reportsShowOnceTheViewStayedVisibleLongEnough() {
        tracker.b(view);
        // The render URL is expected in sent right after tracking begins, before any time has
        // passed.
        assertEquals(Collections.singletonList("render-url"), x8_2.sent);
        // 800 ms is below the one second required, so no show yet; the next 400 ms take the clock
        // past it by at least one 0.2 s check.
        idle(Duration.ofMillis(800));
        assertEquals(0, shown[0]);
        idle(Duration.ofMillis(400));
        assertEquals(Arrays.asList("render-url", "show-url"), x8_2.sent);
        assertEquals(1, shown[0]);
        // Done and stopped: the timer no longer runs the check.
        idle(Duration.ofSeconds(3));
        assertEquals(1, shown[0]);
        // The test expects the field m to be false once the show was reported.
        assertFalse(tracker.m);
    }

    @Test
    public void visibilityDropRestartsTheTimer() {
        tracker.b(view);
        idle(Duration.ofMillis(800));
        view.setVisibility(View.INVISIBLE);
        // The 200 ms hidden must reset the visible time, so the count starts again when the view
        // is visible.
        idle(Duration.ofMillis(200));
        view.setVisibility(View.VISIBLE);
        // 1.2 s since tracking began, but only 0.2 s of it visible again in a row.
        idle(Duration.ofMillis(600));
        // At 1.6 s since tracking began the view has been visible for only 0.6 s in a row, so
        // nothing is shown and m is still expected true.
        assertEquals(0, shown[0]);
        assertTrue(tracker.m);
        // Another 600 ms brings the run to 1.2 s visible in a row, past the one second, so the
        // show URL follows the render URL exactly once.
        idle(Duration.ofMillis(600));
        assertEquals(1, shown[0]);
        assertEquals(Arrays.asList("render-url", "show-url"), x8_2.sent);
    }
}
