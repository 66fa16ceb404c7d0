/*
 * Lets the user switch the memo feature on or off by choosing from a string-array resource shown
 * in a popup list. onCreate opens the preferences file shared with EditMMAddActivity, then initUI
 * reads "switch_open" to preselect an entry. Popup item and dismiss listeners receive the activity
 * and may update the package-visible selection fields. The yes button applies the choice through
 * startOrStopMemorary, shows an icon-only toast, and posts the back runnable after 2 s.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.dalvevo.nfctaskediter.edit.NoteBookActivity;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSpinnerAdapter;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.util.ArrayList;

/**
 * 备忘录开关设置界面
 */

public class EditMMOCSetActivity extends Activity implements View.OnClickListener {

	private Context mContext = null;

	private SharedPreferences sp;
	static final String TAG_ASSIST = "[" + EditMMOCSetActivity.class.getSimpleName() + "]";

	private LinearLayout spinnerlayout;
	ArrayList<String> list;

	/**
	 * strEditCT holds the shown entry's text, and intEditCT holds the choice (1 = open, 0 =
	 * close). The yes button checks strEditCT for null and branches on intEditCT.
	 */
	String strEditCT = null;
	/**
	 * Starts at 1; loadSpinner_new lowers it to 0 only when the saved switch is 0.
	 */
	int intEditCT = 1;

	/**
	 * Replaced by a new window on every showWindow call.
	 */
	PopupWindow popupWindow;
	private ContextualSpinnerAdapter adapter;

	// 直接定义
	private Button mButton1;
	private Button mButton2;

	private TextView mSpinnerTextView = null;

	private Handler m_handler = new Handler();
	private Runnable runnable = new EditMMOCSetBackRunnable(this);

	private void initUI()
	{
		initYesNoButton();
		loadSpinner_new();
	}

	// / Yes:打开，No:取消
	private void initYesNoButton() {

		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);

