/*
 * Checks for an upgrade when started with an upgrade_xml_url extra: onStart stores that URL and
 * starts a VersionCheckThread given this service. try_get_upgrade_version fetches the XML over
 * HTTP, parses it with getUpdataInfo and keeps the apk URL and tips in static fields, returning
 * the remote version or the string downxmlerr; try_get_pkgver returns the installed versionName.
 */
package daldenex.android.lib.fm.upgrade;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import daldenex.android.lib.log.LogUtil;

public class UpgradeService extends Service {

    static final String TAG_ASSIST = "[" + UpgradeService.class.getSimpleName() + "]";
    private Context mContext = null;
    String mXmlURL = null;
    private static int mHttpTimeOut = 1000 * 5;
    /**
     * Static, so they outlive this service instance; only a successful fetch in
     * try_get_upgrade_version overwrites them.
     */
    static String mApkUrl = "";
    static String mUpgradeTips = "";
    private static UpgradeInfo mUpgradeInfo = new UpgradeInfo();

    /**
     * Reads events until END_DOCUMENT and acts only on start tags named version, name or url at
     * any depth, taking the text inside each; <version>2.1</version> sets the version to 2.1. A
     * repeated tag leaves its last value.
     */
    public static UpgradeInfo getUpdataInfo(InputStream inputStream) throws IOException,
            XmlPullParserException {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(inputStream, "utf-8");
        int type = xmlPullParser.getEventType();
        UpgradeInfo info = new UpgradeInfo();
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
            case XmlPullParser.START_TAG:
                if ("version".equals(xmlPullParser.getName())) {
                    info.setVersion(xmlPullParser.nextText());
                } else if ("name".equals(xmlPullParser.getName())) {
                    info.setTips(xmlPullParser.nextText());
                } else if ("url".equals(xmlPullParser.getName())) {
                    info.setApkUrl(xmlPullParser.nextText());
                }
                break;
            }
            type = xmlPullParser.next();
        }
        return info;
    }

    /**
     * Throws NameNotFoundException if the package lookup fails; versionName can be null when the
     * package declares none.
     */
    final String try_get_pkgver() throws PackageManager.NameNotFoundException {
        String pkgver = "";
        PackageManager pm = getPackageManager();
        PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
        pkgver = pi.versionName;
        return pkgver;
    }

    /**
     * Any failure, from a malformed URL through network or parse errors, is caught and returned as
     * downxmlerr, and the static fields then keep their earlier values.
     */
    final String try_get_upgrade_version(String xmlurl) {
        URL url;
        String retval = "";
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            url = new URL(xmlurl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(mHttpTimeOut);
            conn.setReadTimeout(mHttpTimeOut);
            is = conn.getInputStream();
            mUpgradeInfo = getUpdataInfo(is);
            retval = mUpgradeInfo.getVersion();
            mApkUrl = mUpgradeInfo.getApkUrl();
            mUpgradeTips = mUpgradeInfo.getTips();
            return retval;
        } catch (Exception e) {
            return "downxmlerr";
        } finally {
            // Runs after either return; a failure to close the stream is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("demo/lib", TAG_ASSIST + "onDestroy,upgrade service stop");
        super.onDestroy();
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtil.debug("demo/lib", TAG_ASSIST + "upgrade service start...");
        // A null intent, or one without extras, starts no check.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            mXmlURL = extras.getString("upgrade_xml_url");
            LogUtil.debug("demo/lib", TAG_ASSIST + "mXmlURL=" + mXmlURL);
            start_upgradeservice();
        }
    }

    public void start_upgradeservice() {
        new VersionCheckThread(this).start();
    }
}
