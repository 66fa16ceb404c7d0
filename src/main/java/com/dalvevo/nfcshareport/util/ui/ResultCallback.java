/*
 * Callback that ReflectiveAsyncTask calls from onPostExecute with the invoked method's result.
 */
package com.dalvevo.nfcshareport.util.ui;

/**
 * 执行其他线程调用后的Callback
 */
public interface ResultCallback {
    public void onResult(Object result);
}