		mButton1.setOnClickListener(this);
		mButton2.setOnClickListener(this);

	}

	private void loadSpinner_new() {

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into loadSpinner_new");

		int switch_open = 0;

		mSpinnerTextView = (TextView) findViewById(R.id.desl_01_tv_spinner);
		spinnerlayout = (LinearLayout) findViewById(R.id.desl_01_ll_spinnerid);

		list = new ArrayList<String>();

		// getItem(switch_open) below reads index 0 or 1, so this array needs at least two entries.
		String[] s = getResources().getStringArray(R.array.sl_oc);

		for (int i = 0; i < s.length; i++) {
			list.add(s[i]);
		}

		adapter = new ContextualSpinnerAdapter(EditMMOCSetActivity.this, list);

		// 已关闭时选第0项，否则选第1项
		try{
			// Defaults to 1 when the key is absent. Any non-zero value becomes 1, so a stored 5
			// selects entry 1. An exception, such as the ClassCastException getInt throws for a
			// non-int value, also selects entry 1.
			switch_open = sp.getInt("switch_open", 1);

			if (switch_open == 0)
			{
				intEditCT = 0;
			}
			else
			{
				switch_open = 1;
			}

		} catch (Exception e) {
			switch_open = 1;
		}

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "aa=" + switch_open);
		// The saved switch value is the entry index: 0 shows the first entry, and 1 shows the
		// second.
		mSpinnerTextView.setText((CharSequence) adapter.getItem(switch_open));
		strEditCT = adapter.getItem(switch_open).toString();

		mSpinnerTextView.setOnClickListener(EditMMOCSetActivity.this);

	}

	/**
	 * Stores both keys in one commit, which writes synchronously.
	 */
	private void saveMMInfo(String strUid, int on)
	{
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("uid", strUid);
		editor.putInt("switch_open", on);
		editor.commit();
	}

	/**
	 * Both branches clear every key in the preferences file before writing the uid and the switch
	 * value back. Only the open branch also clears the QS database for AppConfig.key. The close
	 * path's write errors are logged rather than thrown.
	 */
	private void startOrStopMemorary(boolean bOpen)
	{
		if (bOpen) {
			DBWriteHelper.clearQsDb(AppConfig.key);
			sp.edit().clear().commit();
			saveMMInfo(AppConfig.key, 1);

		} else {
			try {

				sp.edit().clear().commit();
				saveMMInfo(AppConfig.key, 0);
			} catch (Exception e2) {
				LogUtil.warn("daldenex/nfc", TAG_ASSIST + "e2+" + e2);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 finishes on both RESULT_OK and RESULT_CANCELED. Any other result code,
		// and any other request code, leaves the screen open.
		switch (requestCode)
		{
			case 1:
			{
				if (resultCode == Activity.RESULT_OK) {

					LogUtil.warn("daldenex/nfc", TAG_ASSIST + "subActivity OK,start SLLauncherService......");

					finish();

					return;
				}

				if (resultCode == Activity.RESULT_CANCELED) {

					LogUtil.warn("daldenex/nfc", TAG_ASSIST + "subActivity cancel,not start SLLauncherService...");

					finish();

					return;
				}
			}
			break;

			default:
				break;
		}

	}

	/**
	 * Builds a fresh popup each time, as wide as the anchor layout and sized to its content.
	 * Focusable plus outside-touchable with a background drawable lets a touch outside close it.
	 * The dismiss listener gets the anchor and the item listener gets the text view to update.
	 */
	public void showWindow(final ContextualSpinnerAdapter adapter2, View parent, final TextView mTextView) {

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into showWindow");

		View view = LayoutInflater.from(this).inflate(R.layout.custom_spinner_drop, null);
		// 自定义下拉列表
		final ListView listView = (ListView) view.findViewById(R.id.listView);
		listView.setAdapter(adapter2);
		popupWindow = new PopupWindow(parent);
		popupWindow.setWidth(parent.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		Drawable drawable = getResources().getDrawable(R.drawable.ic_preference_normal);
		popupWindow.setBackgroundDrawable(drawable);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(view);
		// 以下拉的方式显示
		popupWindow.showAsDropDown(parent, 0, 5);
		// 监听窗口关闭事件
		popupWindow.setOnDismissListener(new OCSetPopupDismissListener(this ,parent));
		// 设置监听
		listView.setOnItemClickListener(new OCSetItemClickListener(this ,mTextView));

	}

	@Override
	public void onBackPressed() {

		// do something on back.
		try
		{
			// Sets a static flag on NoteBookActivity before finishing, for that class to read
			// later.
			NoteBookActivity.isThisActCloseNeed = true;
			finish();
		}
		catch (Exception e)
		{

		}
	}

	@Override
	public void onClick(View v) {

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onClick");
		switch (v.getId()) {

		case R.id.yes: {

			// The toast carries only an icon: error when the key or selection text is null,
			// success otherwise.
			Toast toast = new Toast(mContext);
			toast.setGravity(Gravity.CENTER, 0, 0);

			ImageView imageView = new ImageView(mContext);
			LinearLayout toastView = new LinearLayout(mContext);

			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "MyConstant.UIDString=" + AppConfig.key
					+ ",intEditCT=" + intEditCT + ",strEditCT=" + strEditCT);
			if (AppConfig.key == null || strEditCT == null) {
				imageView.setImageResource(R.drawable.ic_error);
			} else {
				LogUtil.debug("daldenex/nfc", TAG_ASSIST + "Good,intEditCT=" + intEditCT + ",strEditCT="
						+ strEditCT);

				// 1 turns the feature on and clears the QS database; any other value turns it off.
				if (intEditCT == 1) {
					startOrStopMemorary(true);
				} else {
					LogUtil.warn("daldenex/nfc", TAG_ASSIST + "close, intEditCT=" + intEditCT);
					startOrStopMemorary(false);
				}

				imageView.setImageResource(R.drawable.ic_success);
			}

			toastView.addView(imageView);
			toast.setView(toastView);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();

			// Posted whether or not the choice was applied, so the back runnable runs 2000 ms
			// after either icon.
			m_handler.postDelayed(runnable, 2000L);

		}
			break;

		case R.id.no:

		{

			onBackPressed();

		}

			break;

		case R.id.desl_01_tv_spinner: {

			// The pull-down background is set only when entries exist; the popup is shown either
			// way.
			if (list.size() > 0) {

				spinnerlayout.setBackgroundResource(R.drawable.select_pull_down);

			}

			showWindow(adapter, spinnerlayout, mSpinnerTextView);

		}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_mm_oc);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		String lk_str_rfom = this.getIntent().getStringExtra("lk_from");

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "lk_str_rfom=" + lk_str_rfom);

		// 导入保存的UID字符串

		sp = mContext.getSharedPreferences(AppConfig.key + "EditMMOCSetActivityUidSave",
				Context.MODE_PRIVATE);
		
		// Runs after sp is assigned because loadSpinner_new reads it; a null sp would hit the
		// catch there and select entry 1.
		initUI();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bresult = false;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {
			onBackPressed();
			bresult = true;
		}
			break;

		default: {

			bresult = super.onKeyDown(keyCode, event);
		}
			break;

		}
		return bresult;
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onResume");
	}

}
