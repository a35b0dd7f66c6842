/*
 * Reuses all of random_AdviseActivity2's ad and button behaviour, changing only the page that
 * layout() returns.
 */
package com.weldatix.randomvideochat.random_activity;

import com.weldatix.randomvideochat.R;

/** The fourth advice page, opened from random_AdviseActivity: random_AdviseActivity2's screen with its own page. */
public class random_AdviseActivity4 extends random_AdviseActivity2 {
    @Override
    protected int layout() {
        return R.layout.activity_advise4;
    }
}
