/*
 * A WebView that carries a parent-wide, 5-pixel horizontal progress bar as a child and installs a
 * ProgressChromeClient holding this view. onScrollChanged moves the bar to the new scroll offsets.
 * Because the bar is positioned in content coordinates, this keeps it at the top-left of the
 * visible area as the page scrolls.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		progressBar = (ProgressBar) new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT, 5, 0, 0));
		addView(progressBar);

		setWebChromeClient(new ProgressChromeClient(this));
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldleft, int oldtop) {
		AbsoluteLayout.LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
		lp.x = left;
		lp.y = top;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(left, top, oldleft, oldtop);
	}
}
