package com.maning.mndialoglibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in (progress dialog library, not served): the spinning wheel view of its layouts. */
public class MNHudProgressWheel extends ProgressBar {
    public MNHudProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
