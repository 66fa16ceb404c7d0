/*
 * Reads and toggles the mobile data switch through reflection on ConnectivityManager. The reader
 * looks up getMobileDataEnabled with parameter types derived from the given arguments. The writer
 * reaches the manager's internal mService object and calls its setMobileDataEnabled with the
 * caller's package name and the flag. Failures in either go to the log or to printed stack traces
 * instead of being reported to the caller.
 */
package com.dalvevo.nfctaskediter.editor.ct.fun;

import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import daldenex.android.lib.log.LogUtil;

public class MobileDataUtils {
    
    private static final String logTag                 = "["+MobileDataUtils.class.getSimpleName()+"]";
    /**
     * 跟BluetoothAdapter不同，Android未提供方法getMobileDataEnabled().所以我们只能通过反射来获取。
     * @param context
     * @param object arguments passed to getMobileDataEnabled
     * @return isOpen is Open
     */
    public static Boolean isMobileDataEnabled(Context context,Object [] object) {
        // Starts as false and stays so when the lookup or the call throws, so false also covers
        // failure.
        Boolean isOpen = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method getMobileDataEnabledMethod = connectivityManager.getClass().getMethod(
                    "getMobileDataEnabled",argTypes(object));
            isOpen = (Boolean)getMobileDataEnabledMethod.invoke(connectivityManager,object);
            LogUtil.debug("tasklog/nfc", logTag + "isOpen=" + isOpen);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error( "tasklog/nfc", logTag + "error in " + e);
        }
        return isOpen;
    }

    /**
     * Alias of isMobileDataEnabled, unboxed to a primitive boolean.
     */
    public static boolean getMobileDataState(Context context,Object [] object) { return isMobileDataEnabled(context, object); }

    private static Class<?>[] argTypes(Object[] args) {
        // A null array stays null, which getMethod treats as an empty parameter list. A null
        // element inside args would throw NullPointerException.
        if (args == null) return null;
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) types[i] = args[i].getClass();
        return types;
    }

    /**
     * 通过反射调用ConnectivityManager内部mService的setMobileDataEnabled()
     * 
     * @param context
     * @param enabled
     */
    
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
			// Uses the runtime class of the manager instance, and getDeclaredField searches only
			// that exact class, not its superclasses.
			final Class conmanClass = Class.forName(mConnectivityManager
					.getClass().getName());
			final Field iConnectivityManagerField = conmanClass
					.getDeclaredField("mService");
			iConnectivityManagerField.setAccessible(true);
			final Object iConnectivityManager = iConnectivityManagerField
					.get(mConnectivityManager);
			final Class iConnectivityManagerClass = Class
					.forName(iConnectivityManager.getClass().getName());
			// The lookup needs a method taking a String and a primitive boolean, matching the
			// package name and flag passed below.
			final Method setMobileDataEnabledMethod = iConnectivityManagerClass
					.getDeclaredMethod("setMobileDataEnabled",String.class, Boolean.TYPE);
			// enabled is autoboxed into the Object array, and invoke unboxes it for the boolean
			// parameter.
			final Object[] arrayOfValues = new Object[] { context.getPackageName(), enabled };
			setMobileDataEnabledMethod.setAccessible(true);
			setMobileDataEnabledMethod.invoke(iConnectivityManager,
					arrayOfValues);
        } catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
    }
}
