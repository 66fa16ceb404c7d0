/*
 * A single-line row view that inflates an icon, one text view and an outer layout, and forwards
 * setters to them. init runs from both constructors and finds each child before any setter can use
 * it. Because onInterceptTouchEvent returns true, every touch on the row is taken from the
 * children and handled by this view's own onTouchEvent. The varargs setters read only the first
 * value.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonix.nail.R;

public class ImgBtnViewOne extends LinearLayout {
	private Context context;
	private ImageView imageView=null;
	private TextView textView=null;
	private LinearLayout layout=null;
	public ImgBtnViewOne(Context context){
		super(context);
		init(context);
	}
	public ImgBtnViewOne(Context context,AttributeSet attr){
		super(context,attr);
		init(context);
	}
	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.imgbtn_view_one,this,true);
		this.context = context;
		imageView =(ImageView)this.findViewById(R.id.iv);
		textView =(TextView)this.findViewById(R.id.tv);
		layout =(LinearLayout)this.findViewById(R.id.ll);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	/**
	 * Returning true for every event means child views never get touch input; the whole row acts
	 * as one touch target.
	 */
	public boolean onInterceptTouchEvent(MotionEvent event){
		return true;
	}
	
	public void setImageResource(int resId){
		imageView.setImageResource(resId);
	}
	public void setLayoutBackgroud(Drawable dp){
		layout.setBackgroundDrawable(dp);
	}
	/**
	 * Only parms[0] is used: extra values are ignored, and a call with no values throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setText(String ...parms){
		textView.setText(parms[0]);
	}
	public void setText(CharSequence  ...parms){
		textView.setText(parms[0]);
	}
	public void setTextColor(int ...parms){
		textView.setTextColor(parms[0]);
	}
	public void setTextSize(float ...parms){
		textView.setTextSize(parms[0]);
	}
}
