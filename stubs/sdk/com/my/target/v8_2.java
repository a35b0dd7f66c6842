// Stand-in for myTarget's repeating timer (obfuscated v8): runs its tasks every period on the main
// looper while it has any; a is the shared one-second timer.
package com.my.target;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class v8_2 {
    public static final v8_2 a = new v8_2(1000);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Runnable> tasks = new LinkedHashSet<>();
    private final int period;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A task may remove itself (or others) while running, so run over a copy.
            for (Runnable task : new ArrayList<>(tasks)) {
                task.run();
            }
            handler.removeCallbacks(this);
            if (!tasks.isEmpty()) {
                handler.postDelayed(this, period);
            }
        }
    };

    private v8_2(int period) {
        this.period = period;
    }

    public static v8_2 a(int millis) {
        return new v8_2(millis);
    }

    public void a(Runnable task) {
        if (tasks.add(task) && tasks.size() == 1) {
            handler.postDelayed(tick, period);
        }
    }

    public void b(Runnable task) {
        if (tasks.remove(task) && tasks.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }
}
