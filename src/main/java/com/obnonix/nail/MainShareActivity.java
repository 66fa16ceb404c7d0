/*
 * Screen with four share functions. Each one is an ImgBtnView tile with an icon, two text lines
 * from string resources, a pressed-state background and its own click listener, and there is also
 * a back image. initUI looks up and wires all these views, and onCreate calls it right after
 * setting the layout. The other lifecycle methods only log.
 */
package com.obnonix.nail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.ui.ImgBtnView;

import daldenex.android.lib.log.LogUtil;

public class MainShareActivity extends Activity {

	private static final String TAG_ASSIST = "[" + MainShareActivity.class.getSimpleName() + "]";
	Context mContext;
	private TextView mTextView1;
	private ImgBtnView mLibImgBtnView1;
	private ImgBtnView mLibImgBtnView2;
	private ImgBtnView mLibImgBtnView3;
	private ImgBtnView mLibImgBtnView4;
	private ImageView mBackImageView;

	/**
	 * Every findViewById here depends on activity_share_main having been set first; looked up
	 * earlier, they would return null.
	 */
	private void initUI() {
		mTextView1 = (TextView) findViewById(R.id.asm_view01);
		mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.asm_view1);
		mLibImgBtnView1.setImageResource(R.drawable.ic_share_card);
		// Each tile takes a two-element text array from the matching share_fun_name pair, for
		// example share_fun_name11 and share_fun_name12 for the first tile.
		mLibImgBtnView1
				.setText(new String[] { getString(R.string.share_fun_name11),
						getString(R.string.share_fun_name12) });
		// All four tiles use the same selector_edit_item background.
		mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(
				R.drawable.selector_edit_item));
		mLibImgBtnView1
				.setOnClickListener(new VcardChooseClickListener(MainShareActivity.this));

		mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.asm_view2);
		mLibImgBtnView2.setImageResource(R.drawable.ic_share_url);
		mLibImgBtnView2
				.setText(new String[] { getString(R.string.share_fun_name21),
						getString(R.string.share_fun_name22) });
		mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(
				R.drawable.selector_edit_item));
		mLibImgBtnView2
				.setOnClickListener(new WebsiteClickListener(MainShareActivity.this));

		mLibImgBtnView3 = (ImgBtnView) findViewById(R.id.asm_view3);
		mLibImgBtnView3.setImageResource(R.drawable.ic_share_msg);
		mLibImgBtnView3
				.setText(new String[] { getString(R.string.share_fun_name31),
						getString(R.string.share_fun_name32) });
		mLibImgBtnView3.setLayoutBackgroud(getResources().getDrawable(
				R.drawable.selector_edit_item));
		mLibImgBtnView3
				.setOnClickListener(new SmsChooseClickListener(MainShareActivity.this));

		mLibImgBtnView4 = (ImgBtnView) findViewById(R.id.asm_view4);
		mLibImgBtnView4.setImageResource(R.drawable.ic_icinfo);
		mLibImgBtnView4
				.setText(new String[] { getString(R.string.share_fun_name41),
						getString(R.string.share_fun_name42) });
		mLibImgBtnView4.setLayoutBackgroud(getResources().getDrawable(
				R.drawable.selector_edit_item));
		mLibImgBtnView4
				.setOnClickListener(new HistoryClickListener(MainShareActivity.this));

		// The back image runs BackClickListener, which is separate from the system back key
		// handled in onBackPressed.
		mBackImageView = (ImageView) findViewById(R.id.asm_iv_back);
		mBackImageView
				.setOnClickListener(new BackClickListener(MainShareActivity.this));

	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_main);
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;
		// The edit_from extra is only logged and does not change which tiles appear. When the
		// starting intent carries no such extra, null is logged.
		String from_str = getIntent().getStringExtra("edit_from");
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "edit_str_rfom=" + from_str);
		initUI();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("nfcdev/nfc", TAG_ASSIST + "into onResume");
	}
}
