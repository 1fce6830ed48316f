/*
 * Builds one equal-width TextView for each entry of SPEEDS. A tap marks that point orange and the
 * others dark grey, then passes its index and label to the listener. The constructor marks index
 * 2, the 1.0x entry, without reporting it.
 */
package com.evmetec.vtools.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of speed points (0.5x to 4x); a tap selects one and reports it. 1.0x is selected first. */
public class SpeedPointView extends LinearLayout {
    /**
     * Listener positions index this array, so 0 is 0.5x and 6 is 4.0x. Reordering the array
     * changes what each position means.
     */
    private static final String[] SPEEDS = {"0.5x", "0.75x", "1.0x", "1.5x", "2.0x", "3.0x", "4.0x"};
    private SpeedSelectListener listener;

    public SpeedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SPEEDS.length; i++) {
            TextView point = new TextView(context);
            point.setText(SPEEDS[i]);
            point.setGravity(Gravity.CENTER);
            // This padding is in raw pixels, not dp.
            point.setPadding(0, 24, 0, 24);
            final int position = i;
            point.setOnClickListener(v -> select(position));
            // Zero width with weight 1 splits the row evenly among the points.
            addView(point, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Uses mark rather than select, so the initial choice is not reported.
        mark(2);
    }

    public void setSpeedListener(SpeedSelectListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        mark(position);
        if (listener != null) listener.SpeedSelect(position, SPEEDS[position]);
    }

    private void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFFFF6A00 : Color.DKGRAY);
        }
    }

    public interface SpeedSelectListener {
        void SpeedSelect(int position, String value);
    }
}
