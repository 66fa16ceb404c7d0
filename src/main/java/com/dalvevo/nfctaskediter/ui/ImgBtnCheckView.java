/*
 * A row view that inflates a layout with an icon, two text lines, an outer layout and a checkbox,
 * and wraps the checkbox's state and look. init, run by both constructors, finds every child, so
 * setters work only once construction is done. isCBCheck and isCBChecked both return isBoxChecked,
 * which logs the state and returns it as a boxed Boolean. The two-value setters put index 0 on the
 * first text line and index 1 on the second.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class ImgBtnCheckView  extends LinearLayout {
	private static final String TAG = "["+ContextualActivity.class.getSimpleName()+"]";
	private Context context;
	private ImageView imageView=null;
	private TextView text1View=null;
	private TextView text2View=null;
	private LinearLayout layout=null;
	private CheckBox checkBox =null;
	public ImgBtnCheckView(Context context){
		super(context);
		init(context);
	}
	public ImgBtnCheckView(Context context,AttributeSet attr){
		super(context,attr);
		init(context);
	}
	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.imgbtn_cb_view,this,true);
		this.context = context;
		imageView =(ImageView)this.findViewById(R.id.icv_img);
		text1View =(TextView)this.findViewById(R.id.icv_text1);
		text2View =(TextView)this.findViewById(R.id.icv_text2);
		layout =(LinearLayout)this.findViewById(R.id.icv_ll);
		checkBox =(CheckBox)this.findViewById(R.id.icv_cb);
	}
	
	public Boolean isBoxChecked(){
		// Each branch overwrites result, so the return value mirrors checkBox.isChecked() exactly;
		// the branches differ only in the message they log.
		Boolean result = false;
		if (checkBox.isChecked()){
			LogUtil.i("appdev/nfc", TAG+"mCheckBox.isChecked yes");
			result = true;
		}else{
			LogUtil.i("appdev/nfc", TAG+"mCheckBox.isChecked not");
			result = false;
		}
		return result;
	}

	public Boolean isCBCheck(){
		return isBoxChecked();
	}

	public Boolean isCBChecked(){
		return isBoxChecked();
	}
	
	public void setCBCheck(Boolean bl){
		// A null argument is unboxed to boolean here and throws NullPointerException.
		checkBox.setChecked(bl);
	}
	
	public void setCheckBoxButton(Drawable cb){
		checkBox.setButtonDrawable(cb);
	}
	
	public void setImageResource(int resId){
		imageView.setImageResource(resId);
	}
	public void setLayoutBackgroud(Drawable dp){
		// The background is applied to the outer layout found by icv_ll.
		layout.setBackgroundDrawable(dp);
	}
	/**
	 * Fewer than two values throws ArrayIndexOutOfBoundsException once parms[1] is reached.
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
