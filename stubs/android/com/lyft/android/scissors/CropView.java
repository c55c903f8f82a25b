// Stand-in for scissors' CropView (com.lyft.android.scissors.CropView; the library is not served
// by the registry), with the members SettingActivity and ChatActivity call:
// extensions().load(File) shows a picture, and extensions().crop().quality(q).format(f).into(File)
// writes the part of it inside the square viewport to a file, returning a Future.
// The user drags the picture and pinches to zoom it under the viewport.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shows a picture under a square viewport whose side is 90% of the view's shorter side. The user
 * can drag and pinch the picture with no bounds, unlike scissors, which keeps the picture covering
 * the viewport and caps the zoom.
 */
public class CropView extends ImageView {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Matrix transform = new Matrix();
    private final RectF viewport = new RectF();
    private final Paint overlay = new Paint();
    private Bitmap bitmap;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        overlay.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is not bounded, so the picture can shrink smaller than the viewport,
                // and the uncovered part stays transparent in the crop.
                transform.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(transform);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                transform.postTranslate(-dx, -dy);
                setImageMatrix(transform);
                return true;
            }
        });
    }

    public Extensions extensions() {
        return new Extensions();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h) * 0.9f;
        viewport.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        fitToViewport();
    }

    /** Scales the picture so that it covers the viewport, centred on it. */
    private void fitToViewport() {
        transform.reset();
        if (bitmap != null && viewport.width() > 0) {
            float scale = Math.max(viewport.width() / bitmap.getWidth(), viewport.height() / bitmap.getHeight());
            transform.postScale(scale, scale);
            transform.postTranslate(viewport.centerX() - bitmap.getWidth() * scale / 2f,
                    viewport.centerY() - bitmap.getHeight() * scale / 2f);
        }
        setImageMatrix(transform);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(viewport, Path.Direction.CW);
        canvas.drawPath(shade, overlay);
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

    /** The part of the picture inside the viewport, at screen size. */
    private Bitmap cropViewport() {
        Bitmap out = Bitmap.createBitmap(Math.max(1, (int) viewport.width()), Math.max(1, (int) viewport.height()),
                Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(out);
            canvas.translate(-viewport.left, -viewport.top);
            canvas.drawBitmap(bitmap, transform, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    public class Extensions {

        /** Decodes the file and shows it under the viewport. */
        public void load(File file) {
            // Decodes the whole file at full size on the calling thread, whereas scissors hands
            // loading to an image library such as Picasso or Glide.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            setImageBitmap(bitmap);
            fitToViewport();
        }

        public CropRequest crop() {
            return new CropRequest(cropViewport());
        }
    }

    public static class CropRequest {

        private final Bitmap cropped;
        private int quality = 100;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        CropRequest(Bitmap cropped) {
            this.cropped = cropped;
        }

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** Writes the crop in the background; the Future completes once the file is written. */
        public Future<Void> into(final File file) {
            return EXECUTOR.submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        cropped.compress(format, quality, out);
                    } finally {
                        out.close();
                    }
                    return null;
                }
            });
        }
    }
}
