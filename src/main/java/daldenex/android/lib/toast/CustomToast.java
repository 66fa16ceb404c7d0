/*
 * A toast shown through WindowManager rather than Toast: the constructor inflates a layout with a
 * title, an optional subtitle and a hidden image, and show builds window parameters and hands the
 * object to ToastManager, which adds and later removes the view on the main thread. Duration,
 * gravity, offsets and animation live here and are read when show builds the parameters or when
 * ToastManager times the display.
 */
package daldenex.android.lib.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonix.nail.R;

/**
 * 可自定义显示View 的Toast.
 *  
 */
public class CustomToast {
    
	private int duration;
	private View view;
	private WindowManager.LayoutParams layoutParams;
	private Context context;
	private WindowManager windowManager;
	private ToastAnimation animation 	= ToastAnimation.FADE;
	private OnToastDismissListener callback;
	/**
	 * Bottom centre, raised by the size_64 dimension read in the constructor.
	 */
	private int gravity  				= Gravity.BOTTOM | Gravity.CENTER;
	private int xOffset  				= 0;
	private int yOffset  				= 0;
	private LinearLayout rootLayout;
	private ImageView imageView;
	private TextView titleView;
	private TextView subtitleView;
	
	/**
	 * Duration defaults to 2000 ms; the subtitle stays hidden until setSubtitle gets non-empty
	 * text.
	 */
	public CustomToast(Context context) {
	    this.context = context;
	    this.duration = 2000;
	    yOffset = context.getResources().getDimensionPixelSize(R.dimen.size_64);
	    LayoutInflater inflate = (LayoutInflater) context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    view = inflate.inflate(R.layout.toast_animation, null);
	    windowManager = (WindowManager) getView().getContext().getApplicationContext()
	            .getSystemService(Context.WINDOW_SERVICE);
	    rootLayout = (LinearLayout)view.findViewById(R.id.root_layout);
	    imageView = (ImageView)view.findViewById(R.id.image);
	    imageView.setVisibility(View.GONE);
	    titleView = (TextView)view.findViewById(R.id.title1);
	    subtitleView = (TextView)view.findViewById(R.id.title2);
	    subtitleView.setVisibility(View.GONE);
	}
	
	/**
	 * 指定时间显示Toast的时长.
	 */
	public static CustomToast makeText(Context context, CharSequence title1, CharSequence title2, int duration) {
	    // An empty or null title2 keeps the subtitle hidden, and setDuration clamps the duration.
	    CustomToast result = new CustomToast(context);
	    result.setTitle(title1);
	    result.setSubtitle(title2);
	    result.setDuration(duration);
	    return result;
	}
	
	/**
	 * 获取当前动画
	 */
	private int getAnimationStyle() {
		// FLYIN, SCALE and POPUP map to the platform translucent, dialog and input-method
		// animations; FADE, the default, falls through to the toast animation.
		return (ToastAnimation.FLYIN == animation ? android.R.style.Animation_Translucent :
			(ToastAnimation.SCALE == animation ? android.R.style.Animation_Dialog :
			(ToastAnimation.POPUP == animation ? android.R.style.Animation_InputMethod : 
				android.R.style.Animation_Toast)));
	}

	/**
	 * 显示Toaster.
	 */
	public void show() {		
    	// Built before enqueue because ToastManager reads them through getLayoutParams when it
    	// adds the view; each call builds new ones.
    	layoutParams = new WindowManager.LayoutParams();
    	layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    	layoutParams.width  = WindowManager.LayoutParams.WRAP_CONTENT;
		// Not focusable and not touchable, so the view never takes input from the screen beneath;
		// the screen stays on while it shows.
		layoutParams.flags  = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
			| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
			| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.windowAnimations = getAnimationStyle();
		layoutParams.type    = WindowManager.LayoutParams.TYPE_TOAST;
		layoutParams.gravity = this.gravity;
		layoutParams.x = xOffset;
		layoutParams.y = yOffset;
		// This second format assignment replaces the TRANSLUCENT value set above.
		layoutParams.format = PixelFormat.RGBA_8888;
		
		ToastManager.getInstance().enqueue(this);			
	}

	/**
	 * 设置显示时间.
	 */
	public void setDuration(int duration) {
	    // 5000 becomes 4000, 0 or -1 becomes 2000, and 3000 stays 3000.
	    if (duration > 4000) {
	        this.duration = 4000;
	    } else if (duration <= 0) {
	        this.duration = 2000;
	    } else {
	        this.duration = duration;
	    }
	}
	
	/**
	 * 设置标题.
	 */
    public void setTitle(CharSequence s) {
        if (this.titleView != null) {
            titleView.setText(s);
        }
    }

	/**
	 * 获取显示是时间.
	 */
	public int getDuration() {
		return this.duration;
	}
	
	/**
	 * 设置副标题,为空时不显示.
	 */
    public void setSubtitle(CharSequence s) {
        // Empty text is ignored rather than hiding a subtitle already shown.
        if (this.subtitleView != null && !TextUtils.isEmpty(s)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(s);
        }
    }

	/**
	 * Gets the callback that will be called when the toaster disappears.
	 * @return the callback that will be called when the toaster disappears, if any
	 */
	public OnToastDismissListener getCallback() {
		return callback;
	}
	
	/**
	 * Gets the view of the toast
	 * @return the view of the toast
	 */
	public View getView() {
		return view;
	}
	
	/**
	 * Gets the WindowManager of the toast
	 * @return the WindowManager of the toast
	 */
	public WindowManager getWindowManager() {
		return this.windowManager;
	}
	
	/**
	 * Gets the window's LayoutParam
	 * @return the window's LayoutParam
	 */
	public WindowManager.LayoutParams getLayoutParams() {
		return this.layoutParams;
	}
	
	/**
	 * Whether the toaster is visible or not
	 * @return	TRUE if the toaster is visible, FALSE otherwise
	 */
	public boolean isShowing() {
		// isShown also requires the view to be attached to a window, which ToastManager uses to
		// avoid adding the same view twice.
		return null != view && this.view.isShown();
	}
}
