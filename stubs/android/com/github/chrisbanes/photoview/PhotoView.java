// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview.PhotoView; the library is not served
// by the registry). An ImageView that ZoomImageActivity loads an image into; the user can pinch
// to zoom (1x to 3x), drag the zoomed image, and double-tap to zoom in or back out.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Pinching zooms between 1x and 3x, and dragging pans only while zoomed in. A drag stops when the
 * finger stops, as there is no fling, unlike PhotoView.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double-tap goes straight from 1x to 3x and back. PhotoView by default steps from
                // its minimum scale to a medium one, then to the maximum, then back to the
                // minimum.
                if (scale > 1f) {
                    zoom.reset();
                    scale = 1f;
                } else {
                    scale = MAX_SCALE;
                    zoom.postScale(MAX_SCALE, MAX_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    /** Draws the image as the fit-centre base matrix followed by the user's zoom. */
    private void apply() {
        if (getDrawable() == null) {
            return;
        }
        if (scale <= 1f) {
            zoom.reset();
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        Matrix base = new Matrix();
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        float fit = Math.min(getWidth() / dw, getHeight() / dh);
        base.setScale(fit, fit);
        base.postTranslate((getWidth() - dw * fit) / 2f, (getHeight() - dh * fit) / 2f);
        base.postConcat(zoom);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(base);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
