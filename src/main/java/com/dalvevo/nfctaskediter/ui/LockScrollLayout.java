/*
 * A horizontal pager that lays children side by side, follows finger drags, and on release
 * animates to a whole page chosen by fling speed or by the nearest position. Children are placed
 * at the running sum of earlier children's widths, while the page math treats each page as exactly
 * getWidth() wide. dispatchTouchEvent records the down point and, on each move, marks the gesture
 * horizontal when its angle is under 45 degrees; onInterceptTouchEvent then takes such gestures
 * from children. onTouchEvent drags with scrollBy, tracks velocity, and on UP calls scrollToPage,
 * whose Scroller animation computeScroll advances frame by frame.
 */
package com.dalvevo.nfctaskediter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import daldenex.android.lib.log.LogUtil;

/*
 *可左右滑动切换页面的ViewGroup
 * */
public class LockScrollLayout extends ViewGroup {
	private static final String TAG = "["+LockScrollLayout.class.getSimpleName()+"]";
	 /**
	  * Set by scrollToPage to the page it targets; onMeasure scrolls straight to currentPage times
	  * width, so the page is kept across relayouts.
	  */
	 private int currentPage;//当前的屏幕位置
	 private VelocityTracker tracker;
	 private Scroller scroller;
	 /**
	  * Written by both dispatchTouchEvent and onTouchEvent; during a drag onTouchEvent moves downX
	  * to the last applied x, so it holds the previous move point rather than the down point.
	  */
	 private float downX;
	 private float downY;
	 private ViewChangeListener listener;
	 private int startPage = 0;
	 private boolean horizontalSwipe = false;
	
	 public LockScrollLayout(Context context) {
		 super(context);
		 init(context);
	 }
	
	 public LockScrollLayout(Context context, AttributeSet attrs) {
		 super(context, attrs);
		 init(context);
	 }
	
	 public LockScrollLayout(Context context, AttributeSet attrs, int defStyle) { 
		 super(context, attrs, defStyle);
		 init(context);
	 }
	
	 private void init(Context context) {
		 currentPage = startPage;
		 scroller = new Scroller(context);
	 }
	
	
	 /**
	  * Refuses only a drag that pushes past an edge: with 3 pages 1080 wide, scrollX 2160 and
	  * deltaX 20 returns false, while deltaX -20 returns true.
	  */
	 private boolean canScroll(int deltaX){
		 return  (getScrollX() <= 0 && deltaX < 0)   //如果当前在第一页，则不能继续向前滚动（deltaX < 0）
		         || (getScrollX() >= (getChildCount() - 1) * getWidth() && deltaX >0)   //如果已经到了最后一页，则不能继续向后滚动（deltaX > 0）
		         ? false  
		         : true ;
	 }
	 //UP事件到来时，移动当前View到距离它最近的页面
	 public void snapToNearestPage(){
		 int  ScrollerWidth = getWidth();
		 // Adding half a width before integer division rounds to the nearest page: width 1080 and
		 // scrollX 600 gives (600+540)/1080 = 1, and scrollX 500 gives 0.
		 int whichPage = (getScrollX()+ScrollerWidth/2)/ScrollerWidth;//根据当前滚动位置判断最近的页面 
		 scrollToPage(whichPage);
	 }
	 public void scrollToPage(int whichPage){
		 // Clamps into range, so 5 with three children becomes 2 and -1 becomes 0.
		 whichPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
		 // Already exactly on the page means no animation, no currentPage update and no listener
		 // call.
		 if(getScrollX() != (getWidth()*whichPage)){  
			 final int delta = getWidth()*whichPage - getScrollX();  
			 scroller.startScroll(getScrollX(), 0, delta, 0, 300);  
			 currentPage = whichPage;
			 invalidate();
			 // The listener hears the new page when the animation starts, not when it ends.
			 if(listener != null){
				 listener.OnViewChange(currentPage);
			 }
		 }
	 }
     //设置View切换监听事件
	 public void setOnViewChangeListener(ViewChangeListener listener){
		 this.listener = listener;
	 }
	
