/*
 * Shows the upgrade prompt: onCreate stops UpgradeService, keeps a static reference to itself,
 * copies the uptips, newver and apkurl extras into static fields, logs them and shows an
 * UpgradeManager prompt; with no extras nothing is shown. onDestroy clears the static reference,
 * and configuration changes are only logged.
 */
package daldenex.android.lib.fm.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import daldenex.android.lib.log.LogUtil;

public class UpgradeActivity extends Activity {

    private static String mUpTips = ""; // 升级说明
    private final static String TAG_ASSIST = "[" + UpgradeActivity.class.getSimpleName() + "]";
    private static String mNewVer = "";
    private static String mApkURL = "";
    /**
     * Set in onCreate and cleared in onDestroy only while it still holds that same instance, so an
     * older instance's destruction cannot wipe a newer one's reference.
     */
    static Activity at = null;
    protected static final int GET_DOWNLOAD_POSITION = 0x00;
    protected static final int GET_BTNOK_CLICK = 0x01;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.info("demo/lib", TAG_ASSIST + "Land");
        } else {
            LogUtil.info("demo/lib", TAG_ASSIST + "Port");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopService(new Intent(this, UpgradeService.class));

        Bundle extras = getIntent().getExtras();
        at = this;

        if (extras != null) {
            // getString returns null for an absent key, so these fields can be null even when
            // extras exist.
            mUpTips = extras.getString("uptips");
            mNewVer = extras.getString("newver");
            mApkURL = extras.getString("apkurl");

            LogUtil.debug("demo/lib", TAG_ASSIST + "mApkURL=" + mApkURL);
            LogUtil.debug("demo/lib", TAG_ASSIST + "mNewVer=" + mNewVer);
            LogUtil.debug("demo/lib", TAG_ASSIST + "mUpTips=" + mUpTips);
            new UpgradeManager(this, mUpTips, mNewVer, mApkURL).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (at == this) {
            at = null;
        }
        super.onDestroy();
    }
}
