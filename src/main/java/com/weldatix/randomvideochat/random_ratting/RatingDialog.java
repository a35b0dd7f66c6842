/*
 * Wraps one Dialog built from dialog_rating. The constructor wires the rating bar, the submit
 * button and the dismissal to a single listener field, which can be set or replaced at any time,
 * even while the dialog is showing. Callers set the star count and the listener, then call
 * showDialog.
 */
package com.weldatix.randomvideochat.random_ratting;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

import com.weldatix.randomvideochat.R;

/**
 * Star rating dialog: each change of the stars and the submit button are reported to the listener,
 * and so is the dialog's dismissal.
 */
public class RatingDialog {

    public interface RatingListener {
        void onRatingChanged(float rating);

        void onSubmit(float ratingScore);

        void onDismiss();
    }

    private final Dialog dialog;
    private final RatingBar ratingBar;
    /**
     * Null until setRatingListener; every callback checks it, so events before then are dropped.
     */
    private RatingListener listener;

    public RatingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rating);
        ratingBar = dialog.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (listener != null) listener.onRatingChanged(rating);
        });
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Submit reports the score and then dismisses, so onSubmit is always followed by
            // onDismiss.
            if (listener != null) listener.onSubmit(ratingBar.getRating());
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
    }

    public void setRatingListener(RatingListener listener) {
        this.listener = listener;
    }

    public void setStarCount(int count) {
        ratingBar.setNumStars(count);
    }

    public void showDialog() {
        dialog.show();
    }
}
