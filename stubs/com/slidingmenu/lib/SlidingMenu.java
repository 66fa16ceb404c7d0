/*
 * Stand-in for com.slidingmenu.lib.SlidingMenu (the SlidingMenu drawer library, not served by any
 * registry). Written from its callers (DrawerView, MainActivity, DrawerToggleListener,
 * SideDrawerClickListener, DrawerOpenedListener), with the called members only: a small working
 * left drawer laid over the activity's content. c() shows the content, d() toggles, e() tells
 * whether the menu shows, f() whether a secondary menu shows (there is none).
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

	public interface OnOpenedListener {
		void onOpened();
	}

	private final LinearLayout behind;
	private final View shadow;
	private View menu;
	private int behindOffset;
	private float fadeDegree;
	private boolean menuShowing;
	private OnOpenedListener openedListener;

	public SlidingMenu(Context context) {
		super(context);
		behind = new LinearLayout(context);
		behind.setOrientation(LinearLayout.HORIZONTAL);
		shadow = new View(context);
		behind.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// A tap on the uncovered content closes the drawer.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				c();
			}
		});
		setVisibility(GONE);
	}

	/** Only a left drawer (mode 0) is drawn. */
	public void setMode(int mode) {
	}

	/** Touch dragging is not simulated; the drawer opens and closes through d() and c(). */
	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		if (menu != null) {
			menu.getLayoutParams().width = menuWidth();
		}
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** Lays the drawer over the activity's content view. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutRes) {
		if (menu != null) {
			behind.removeView(menu);
		}
		menu = LayoutInflater.from(getContext()).inflate(layoutRes, behind, false);
		menu.setClickable(true);
		behind.addView(menu, 0, new LinearLayout.LayoutParams(menuWidth(), LayoutParams.MATCH_PARENT));
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	/** Shows the content: closes the drawer. */
	public void c() {
		menuShowing = false;
		setVisibility(GONE);
	}

	/** Toggles the drawer. */
	public void d() {
		if (menuShowing) {
			c();
		} else {
			menuShowing = true;
			setBackgroundColor(((int) (fadeDegree * 255) << 24));
			setVisibility(VISIBLE);
			bringToFront();
			if (openedListener != null) {
				openedListener.onOpened();
			}
		}
	}

	/** Whether the menu shows. */
	public boolean e() {
		return menuShowing;
	}

	/** Whether the secondary menu shows: there is none. */
	public boolean f() {
		return false;
	}

	private int menuWidth() {
		int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		return width > 0 ? width : LayoutParams.MATCH_PARENT;
	}
}
