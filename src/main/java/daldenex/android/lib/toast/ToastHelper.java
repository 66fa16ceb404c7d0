/*
 * Shows a string resource as a CustomToast title for 2000 ms using the application instance, with
 * an empty subtitle that stays hidden.
 */
package daldenex.android.lib.toast;

import android.content.Context;

import com.obnonix.nail.MyApplication;

public class ToastHelper {

    public static void show(int resid) {
        Context ctx = MyApplication.getInstance();
        CustomToast.makeText(ctx,
                ctx.getResources().getString(resid), "", 2000).show();
    }
}
