/*
 * A spinner progress dialog with a fixed title and message that the user cannot cancel. It can run
 * a reflective call in the background and closes when that call finishes.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.app.ProgressDialog;
import android.content.Context;

public class UploadProgressDialog extends ProgressDialog {
    
    private String title = "进度对话框";
    
    private String message = "文件上传中。。。";
    
    public UploadProgressDialog(Context context) {
        super(context);
        
        setupDialog();
    }
    
    public void setupDialog() {
        setTitle(title);
        setMessage(message);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Because the dialog is not cancelable, it closes only when ReflectiveAsyncTask calls
        // cancel() after the method returns or fails.
        setCancelable(false);
    }
    
    /**
     * 显示对话框,并在后台线程中通过反射调用clazz的method方法,结果交给callback
     */
    public void executeInBackground(ResultCallback callback, Class clazz, String method, Object... params) {
        // The dialog is shown before the task starts, so the spinner is visible for the whole
        // call; params go to the method as its arguments.
        show();
        new ReflectiveAsyncTask(this,callback, clazz, method).execute(params);
    }
    
}
