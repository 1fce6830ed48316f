/*
 * Draws a grey full ring, then an orange arc from twelve o'clock running clockwise, with a sweep
 * of progress times 3.6 degrees, and the percentage in white at the centre. setProgress clamps the
 * value and redraws. onDraw recomputes the ring bounds from the current size on every pass.
 */
package com.evmetec.vtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills with the progress (0-100), with the percentage in the middle. */
public class CircleProgressView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(4 * dp);
        track.setColor(0xFFDDDDDD);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * dp);
        arc.setColor(0xFFFF6A00);
        text.setColor(0xFFFFFFFF);
        text.setTextSize(14 * dp);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 shows 100% and -5 shows 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = track.getStrokeWidth();
        // The ring is inset by the stroke width so it stays inside the view; a view that is not
        // square gives an oval.
        oval.set(pad, pad, getWidth() - pad, getHeight() - pad);
        canvas.drawArc(oval, 0, 360, false, track);
        // -90 degrees is the top. For example, progress 25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90, progress * 3.6f, false, arc);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and puts the middle of the text at the centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.ascent() + text.descent()) / 2, text);
    }
}
