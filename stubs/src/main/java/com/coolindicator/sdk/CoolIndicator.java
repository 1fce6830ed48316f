package com.coolindicator.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/** Stand-in for CoolIndicator (not served): a thin page-load progress bar. */
public class CoolIndicator extends ProgressBar {
    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** Shows the bar from the start of a load. */
    public void start() {
        setProgress(0);
        setVisibility(View.VISIBLE);
    }

    /** Fills the bar and hides it once the page has loaded. */
    public void complete() {
        setProgress(100);
        setVisibility(View.GONE);
    }
}
