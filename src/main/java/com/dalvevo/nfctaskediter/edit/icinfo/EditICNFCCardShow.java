/*
 * Shows the result of an IC card read in one TextView, the board, chosen by the flag extra: "1"
 * renders the showString extra as HTML, "0" shows a hint, and any other value leaves the screen.
 * While the data HTML is parsed, the activity acts as the ImageGetter and draws a divider strip or
 * the app icon. The BoardTag set on the view records which mode is showing, so refreshStatus, run
 * on every resume, redraws only the hint, and copyData copies only data. Going back raises
 * EditICNFCCard.isThisActCloseNeed before finishing.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cardlib.core.NumberUtil;
import com.obnonix.nail.R;

import java.util.Arrays;

import org.xml.sax.XMLReader;

import daldenex.android.lib.log.LogUtil;

public class EditICNFCCardShow extends Activity implements Html.ImageGetter, Html.TagHandler, View.OnClickListener {

	private static final String							LOG_TAG		= "nfcapp/nfc";

	private String										showString	= null;											// 显示内容

	private static final String							TAG_ASSIST	= "[" + EditICNFCCardShow.class.getSimpleName() + "]";

	/**
	 * Built on first use in getDrawable and reused for every later divider image.
	 */
	private Drawable									spliter;

	/**
	 * Set in onCreate; getDrawable, showData and showHint all read it.
	 */
	private Resources									res			= null;

	private TextView									boardTextView;
	
	private Context							mContext			= null;

	@Override
	public Drawable getDrawable(String source) {
		Drawable ret = null;
		int w, h;
		DisplayMetrics dm = res.getDisplayMetrics();
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "getDrawable...");
		if (source.startsWith("spliter")) {
			// 显示分隔线
			LogUtil.debug(LOG_TAG, TAG_ASSIST + "getDrawable,spliter=" + spliter);
			if (spliter == null) {
				w = dm.widthPixels;
				// One point in pixels, rounded: at 320 dpi, 320 / 72 = 4.44, plus 0.5 gives 4.94,
				// which truncates to 4.
				h = (int) (dm.densityDpi / 72f + 0.5f);
				LogUtil.debug(LOG_TAG, TAG_ASSIST + "w=" + w + ",h=" + h);
				int colors[] = new int[w * h];
				Arrays.fill(colors, res.getColor(R.color.nfccard_bg_default));
				Bitmap b = Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
				spliter = new BitmapDrawable(b);
				// Bounds run from 3h to 4h: at h = 4 that is y 12 to 16, a strip h tall offset
				// downward.
				spliter.setBounds(0, h * 3, w, h * 4);
			}

			ret = spliter;
		} 
		else if (source.startsWith("icon_main")) {
			// 显示主程序图标
			LogUtil.debug(LOG_TAG, TAG_ASSIST + "getDrawable,icon_main");
			ret = res.getDrawable(R.drawable.icon);
			// Expects the source as icon_main,width,height; with fewer than three comma-separated
			// parts the index lookups below throw.
			String type[] = source.split(",");
			int x, y;
			float density = dm.densityDpi / 72f;
			// Sizes are scaled by densityDpi / 72 and rounded: a parsed 16 at 240 dpi gives 16 ×
			// 3.33 + 0.5 = 53.8, so 53 px.
			x = (int) ((density * NumberUtil.parseInt(type[1], 10, 16)) + 0.5f);
			y = (int) ((density * NumberUtil.parseInt(type[2], 10, 16)) + 0.5f);
			ret.setBounds(0, 0, x, y);
		}

		return ret;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		// Appends the app's version name where a version element closes; if the package lookup
		// fails, nothing is added. showData passes no tag handler to Html.fromHtml, so that call
		// never reaches here.
		if (!opening && "version".equals(tag)) {
			LogUtil.debug(LOG_TAG, TAG_ASSIST + "handleTag...");
			try {
				PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
				output.append(pi.versionName);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "onActivityResult");

		refreshStatus();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Raises the static flag on EditICNFCCard before this screen finishes.
		EditICNFCCard.isThisActCloseNeed = true;

		finish();
	}
	
	@Override
	public void onClick(View view) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_ic_read_show);

		LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onCreate");

		mContext = this;
		res = this.getResources();

		// Must run before showData below, which writes into boardTextView.
		initUI();
		
		String flag;
		// Compared with equals below, so the launching intent must supply this extra;
		// ShowCardRunnable passes "1".
		flag=getIntent().getStringExtra("flag");
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "flag="+flag);
		
		showString = getIntent().getStringExtra("showString");
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "showString="+showString);
		
		if(flag.equals("1"))
		{
			showData(showString);
		}
		else if(flag.equals("0"))
		{
			showData(null);
		}
		else
		{
			onBackPressed();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onKeyDown,keyCode=" + keyCode);
		boolean flag;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "into onResume");

		refreshStatus();
	}

	// ================private API======================
	private void copyData() {
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "copyData");
		CharSequence data = boardTextView.getText();
		// Copies only card data; hint text, tagged HINT, never goes on the clipboard.
		if (data != null && boardTextView.getTag() == BoardTag.DATA) {
			ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
			cm.setText(data);
			Toast toast = Toast.makeText(this, res.getString(R.string.msg_copied), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	private void initUI() {
		View decorView = getWindow().getDecorView();
		TextView myTextView = (TextView) decorView.findViewById(R.id.board);
		boardTextView = myTextView;

		// Installed before the flags below, because setMovementMethod itself turns focusable and
		// clickable back on.
		myTextView.setMovementMethod(LinkMovementMethod.getInstance());
		myTextView.setFocusable(false);
		myTextView.setClickable(false);
		myTextView.setLongClickable(false);
	}

	private void refreshStatus() {
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "refreshStatus");

		String msg = res.getString(R.string.tip_nfc_disabled);
		StringBuilder builder = new StringBuilder(res.getString(R.string.app_name));
		builder.append("  --  ").append(msg);
		setTitle(builder);

		// Since onResume follows onCreate, a hint shown there is redrawn here; text tagged DATA is
		// left as shown.
		if (boardTextView.getText() == null || boardTextView.getTag() == BoardTag.HINT) {
			showHint();
		}
	}

	private void showData(String dataString) {
		TextView tv = boardTextView;
		tv.setVisibility(View.VISIBLE);

		// Null and empty strings both fall back to the hint, which flag "0" relies on.
		if (dataString == null || dataString.length() == 0) {
			showHint();
		} else { // 显示卡数据
			int padding = res.getDimensionPixelSize(R.dimen.nfccard_pnl_margin);
			tv.setPadding(padding, padding, padding, padding);
			tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.nfccard_text_small));
			tv.setTextColor(res.getColor(R.color.nfccard_text_default));
			tv.setGravity(Gravity.NO_GRAVITY);
			tv.setTag(BoardTag.DATA);
			LogUtil.debug(LOG_TAG, TAG_ASSIST + "1111111");
			// Passes this activity as the ImageGetter, so img sources are resolved through
			// getDrawable.
			Spanned order = Html.fromHtml(dataString, EditICNFCCardShow.this, null);
			tv.setText(order);
			// Parses the HTML a second time just for logging, which calls getDrawable again; the
			// divider is reused from the field.
			LogUtil.debug(LOG_TAG, TAG_ASSIST + "showData，Thml.from.data="+Html.fromHtml(dataString, EditICNFCCardShow.this, null));
			
			
			LogUtil.debug(LOG_TAG, TAG_ASSIST + "showData-out");
		}

	}

	private void showHint() {
		LogUtil.debug(LOG_TAG, TAG_ASSIST + "showHint");
		TextView tv = boardTextView;

		// Parsed without an ImageGetter, so the hint string cannot show images through
		// getDrawable.
		String str = res.getString(R.string.msg_nfcdisabled);
		int padding = res.getDimensionPixelSize(R.dimen.nfccard_text_middle);
		tv.setPadding(padding, padding, padding, padding);
		tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.nfccard_text_middle));
		tv.setTextColor(res.getColor(R.color.nfccard_text_tip));
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTag(BoardTag.HINT);

		tv.setText(Html.fromHtml(str));
	}

}
