// Stands in for com.wang.avi.AVLoadingIndicatorView (a loading animation view, not served here): a plain
// indeterminate progress spinner.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Plain spinner; the library draws animated indicators.
        setIndeterminate(true);
    }
}
