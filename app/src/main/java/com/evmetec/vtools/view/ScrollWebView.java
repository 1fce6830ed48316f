package com.evmetec.vtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the web page screen. */
public class ScrollWebView extends WebView {
    /**
     * Only this constructor exists, so the view is made from layout XML.
     */
    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
