/*
 * A WebView with a thin horizontal progress bar as a child view, updated by a ProgressChromeClient
 * that it installs on itself.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    ProgressBar progressBar;
    
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Spans the full width, is 5 px tall and is placed at x 0, y 0 inside the view's absolute
        // layout.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT, 5, 0, 0));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient(this));
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children of a scrolled view move with its content, so moving the bar to the new scroll
        // offset keeps it pinned to the top-left of the visible area.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
