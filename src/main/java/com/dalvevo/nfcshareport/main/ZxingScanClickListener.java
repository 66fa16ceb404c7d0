/*
 * Click handler that opens ZxingCapActivity for a result with request code 1; the outcome returns
 * to WebsiteActivity's onActivityResult under that code.
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

class ZxingScanClickListener implements View.OnClickListener {

	final WebsiteActivity activity;

	ZxingScanClickListener(WebsiteActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent openCameraIntent = new Intent();
		openCameraIntent.setClass(activity, ZxingCapActivity.class);
		// setFlags replaces any flags already set instead of adding to them.
		openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// 先启动摄像头界面，再接收返回的结果
		activity.startActivityForResult(openCameraIntent, 1);
	}

}
