/*
 * Draws the 27 index labels A to Z and # in equal slots down the view and maps touches to a slot.
 * A press or drag highlights the label under the finger, tints the background and reports the
 * label to the listener once per change. Lifting or cancelling clears both.
 */
package com.example.tmapp.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧 A-Z 字母索引条，按下或滑动时回调手指所在的字母
 */
public class DLSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted label, or -1 when nothing is pressed.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public DLSideBar(Context context) {
        this(context, null);
    }

    public DLSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener l) {
        this.listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 540 px height each slot is 20 px; the baseline at slot top plus (h - ascent -
        // descent)/2 centres the glyph, since ascent is negative.
        float h = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + (h - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For y = 100 on a 540 px view, 100/540*27 truncates to 5, the letter F; drags above or
        // below the view give indexes outside 0..26, which are ignored below.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
        } else {
            setBackgroundColor(Color.parseColor("#22000000"));
            // Reporting only on a change stops repeated callbacks while the finger moves within
            // one slot.
            if (c != choose && c >= 0 && c < LETTERS.length) {
                choose = c;
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[c]);
                }
            }
        }
        invalidate();
        // Consuming every event keeps move and up events coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
