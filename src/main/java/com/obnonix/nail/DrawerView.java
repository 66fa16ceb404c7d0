/*
 * Builds the app's left sliding drawer and runs a one-off background check for a newer APK. The
 * constructor starts UpgradeCheckRunnable, which reads the installed version, fetches and parses
 * the server's XML through fetchUpgradeVersion, and posts a result code to UpgradeHandler. The
 * static upgradeName, serverVersion and upgradeUrl carry the parsed values from that thread to the
 * handler. createSlidingMenu must run before initViews can find any row, and every row listener
 * reaches the activity through this object.
 */
package com.obnonix.nail;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Xml;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.history.HistoryActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.slidingmenu.lib.SlidingMenu;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import daldenex.android.lib.ImageUtil;
import daldenex.android.lib.UriScheme;
import daldenex.android.lib.fm.upgrade.UpgradeInfo;
import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

public class DrawerView {
    static final String logTag = "["+DrawerView.class.getSimpleName()+"]";
    /**
     * Applied separately as the connect and the read timeout, so a stalled server fails the fetch
     * instead of blocking the check thread.
     */
    private static int timeoutMillis = 5000;//5 sec;
    /**
     * This URL and the tip text below change only after a successful parse, so a failed fetch
     * keeps their earlier values.
     */
    static String upgradeUrl = "";
    static String upgradeName = "";
    /**
     * Holds the fetched version text or the sentinel downxmlerr.
     */
    static String serverVersion = "";
    private static UpgradeInfo upgradeInfo = new UpgradeInfo();

    SlidingMenu slidingMenu;
    /**
     * Handler() binds to the Looper of the thread building this object, so messages from the check
     * thread are handled on that thread.
     */
    Handler handler = new UpgradeHandler(this);
    final Activity activity;
    
    public DrawerView(Activity activity){
        LogUtil.i("applog/nfc", logTag + "into DrawerView...");
        this.activity = activity;
        // startUpdateCheck sets this flag, so later instances skip the check while it stays true.
        if(!AppConfig.enabled){
            startUpdateCheck();
        }
    }
    
