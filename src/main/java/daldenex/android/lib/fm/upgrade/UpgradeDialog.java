/*
 * Plain Dialog subclass that DialogBuilder creates and its button wrappers pass on.
 */
package daldenex.android.lib.fm.upgrade;

import android.app.Dialog;
import android.content.Context;

public class UpgradeDialog extends Dialog {

    public UpgradeDialog(Context context) {
        super(context);
    }
}
