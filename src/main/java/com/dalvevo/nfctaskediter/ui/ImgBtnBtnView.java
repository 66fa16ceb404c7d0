/*
 * A compound row view that inflates its own layout containing an icon, two text lines, a content
 * container and a delete icon, and forwards setter calls to those children. init runs from both
 * constructors and looks up every child, and each setter dereferences one of those children. The
 * paired setters take varargs, applying index 0 to the first text line and index 1 to the second.
 * getters hand out the content container and the delete icon for callers to use directly.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

public class ImgBtnBtnView extends LinearLayout {
  private static final String TAG = "[" + ContextualActivity.class.getSimpleName() + "]";
  private Context context;
  private ImageView imageView = null;
  private TextView text1View = null;
  private TextView text2View = null;
  private LinearLayout layout = null;
  private ImageView deleteView=null;
  private LinearLayout contentView=null;
  

  public ImgBtnBtnView(Context context) {
    super(context);
    init(context);
  }

  public ImgBtnBtnView(Context context, AttributeSet attr) {
    super(context, attr);
    init(context);
  }

  private void init(Context context) {
    // attachToRoot true makes the inflated views children of this view, which is why the
    // findViewById calls on this below can find them.
    LayoutInflater.from(context).inflate(R.layout.imgbtn_btn_view, this, true);
    this.context = context;
    imageView = (ImageView) this.findViewById(R.id.icv_img);
    text1View = (TextView) this.findViewById(R.id.icv_text1);
    text2View = (TextView) this.findViewById(R.id.icv_text2);
    layout = (LinearLayout) this.findViewById(R.id.icv_ll);
    deleteView = (ImageView) this.findViewById(R.id.icv_del);
    contentView = (LinearLayout) this.findViewById(R.id.icv_content);
  }
  
  public  LinearLayout getContentView(){
    return contentView;
  }

  public ImageView getDelteView(){
    return deleteView;
  }
  public void setImageResource(int resId) {
    imageView.setImageResource(resId);
  }

  public void setLayoutBackgroud(Drawable dp){
    // The background goes on the content container found by icv_content, not on the layout field
    // found by icv_ll.
    contentView.setBackgroundDrawable(dp);
  }

  /**
   * Fewer than two values throws ArrayIndexOutOfBoundsException at parms[1], after the first value
   * has already been applied.
   */
  public void setText(String ...parms) {
    text1View.setText(parms[0]);
    text2View.setText(parms[1]);
  }

  public void setText(CharSequence ...parms) {
    text1View.setText(parms[0]);
    text2View.setText(parms[1]);
  }

  public void setTextColor(int ...parms) {
    text1View.setTextColor(parms[0]);
    text2View.setTextColor(parms[1]);
  }

  public void setTextSize(float ...parms) {
    text1View.setTextSize(parms[0]);
    text2View.setTextSize(parms[1]);
  }

  public void setmDeleteViewButton(Drawable deleteViewButton) {
    deleteView.setImageDrawable(deleteViewButton);
  }
  
}