	/**
	 * Only start tags matter: the text of version, name and url fills version, tips and apkUrl,
	 * and other tags are skipped. A repeated tag overwrites the earlier value, and malformed XML
	 * throws XmlPullParserException.
	 */
	public static UpgradeInfo parseUpgradeXml(InputStream is) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "utf-8");
        int type = parser.getEventType();
        UpgradeInfo info = new UpgradeInfo();//实体
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    LogUtil.d("applog/nfc", logTag + "START_TAG");
                    if ("version".equals(parser.getName())) {
                        info.setVersion(parser.nextText());
                    } else if ("name".equals(parser.getName())) {
                        info.setTips(parser.nextText());
                    } else if ("url".equals(parser.getName())) {
                        info.setApkUrl(parser.nextText());
                    }
                    break;
            }
            type = parser.next();
        }
        return info;
	}

	/**
	 * Any exception, whether from a bad URL, a timeout, an HTTP error status or a parse error,
	 * turns into the sentinel downxmlerr, which UpgradeCheckRunnable checks before comparing.
	 */
	final String fetchUpgradeVersion(String url){
		String upgradeVersion = "";
		HttpURLConnection conn = null;
		try{
			URL xml_url = new URL(url);
			conn = (HttpURLConnection) xml_url.openConnection();
			conn.setConnectTimeout(timeoutMillis);
			conn.setReadTimeout(timeoutMillis);
			InputStream is = conn.getInputStream();
			try{
				// Closes the stream even if parsing throws; the outer finally still disconnects.
				upgradeInfo = parseUpgradeXml(is);
			}finally{
				is.close();
			}
			upgradeVersion = upgradeInfo.getVersion(); 
			upgradeUrl =  upgradeInfo.getApkUrl();
			upgradeName = upgradeInfo.getTips();
		}catch(Exception e){
			upgradeVersion = "downxmlerr";
			LogUtil.e("applog/nfc", logTag + "EROOR! try_get_upgrade_version");
			LogUtil.e("applog/nfc", logTag + e);
		}finally{
			if(conn != null){
				conn.disconnect();
			}
		}
		return upgradeVersion;
	}
	
    final void openHistory(){
    	BasicNameValuePair p1 = new BasicNameValuePair("activity_from","DrawerView"); 
        ActivityUtil.startActivity(activity, HistoryActivity.class, true, p1);       
    }
	
    private ImageView bannerView;
    private RelativeLayout part1Row1;
    private RelativeLayout part1Row2;
    private RelativeLayout part1Row3;
    private RelativeLayout part1Row4;
    private RelativeLayout part2Row1;
    private RelativeLayout part2Row2;
    private RelativeLayout part2Row3;
    private RelativeLayout part2Row4;

    /**
     * Every lookup goes through slidingMenu, so createSlidingMenu must have set the menu layout
     * first; a missing view would make the following setOnClickListener throw.
     */
    private void initViews() {
        bannerView = (ImageView) slidingMenu.findViewById(R.id.ldf_ll1_iv);

        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheOnDisk(true)
                .considerExifParams(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageForEmptyUri(R.drawable.menu_banner_df)
                .showImageOnLoading(R.drawable.menu_banner_df)
                .showImageOnFail(R.drawable.menu_banner_df);

        String strBanner2Url = "http://www.vendor.example/app/JSR/V2/pic/eng/subbanner.png";
        // Token zh picks the Chinese banner; en and any other token keep the English default, and
        // a null token would throw.
        if(AppConfig.token.equals("en")){
            strBanner2Url = "http://www.vendor.example/app/JSR/V2/pic/eng/subbanner.png";
        }else if(AppConfig.token.equals("zh")){
            strBanner2Url = "http://www.vendor.example/app/JSR/V2/pic/cn/subbanner.png";
        }
        
        ImageUtil.displayImage(UriScheme.HTTP, strBanner2Url,
                bannerView,
                options.build());

        bannerView.setOnClickListener(new HomeClickListener(this));

        part1Row1 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part1_rl1);
        part1Row1.setOnClickListener(new ReadClickListener(this));


        part1Row2 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part1_rl2);
        part1Row2.setOnClickListener(new HistoryClickListener2(this));


        part1Row3 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part1_rl3);
        part1Row3.setOnClickListener(new ProductsClickListener(this));


        part1Row4 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part1_rl4);
        part1Row4.setOnClickListener(new ContactClickListener(this));

        part2Row1 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part2_rl1);
        part2Row1.setOnClickListener(new H2uClickListener(this));

        part2Row2 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part2_rl2);
        part2Row2.setOnClickListener(new VideoClickListener(this));


        part2Row3 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part2_rl3);
        part2Row3.setOnClickListener(new DrawerItemClickListener(this));

        part2Row4 = (RelativeLayout) slidingMenu.findViewById(R.id.ldf_part2_rl4);
        part2Row4.setOnClickListener(new FaqClickListener(this));
    }
	
	/**
	 * The flag is set before the thread starts, so a drawer built during the check does not start
	 * another one.
	 */
	final void startUpdateCheck(){
		AppConfig.enabled = true;
		new Thread(new UpgradeCheckRunnable(this)).start();
	}

	/**
	 * UpgradeCheckRunnable turns a NameNotFoundException from this lookup into its getpkgstrerr
	 * sentinel.
	 */
	final String getAppVersionName() throws PackageManager.NameNotFoundException{
        PackageManager pkgMgr = activity.getPackageManager(); 
        PackageInfo appInfo = pkgMgr.getPackageInfo(activity.getPackageName(), 0);
        return appInfo.versionName;
	}

    /**
     * The menu layout is set before initViews, which looks up its rows inside it; the menu is also
     * kept in slidingMenu for ReadClickListener.
     */
    public SlidingMenu createSlidingMenu() {
        slidingMenu = new SlidingMenu(activity);
        slidingMenu.setMode(0);
        // 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(0);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        // 设置滑动菜单视图的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // 设置渐入渐出效果的值
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(activity, 1);
        //为侧滑菜单设置布局
        slidingMenu.setMenu(R.layout.left_drawer_fragment);
        slidingMenu.d();
        slidingMenu.d();
        slidingMenu.setOnOpenedListener(new DrawerOpenedListener(this));
        initViews();
        return slidingMenu;
	}
}
