/*
 * A row view that inflates a layout with an icon, two text lines and an outer layout, then
 * forwards setter calls to those children. init runs from both constructors and must find each
 * child, since every setter dereferences one of them. The varargs setters apply index 0 to the
 * first text line and index 1 to the second, so each call needs at least two values.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonix.nail.R;

public class ImgBtnView extends LinearLayout {
	private Context context;
	private ImageView imageView=null;
	private TextView text1View=null;
	private TextView text2View=null;
	private LinearLayout layout=null;
	public ImgBtnView(Context context){
		super(context);
		init(context);
	}
	public ImgBtnView(Context context,AttributeSet attr){
		super(context,attr);
		init(context);
	}
	private void init(Context context){
		// Inflating with attachToRoot true adds the layout under this view, so the lookups below
		// search its own children.
		LayoutInflater.from(context).inflate(R.layout.imgbtn_view,this,true);
		this.context = context;
		imageView =(ImageView)this.findViewById(R.id.liv_img);
		text1View =(TextView)this.findViewById(R.id.liv_text1);
		text2View =(TextView)this.findViewById(R.id.liv_text2);
		layout =(LinearLayout)this.findViewById(R.id.liv_ll);
	}
	
	public void setImageResource(int resId){
		imageView.setImageResource(resId);
	}
	public void setLayoutBackgroud(Drawable dp){
		layout.setBackgroundDrawable(dp);
	}
	/**
	 * A single value sets the first line, then throws ArrayIndexOutOfBoundsException at parms[1].
	 */
	public void setText(String ...parms){
		text1View.setText(parms[0]);
		text2View.setText(parms[1]);
	}
	public void setText(CharSequence  ...parms){
		text1View.setText(parms[0]);
		text2View.setText(parms[1]);
	}
	public void setTextColor(int ...parms){
		text1View.setTextColor(parms[0]);
		text2View.setTextColor(parms[1]);
	}
	public void setTextSize(float ...parms){
		text1View.setTextSize(parms[0]);
		text2View.setTextSize(parms[1]);
	}
}
