/*
 * Shows a drawable through one Matrix that starts fitted and centred in the view. Two fingers zoom
 * it between that fit scale and four times it, and one finger drags it while it is zoomed in.
 * fit() rebuilds the matrix whenever the drawable or the view size changes, and records the fit
 * scale as the lower limit. The scale listener and the touch handler both edit that same matrix.
 */
package com.example.tmapp.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、放大后可拖动的图片（缩放范围：适应屏幕 ~ 4 倍）
 */
public class ZoomImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    /**
     * The scale recorded by fit(). It is the floor for pinch zoom, and dragging is only allowed
     * above it.
     */
    private float minScale = 1f;
    private float lastX, lastY;
    private int lastPointers;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the proposed scale to minScale through 4 × minScale. For example, with
                // minScale 0.5, a current scale of 1.8 and a factor of 1.2, the result is 2.16,
                // which is clamped to 2.0. Reaching the floor re-fits the image so it is centred
                // again instead of shrinking about the focus point.
                float target = Math.max(minScale, Math.min(minScale * 4, scale * detector.getScaleFactor()));
                if (target == minScale) {
                    fit();
                } else {
                    matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    /**
     * 图片居中适应控件
     */
    private void fit() {
        Drawable d = getDrawable();
        // When ImageView's constructor sets an image from XML attributes, this runs before the
        // fields here are assigned, so scaleDetector and matrix are still null and the method
        // returns early. It also returns when there is no drawable, no intrinsic size, or zero
        // width.
        if (scaleDetector == null || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        minScale = getScale();
        setImageMatrix(matrix);
    }

    private float getScale() {
        matrix.getValues(values);
        // Only the X scale is read, because every change here scales both axes equally.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        // A change in finger count only moves the reference point. Without this, the first move
        // after a finger goes down or up would jump the image by the distance between the fingers.
        if (event.getPointerCount() != lastPointers) {
            lastPointers = event.getPointerCount();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && getScale() > minScale) {
            matrix.postTranslate(x - lastX, y - lastY);
            setImageMatrix(matrix);
        }
        lastX = x;
        lastY = y;
        // Resetting the count on up makes the next down count as a pointer change, so it does not
        // drag.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            lastPointers = 0;
        }
        return true;
    }
}
