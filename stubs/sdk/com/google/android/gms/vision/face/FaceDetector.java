/*
 * Stand-in for Google Play services vision's FaceDetector, a plain detector that needs no model.
 * Rule: the picture is sampled on a grid of about 100 x 100 points; a point is skin-toned when
 * R > 95, G > 40, B > 20, R - G > 15 and R > B. When at least a tenth of the points are skin-toned,
 * one face is found: the box around those points. Otherwise (or without a bitmap) none is found.
 * So a photo-like skin-coloured picture gives "face found" and, say, a plain blue one "no face".
 */
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {

    private FaceDetector() {
    }

    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) return faces;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, Math.min(w, h) / 100);
        int points = 0, skin = 0, left = w, top = h, right = 0, bottom = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                points++;
                int c = bitmap.getPixel(x, y);
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                if (r > 95 && g > 40 && b > 20 && r - g > 15 && r > b) {
                    skin++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + step);
                    bottom = Math.max(bottom, y + step);
                }
            }
        }
        // Gives at most one face, always at key 0, while the library can return several faces
        // under their own ids.
        if (points > 0 && skin * 10 >= points) {
            faces.put(0, new Face(new PointF(left, top), Math.min(right, w) - left, Math.min(bottom, h) - top));
        }
        return faces;
    }

    /** Frees the detector; this plain detector holds nothing. */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Tracking has no effect, and build always makes the same colour-rule detector.
         */
        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
