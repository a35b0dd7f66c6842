// Stand-in for the HoloCircleSeekBar library's com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar: a circular seek
// bar. A touch at an angle around the centre (clockwise from the top) sets the progress 0..100 and reports it.
package com.jesusm.holocircleseekbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HoloCircleSeekBar extends View {
    /** Told when a touch starts, when the progress moves and when the touch ends. */
    public interface OnCircleSeekBarChangeListener {
        void onStartTrackingTouch(HoloCircleSeekBar seekBar);

        void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(HoloCircleSeekBar seekBar);
    }

    /**
     * Fixed at 100 here, while the library takes its maximum from its max attribute or from
     * setMax.
     */
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnCircleSeekBarChangeListener listener;
    private int progress;

    public HoloCircleSeekBar(Context context) {
        super(context);
    }

    /**
     * The attributes are passed only to View, so colours, maximum and start value set in layout
     * XML have no effect here, unlike the library.
     */
    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            progress = (int) Math.round((degrees < 0 ? degrees + 360 : degrees) * MAX / 360);
            if (listener != null) {
                listener.onProgressChanged(this, progress, true);
            }
            invalidate();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(4, 137, 209));
        canvas.drawArc(oval, -90, progress * 360f / MAX, false, paint);
    }
}
