/*
 * Background check that compares the installed app's version with the version published in the
 * service's XML. When the server version is newer, it launches the upgrade activity with the new
 * version, the APK URL and the tips. A missing XML URL, a sentinel error string or an unparsable
 * version ends the check with only a log entry.
 */
package daldenex.android.lib.fm.upgrade;

import android.content.Intent;
import android.os.Bundle;

import daldenex.android.lib.log.LogUtil;

class VersionCheckThread extends Thread {

    VersionCheckThread(UpgradeService upgradeService) {
        super();
        service = upgradeService;
    }

    @Override
    public void run() {
        // Sentinel kept if reading the installed version throws; it later blocks the comparison.
        String pkg_name = "getpkgstrerr";
        try {
            pkg_name = service.try_get_pkgver();
        } catch (Exception e) {
        }
        LogUtil.info("upgradelib/lib", UpgradeService.TAG_ASSIST + "this apk version = " + pkg_name);
        if (service.mXmlURL == null) {
            LogUtil.error("upgradelib/lib", UpgradeService.TAG_ASSIST + "mXmlURL is NULL!!! ");
        } else {
            String serXml = service.try_get_upgrade_version(service.mXmlURL);
            LogUtil.info("upgradelib/lib", UpgradeService.TAG_ASSIST + "server xml version = " + serXml);
            // Dots are regex metacharacters, so they are escaped for split; the joined strings
            // built below are used only for logging.
            String pkg_version[] = pkg_name.split("\\.");
            String upg_version[] = serXml.split("\\.");
            String pkg_ver = "";
            String upg_ver = "";
            for (int i = 0; i < pkg_version.length; i++) {
                pkg_ver += pkg_version[i];
            }
            for (int i = 0; i < upg_version.length; i++) {
                upg_ver += upg_version[i];
            }
            LogUtil.info("upgradelib/lib", UpgradeService.TAG_ASSIST + "pkg_version = " + pkg_ver + ",upg_version = " + upg_ver);
            // Either sentinel means a version could not be read, so no comparison or prompt
            // happens.
            if (!serXml.equals("downxmlerr") && !pkg_name.equals("getpkgstrerr")) {
                if (isNewer(pkg_version, upg_version)) {
                    LogUtil.info("upgradelib/lib", UpgradeService.TAG_ASSIST + "find new apk versiong = " + serXml);
                    Intent i = new Intent();
                    // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setClass(service, UpgradeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("newver", serXml);
                    bundle.putString("apkurl", UpgradeService.mApkUrl);
                    bundle.putString("uptips", UpgradeService.mUpgradeTips);
                    i.putExtras(bundle);
                    service.startActivity(i);
                }
            } else {
                LogUtil.error("upgradelib/lib", UpgradeService.TAG_ASSIST + "upgrade service err,quit...");

            }
        }
    }

    /**
     * Compares the parts numerically from left to right and pads the shorter version with zeros.
     * For example, 1.2.9 against 1.10 is decided at 2 < 10 and returns true, while 1.2 against
     * 1.2.0 is equal and returns false. A non-numeric part is logged and reported as not newer.
     */
    private static boolean isNewer(String[] cur, String[] upg) {
        try {
            for (int i = 0; i < Math.max(cur.length, upg.length); i++) {
                long c = i < cur.length ? Long.parseLong(cur[i]) : 0;
                long u = i < upg.length ? Long.parseLong(upg[i]) : 0;
                if (c != u) {
                    return c < u;
                }
            }
        } catch (NumberFormatException e) {
            LogUtil.error("upgradelib/lib", UpgradeService.TAG_ASSIST + "version parse err");
        }
        return false;
    }

    final UpgradeService service;
}
