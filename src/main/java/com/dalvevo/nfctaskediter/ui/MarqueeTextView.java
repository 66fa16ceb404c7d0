package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Always reports focus, so a single-line marquee keeps scrolling without really holding focus.
 */
public class MarqueeTextView extends TextView {
	
	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}  
  
	// single line string, this TextView have a focus to make marquee effect. 
	@Override  
	public boolean isFocused() {  
		return true;  
	} 

	// Ignore focus changes so the marquee keeps running.
	@Override  
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {  
      
	}
}
