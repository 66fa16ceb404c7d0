/*
 * Plain Dialog subclass whose only addition is requiring an explicit theme resource.
 */
package daldenex.android.lib.fm.upgrade;

import android.app.Dialog;
import android.content.Context;

public class UpgradeDialog2 extends Dialog {
    public UpgradeDialog2(Context context, int i) {
        super(context, i);
    }
}
