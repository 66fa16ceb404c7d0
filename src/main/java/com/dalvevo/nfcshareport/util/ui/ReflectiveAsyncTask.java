/*
 * Runs a method by name on a fresh instance of a class, on the AsyncTask background thread. It
 * cancels the owning UploadProgressDialog when done and hands the result to a ResultCallback on
 * the UI thread. Any failure gives a null result.
 */
package com.dalvevo.nfcshareport.util.ui;

import android.os.AsyncTask;

import java.lang.reflect.Method;

class ReflectiveAsyncTask extends AsyncTask<Object, Object, Object> {
    
    final UploadProgressDialog dialog;
    
    private ResultCallback callback;
    
    private Class taskClass;
    
    private String methodName;
    
    public ReflectiveAsyncTask(UploadProgressDialog dialog, ResultCallback callback, Class taskClass, String taskMethod) {
        this.dialog = dialog;
        this.callback = callback;
        this.taskClass = taskClass;
        this.methodName = taskMethod;
    }
    
    // Creates a new instance of the task class and invokes the named method by reflection
    protected Object doInBackground(Object... params) {
        Object result = null;
        try {
            // newInstance needs a no-argument constructor the caller can access; otherwise the
            // exception is caught and the result stays null.
            Object target = taskClass.newInstance();
            
            // Parameter types come from the arguments' runtime classes, and getMethod matches them
            // exactly. An Integer argument will not find a method declared with int or Number, and
            // a null argument throws inside the try, giving a null result.
            Class[] paramTypes = new Class[params.length];
            for (int i = 0; i < paramTypes.length; i++) {
                paramTypes[i] = params[i].getClass();
            }
            Method method = taskClass.getMethod(methodName, paramTypes);
            result = method.invoke(target, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Runs on both success and failure, so the spinner always closes before the callback
        // fires.
        dialog.cancel();
        return result;
    }
    
    // Passes the result of the invoked method to the callback
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Gets null when invocation failed, or when the method is void or itself returns null.
        callback.onResult(result);
    }
}
