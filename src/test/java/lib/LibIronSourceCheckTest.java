/*
 * Pins the expected behaviour of a_2.a, which takes a value and a message. The test expects true
 * and no IronSource log for a non-null value, false plus a log of "API: " and the message for
 * null, and a NullPointerException whenever the message itself is null.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.c.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// A library part: the app's own Application plays no role here.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibIronSourceCheckTest {

    @Test
    public void nullIsLoggedAndAnswersFalse() {
        assertTrue(a_2.a("value", "unused"));
        // Nothing may be logged when the value is present, so the later log entry comes only from
        // the null call.
        assertTrue(ShadowLog.getLogsForTag("IronSource").isEmpty());
        assertFalse(a_2.a(null, "listener is null"));
        assertEquals("API: listener is null", ShadowLog.getLogsForTag("IronSource").get(0).msg);
    }

    @Test
    @SuppressWarnings("ConstantConditions")
    public void nullMessageThrowsEvenForAValue() {
        // The null check on the message comes first, since a present value does not spare it; the
        // exception names the parameter errorMessage.
        NullPointerException e = assertThrows(NullPointerException.class, () -> a_2.a("value", null));
        assertTrue(e.getMessage().contains("errorMessage"));
    }
}
