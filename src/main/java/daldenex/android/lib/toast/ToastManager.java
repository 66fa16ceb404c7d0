/*
 * Main-thread singleton Handler that shows CustomToast views one at a time. enqueue appends to the
 * queue and calls showNext, which sends an ADD_VIEW message for the head toast if it is off screen
 * or checks again later if it is on screen; addToWindow schedules a KILL message for duration plus
 * 500 ms, and removeFromWindow drops the queue head, removes the view and schedules the next
 * DISPLAY check 500 ms later.
 */
package daldenex.android.lib.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ToastManager extends Handler {

    private static volatile ToastManager 	instance;
    private final   Queue<CustomToast> 		queue   	= new LinkedBlockingQueue<CustomToast>();
    private static final int DISPLAY_MESSAGE 			= 0x00100001;
    private static final int ADD_VIEW_MESSAGE 			= 0x00100002;
    private static final int KILL_MESSAGE    			= 0x00100003;

    /**
     * 默认Looper为主线程的Looper
     */
    private ToastManager() {
        super(Looper.getMainLooper());
    }

    /**
     * ToastManager是一个单例模式.
     */
    protected static ToastManager getInstance() {
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager();
                }
            }
        }
        return instance;
    }

    /**
     * 移除指定Toast,并将其从队列中取出.
     */
    protected void removeFromWindow(CustomToast toast) {
        WindowManager windowManager = toast.getWindowManager();
        View view = toast.getView();
        if (windowManager != null) {
            // The head is taken to be this toast, since showNext only ever sends the head to be
            // added.
            queue.poll();
            windowManager.removeView(view);
            scheduleMessage(toast, DISPLAY_MESSAGE, 500);

            if (toast.getCallback() != null) {
                toast.getCallback().onDismiss(toast.getView());
            }
        }
    }

    /**
     * 添加到显示界面.
     */
    private void addToWindow(CustomToast toast) {
        if (!toast.isShowing()) {
            WindowManager windowManager = toast.getWindowManager();
            View view = toast.getView();
            WindowManager.LayoutParams lp = toast.getLayoutParams();

            if (null != windowManager) {
                windowManager.addView(view, lp);
            }

            // For a 2000 ms toast the view is removed 2500 ms after being added, and the next one
            // is checked 500 ms later, 3000 ms in all.
            scheduleMessage(toast, KILL_MESSAGE, toast.getDuration() + 500);
        }
    }

    /**
     * 显示下一个Toast.
     */
    private void showNext() {
        if (!queue.isEmpty()) {
            CustomToast toast = queue.peek();
            if (!toast.isShowing()) {
                Message msg = obtainMessage(ADD_VIEW_MESSAGE);
                msg.obj = toast;
                sendMessage(msg);

            } else {
                // The head is still on screen, as when a second toast is queued during the first;
                // this waits duration + 1000 ms, 3000 ms for a 2000 ms toast, before checking
                // again, and the removal schedules its own check as well.
                scheduleMessage(toast, DISPLAY_MESSAGE, getDelay(toast));
            }
        }
    }

    /**
     * 延时发送指定类型的消息.
     */
    private void scheduleMessage(CustomToast toast, int type, long delay) {
        Message msg = obtainMessage(type);
        msg.obj = toast;
        this.sendMessageDelayed(msg, delay);
    }

    /**
     * 将Toast加入队列并显示.
     */
    protected void enqueue(CustomToast toast) {
        queue.add(toast);
        showNext();
    }

    private long getDelay(CustomToast toast) {
        return toast.getDuration() + 1000;
    }

    @Override
    public void handleMessage(Message msg) {
        CustomToast toast = (CustomToast) msg.obj;
        switch (msg.what) {
        case DISPLAY_MESSAGE:
            showNext();
            break;

        case ADD_VIEW_MESSAGE:
            addToWindow(toast);
            break;

        case KILL_MESSAGE:
            removeFromWindow(toast);
            break;

        default:
            super.handleMessage(msg);
            break;
        }
    }

}
