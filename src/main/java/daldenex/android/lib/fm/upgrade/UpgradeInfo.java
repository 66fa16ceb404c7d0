/*
 * Holds the three values UpgradeService.getUpdataInfo reads from the upgrade XML: tips from the
 * name tag, the apk URL from url and version from version; an absent tag leaves its field null.
 */
package daldenex.android.lib.fm.upgrade;

public class UpgradeInfo {

    private String tips;
    private String apkUrl;
    private String version;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
