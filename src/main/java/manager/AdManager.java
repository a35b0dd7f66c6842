/*
 * Its only state is a public, mutable view field that callers set and read directly.
 */
package manager;

import android.view.View;

/**
 * The ad on show that a broadcast can act on: SearchActivity forwards its broadcast as a click on
 * actionButton (random_Class.adManager, null while no such ad is up).
 */
public class AdManager {
    public View actionButton;
}
