/*
 * Shows either a web page or a block of escaped text in a progress-bar web view, with back, reload
 * and share buttons. onCreate reads a URL and a source name from the intent, closes at once when
 * the URL is empty, and sets type to 1 when the name is TEXT. initUI then either loads the URL as
 * a page or, for type 1, renders the URL string itself as HTML-escaped text under CSS_STYLE. The
 * back key walks back through web history while there is any.
 */
package com.dalvevo.nfctaskediter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class WebViewActivity extends Activity {
	static final String TAG_ASSIST = "[" + WebViewActivity.class.getSimpleName() + "]";
	/**
	 * Used only in text mode, prepended to the escaped text so every element gets a 48px font and
	 * paragraphs get white text.
	 */
	public static final String CSS_STYLE = "<style>* {font-size:48px;line-height:48px;}p {color:#FFFFFF;}</style>";//Adjusting the style
	ProgressWebView mWebView;
	private Context mContext = null;
	TextView mTextView=null;
	private ImageView mImageView1; // 定义一个ImageView对象
	private ImageView mImageView2; // 定义一个ImageView对象
	private ImageView mImageView3; // 定义一个ImageView对象

	private String url;
	private String name;
	/**
	 * -1 loads url as a web address and 1 shows it as text; initUI reads it, so onCreate must set
	 * it first.
	 */
	private int type=-1;
	
    private void initUI(){
	mTextView=(TextView)this.findViewById(R.id.aw_tv_text);
	   mWebView = (ProgressWebView)this.findViewById(R.id.aw_wv);
			WebSettings webSettings = mWebView.getSettings();
			webSettings.setUseWideViewPort(true);
			webSettings.setPluginState(WebSettings.PluginState.ON);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			mWebView.setInitialScale(1);
			if(type==1){
				// htmlEncode escapes characters such as < and &, so the text is shown literally
				// instead of being parsed as markup.
				mWebView.loadDataWithBaseURL("fake://not/needed", CSS_STYLE+TextUtils.htmlEncode(url), "text/html", "utf-8", "");
			}else{
				mWebView.loadUrl(url);
			}
			mWebView.setWebViewClient(new PageLoadClient(WebViewActivity.this));
			mWebView.setDownloadListener(new DownloadStartListener(WebViewActivity.this));
		    mImageView1 = (ImageView) findViewById(R.id.aw_iv_back); //读取back图片对象
		    // Each button listener is given this activity to act on.
		    mImageView1.setOnClickListener(new BackButtonListener(WebViewActivity.this));
		    mImageView2 = (ImageView) findViewById(R.id.aw_iv_refresh); //读取refresh图片对象
		    mImageView2.setOnClickListener(new ReloadButtonListener(WebViewActivity.this));
		    
		    mImageView3 = (ImageView) findViewById(R.id.aw_iv_share); //读取share图片对象
		    mImageView3.setOnClickListener(new ShareButtonListener(WebViewActivity.this));
    }
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		LogUtil.i("appdev/nfc", TAG_ASSIST + "into onCreate");
		
		mContext =this;
		url = this.getIntent().getStringExtra("webview_send_url");
		name = this.getIntent().getStringExtra("webview_from_name");
		LogUtil.i("appdev/nfc", TAG_ASSIST + "url="+url+"name="+name);
		// TextUtils.isEmpty treats null and empty alike; returning here skips initUI, so mWebView
		// stays unset.
		if (TextUtils.isEmpty(url)) {
			LogUtil.e("appdev/nfc", TAG_ASSIST + "url=NULL");
			 finish();
			 return;
		}
		if (name!=null){
			if(name.equals("TEXT")){
				type=1;
			}
		}
		initUI();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtil.i("appdev/nfc", TAG_ASSIST + "into onKeyDown");
		// When the url extra was absent, onCreate never ran initUI, so this check keeps the
		// canGoBack call below away from an unset view.
		if (url == null) {
			return super.onKeyDown(keyCode, event);
		}
		// Only the first event of a held BACK key steps back in history; otherwise the default
		// handling applies, which closes the activity on BACK.
		if (mWebView.canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			LogUtil.i("appdev/nfc", TAG_ASSIST + "canGoBack");
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
}
