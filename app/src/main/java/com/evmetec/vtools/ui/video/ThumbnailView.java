/*
 * Draws a selection over a strip totalWidth wide. A dark shade lies outside
 * leftInterval..rightInterval, orange handles lie inside each edge, and thin orange lines run
 * along the top and bottom. A touch down near an edge picks that handle, moves shift it through
 * moveBy, which clamps and reports the change, and lifting the finger reports the end. totalWidth
 * and rightInterval start at the view width on the first size change, unless setWidth has set them
 * already.
 */
package com.evmetec.vtools.ui.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop.util.DensityUtil;

/**
 * The selection frame over the frame strip. Its two 10dp handles are dragged; leftInterval is the
 * left edge of the left handle and rightInterval the right edge of the right handle, at least
 * minInterval apart, within totalWidth.
 */
public class ThumbnailView extends View {
    private final Paint frame = new Paint();
    private final Paint shade = new Paint();
    private final float border;
    private float leftInterval;
    /**
     * -1 means not set yet. onSizeChanged uses the view width only while this is negative, so a
     * value from setWidth is never overwritten.
     */
    private float rightInterval = -1;
    private float totalWidth;
    /**
     * The smallest gap, in pixels, between the inner edges of the two handles, since moveBy keeps
     * rightInterval - leftInterval at least 2 * border + minInterval.
     */
    private int minInterval;
    /**
     * 0 means no handle, 1 the left handle and 2 the right handle.
     */
    private int dragging;
    private float lastX;
    private OnIntervalChangeListener listener;

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Width of each handle: 10dp converted to pixels.
        border = DensityUtil.dpToPx(context, 10);
        frame.setColor(0xFFFF6A00);
        shade.setColor(0x99000000);
    }

    public float getLeftInterval() {
        return leftInterval;
    }

    public float getRightInterval() {
        return rightInterval;
    }

    public float getTotalWidth() {
        return totalWidth;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    /** Narrows the frame to a strip shorter than the view; the selection then spans it. */
    public void setWidth(int width) {
        totalWidth = width;
        leftInterval = 0;
        rightInterval = width;
        invalidate();
    }

    public void setOnScrollBorderListener(OnIntervalChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (rightInterval < 0) {
            totalWidth = w;
            rightInterval = w;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch up to 2 * border from an edge picks that edge; at density 3 that is
                // within 60px. The left edge wins when the touch is near both. Returning false for
                // other touches makes this view receive no further events of that gesture.
                dragging = Math.abs(x - leftInterval) < 2 * border ? 1 : Math.abs(x - rightInterval) < 2 * border ? 2 : 0;
                lastX = x;
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                // Each delta is measured from the previous event, not from the touch down.
                lastX = x;
                moveBy(dragging, dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The end is reported only when a handle was actually being dragged.
                if (dragging != 0 && listener != null) listener.onChangeFinished();
                dragging = 0;
                return true;
            default:
                return false;
        }
    }

    /** Moves the left (1) or right (2) handle by dx, kept inside the frame and minInterval apart. */
    void moveBy(int handle, float dx) {
        float before = handle == 1 ? leftInterval : rightInterval;
        if (handle == 1) {
            // For example, with border 30, minInterval 60 and rightInterval 900, the left edge
            // stays within 0..780, so dragging from 770 by +50 stops at 780.
            leftInterval = Math.max(0, Math.min(leftInterval + dx, rightInterval - 2 * border - minInterval));
        } else if (handle == 2) {
            // Mirrors the left case: the right edge stays at or below totalWidth and at least 2 *
            // border + minInterval right of leftInterval.
            rightInterval = Math.min(totalWidth, Math.max(rightInterval + dx, leftInterval + 2 * border + minInterval));
        }
        // moved is the shift after clamping, not dx. A move clamped to no change neither redraws
        // nor calls the listener.
        float moved = (handle == 1 ? leftInterval : rightInterval) - before;
        if (moved != 0) {
            invalidate();
            // Reports the moved edge's shift and the new span between the outer edges of the two
            // handles.
            if (listener != null) listener.onIntervalChanged(moved, rightInterval - leftInterval);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The shades are drawn first so the handles and lines lie over them. The right shade runs
        // to the view's width, not to totalWidth.
        canvas.drawRect(0, 0, leftInterval, h, shade);
        canvas.drawRect(rightInterval, 0, getWidth(), h, shade);
        canvas.drawRect(leftInterval, 0, leftInterval + border, h, frame);
        canvas.drawRect(rightInterval - border, 0, rightInterval, h, frame);
        // The top and bottom lines are a third of the handle width thick.
        canvas.drawRect(leftInterval, 0, rightInterval, border / 3, frame);
        canvas.drawRect(leftInterval, h - border / 3, rightInterval, h, frame);
    }

    public interface OnIntervalChangeListener {
        void onIntervalChanged(float offset, float distance);

        void onChangeFinished();
    }
}
