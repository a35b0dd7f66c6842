/*
 * Decides when an ad view counts as shown. A repeating runnable re-measures what percentage of the
 * view is on screen and reports visibility changes to a listener. Once the view has stayed at or
 * above the threshold for the required time, it fires the "show" URLs and the listener's shown
 * callback. b(View) starts tracking and fires the "render" URLs once per tracker, b() stops
 * tracking, and a() is the per-tick check, called directly and through the runnable.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewabilityTracker {

    public final b_2 b = new b_2();
    public final c3_2 a;
    public final v8_2 c;
    public final float e;
    public final boolean d;
    public final long f;
    public WeakReference<View> k;
    public c_2 j;
    public boolean m, l, h, g;
    public long i = 0;

    public ViewabilityTracker(y1_2 viewabilitySettings, c3_2 slot, boolean stopOnDone) {
        float pixelRateSec = viewabilitySettings.b();
        // Threshold is kept as a percentage to match a(View), so a setting of 0.5 becomes 50.
        e = viewabilitySettings.c() * 100.0F;
        // Required on-screen time in milliseconds, so a setting of 1.0 becomes 1000.
        f = (long) (viewabilitySettings.a() * 1000);
        a = slot;
        d = stopOnDone;
        // A rate of exactly 1 second uses the shared v8_2.a; any other rate gets its own instance,
        // built with the rate in milliseconds.
        c = pixelRateSec == 1f ? v8_2.a : v8_2.a((int) (pixelRateSec * 1000));
    }

    public static ViewabilityTracker a(y1_2 viewabilitySettings, c3_2 slot) {
        return new ViewabilityTracker(viewabilitySettings, slot, true);
    }

    public static ViewabilityTracker a(y1_2 viewabilitySettings, c3_2 slot, boolean stopOnDone) {
        return new ViewabilityTracker(viewabilitySettings, slot, stopOnDone);
    }

    // Percentage of the view's area that is visible on screen
    public static double a(View view) {
        if (view == null) {
            return 0.0D;
        }

        if (view.getVisibility() != View.VISIBLE
                || view.getParent() == null
                || view.getAlpha() < 0.5f) {
            return 0.0D;
        }

        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return 0.0D;
        }
        int totalViewArea = width * height;

        Rect r = new Rect();
        if (view.getGlobalVisibleRect(r)) {
            double visibleArea = r.width() * r.height();

            // Visible area as a percentage of the full area: a 200x100 view with a 200x50 visible
            // rect gives 10000 / (20000 / 100) = 50.0.
            return (visibleArea / (totalViewArea / 100.0D));
        }

        return 0.0D;
    }

    public void a(c_2 listener) {
        this.j = listener;
    }

    public void b(View view) {
        // Skips if tracking is already running, or if the view was already shown and tracking
        // stops once shown.
        if (m || (g && d)) {
            return;
        }

        m = true;
        i = 0L;
        k = new WeakReference<>(view);
        if (!h) {
            x8_2.c(a.a("render"), view.getContext());
            h = true;
        }
        // Checks once right away. That check may already complete and call b(), so the runnable is
        // registered only when tracking should go on.
        a();
        if (!g || !d) {
            c.a(b);
        }
    }

    public void b() {
        // l is cleared without telling the listener, so after a restart the first visible tick is
        // reported as a change.
        l = false;
        m = false;
        c.b(b);
        k = null;
    }

    public final void a(Context context) {
        x8_2.c(a.a("show"), context);
        if (j != null)
            j.a();
    }

    public final void a(boolean visible) {
        if (this.l != visible) {
            this.l = visible;
            if (j != null)
                j.a(visible);
        }
    }

    public void a() {
        View view = k != null ? k.get() : null;
        if (view == null) {
            e0_2.a("ViewabilityTracker: tracking view disappeared");
            b();
            return;
        }
        double visibleHeight = a(view);
        a(visibleHeight >= e);

        // After the view counts as shown, only visibility changes are still reported.
        if (g) {
            return;
        }

        if (!l) {
            // Leaving view restarts the timer, so the required time must be one continuous visible
            // stretch.
            i = 0L;
            return;
        }

        long current = System.currentTimeMillis();
        // Zero marks a visible stretch that has not started. With f = 1000, one tick sets i, and a
        // tick 1000 ms later meets the limit.
        if (i == 0L) {
            i = current;
        }

        // the view has stayed visible long enough to count as shown
        if (current - i >= f) {
            if (d) {
                b();
            }
            g = true;
            a(view.getContext());
        }
    }

    /**
     * Listener with no-op defaults: a(boolean) fires on each visibility change and a() fires when
     * the view counts as shown.
     */
    public abstract static class c_2 {
        public void a(boolean visible) {
        }

        public void a() {
        }
    }

    public class b_2 implements Runnable {
        public b_2() {
        }

        @Override
        public void run() {
            a();
        }
    }
}