	 @Override
	 public void computeScroll() {
		 // While the Scroller is still animating, applying its position and calling postInvalidate
		 // leads to another computeScroll on the next frame, until the animation finishes.
		 if (scroller.computeScrollOffset()){
			 int x = scroller.getCurrX();//实时更新x
			 int y = scroller.getCurrY();//实时更新y
			 scrollTo(x , y);//实时滚动距离
			 
			 postInvalidate();
		 }
	 }
	 @Override
	public boolean dispatchTouchEvent(MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.downX=event.getX();
				this.downY=event.getY();
				horizontalSwipe=false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Angle from horizontal in degrees, using 3.14 for pi: dy 10 and dx 20 gives
				// atan(0.5) ≈ 0.4636 rad ≈ 26.6°, so horizontal. A dx of 0 gives 90° (or NaN when
				// dy is also 0), and neither is below 45.
				double tan = Math.atan( Math.abs((event.getY()-this.downY))/Math.abs((event.getX()-this.downX)));
				double angle = ((tan/3.14)*180);
				if (angle<45){
					this.horizontalSwipe=true;
				}else{
					this.horizontalSwipe=false;
				}
				// The return value is ignored here; super.dispatchTouchEvent below consults
				// onInterceptTouchEvent itself.
				this.onInterceptTouchEvent(event);
				break;
			default:
				break;
			}
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
				// dispatchTouchEvent resets horizontalSwipe to false on DOWN before this runs, so
				// a DOWN is not intercepted.
				if (horizontalSwipe){
					return true;
				}
				break;
		case MotionEvent.ACTION_MOVE:
				if (horizontalSwipe){
					return true;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	 @Override
	 protected void onLayout(boolean changed, int l, int t, int r, int b) {
		 LogUtil.i("appdev/nfc", TAG+"into onLayout,changed="+changed);
			// Positions are relative to this view, so l and t are not used; GONE children take no
			// width.
			int childLeft = 0;
			final int childCount = this.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View childView = this.getChildAt(i);
				if (childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0, childLeft + childWidth,
							childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
	 }
	 @Override
	 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 // super.onMeasure fixes this view's own size; each child is then measured with this
		 // view's specs rather than specs built from its layout params.
		 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		 final int width = MeasureSpec.getSize(widthMeasureSpec);
		 final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		 final int count = getChildCount();
		 for (int i = 0; i < count; i++) {
			 getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		 }
		 // Jumps without animation so a size change keeps the same page in view, e.g. page 2 at
		 // width 720 gives scrollX 1440.
		 scrollTo(currentPage * width, 0);
	 }

	 @Override
	 public boolean onTouchEvent(MotionEvent ev) {
		 final int action = ev.getAction();
		 final float x = ev.getX();
		 final float y = ev.getY();
		switch (action) {
			 case MotionEvent.ACTION_DOWN:
					// The tracker is created on DOWN, or on the first MOVE when a child took the DOWN, and is
					// recycled on UP.
					if (tracker == null) {
						tracker = VelocityTracker.obtain();
						tracker.addMovement(ev);
					}
					// A touch during a settle animation stops it where it is, so the drag resumes
					// from the current scroll position.
					if (!scroller.isFinished()){
						scroller.abortAnimation();
					}
					downX = x;
					downY = y;
					break;
			 case MotionEvent.ACTION_MOVE:
					 // A positive deltaX means the finger moved left, which raises scrollX toward
					 // later pages.
					 final int deltaX = (int)(downX - x);
					 if (canScroll(deltaX)) {
						 if (tracker == null) {
							 tracker = VelocityTracker.obtain();
						 }
						 tracker.addMovement(ev);
						 // downX advances only when the drag is applied, so refused moves keep
						 // measuring from the last applied point.
						 downX = x;
						 scrollBy(deltaX, 0);
					 }
					 break;
			 case MotionEvent.ACTION_UP:

					int velocityX = 0;
					if (tracker != null) {
						tracker.addMovement(ev);
						// Units of 1000 give pixels per second; a positive x velocity means the
						// finger moved right.
						tracker.computeCurrentVelocity(1000);
						velocityX = (int) tracker.getXVelocity();
					}
					// Above 400 px/s rightward goes back a page and below -400 px/s goes forward,
					// each only if that page exists; anything slower falls to the nearest page.
					if (velocityX > 400 && currentPage > 0) {
						// Fling enough to move left
						LogUtil.e("appdev/nfc", TAG+"snap left");
						scrollToPage(currentPage - 1);
					} else if (velocityX < -400 && currentPage < getChildCount() - 1) {
						// Fling enough to move right
						LogUtil.e("appdev/nfc", TAG+"snap right");
						scrollToPage(currentPage + 1);
					} else {
						snapToNearestPage();
					}
					if (tracker != null) {
						tracker.recycle();
						tracker = null;
					}
					break;
			}
			// Returning true for every action keeps this view receiving the rest of the gesture.
			return true;
	 }
}
