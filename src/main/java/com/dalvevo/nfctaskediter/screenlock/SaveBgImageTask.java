/*
 * Loads the image at the activity's originalUri, halves its width and height, and writes it under
 * AppConfig.prefix as EditSLBgSet. It then records that path in the shared AppConfig.tempDir and
 * replaces the activity's stored preferences with it through saveBgInfo. originalUri must be set
 * before run is called, and a failed load is only logged, leaving the preferences unchanged.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ImageFileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

import daldenex.android.lib.log.LogUtil;

class SaveBgImageTask implements Runnable {
	final EditSLBgSetActivity activity;

	SaveBgImageTask(EditSLBgSetActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		// Without a storage prefix there is nowhere to save, so nothing is loaded or changed.
		if (AppConfig.prefix == null) {
			return;
		}
		ContentResolver contentResolver = activity.getContentResolver();
		Bitmap originalBitmap;
		try {
			originalBitmap = MediaStore.Images.Media.getBitmap(contentResolver,
					activity.originalUri);
			if (null != originalBitmap) {
				// Example: a 1080x1920 image becomes 540x960; integer division drops the last
				// pixel of an odd size.
				Bitmap bitmap = ImageFileUtil.scaleBitmap(originalBitmap,
						originalBitmap.getWidth() / 2,
						originalBitmap.getHeight() / 2);
				// 缩小到一半大小
				ImageFileUtil.savePhotoToSdCard(bitmap, AppConfig.prefix,
						"EditSLBgSet");
				AppConfig.tempDir = AppConfig.prefix + "/EditSLBgSet.png";
				LogUtil.debug(
						"appdev/nfc",
						EditSLBgSetActivity.TAG_ASSIST
								+ "save,MyConstant.SCREEN_LOCK_PSWD_BG_SAVE_PATH="
								+ AppConfig.tempDir);
				// The clear comes first, so the new path is the only record left in sp.
				activity.sp.edit().clear().commit();// 清除保存的旧记录
				activity.saveBgInfo(AppConfig.tempDir);
				originalBitmap.recycle();// 释放资源
			}
		} catch (FileNotFoundException e) {
			LogUtil.error("appdev/nfc", EditSLBgSetActivity.TAG_ASSIST
					+ "error 1!");
			e.printStackTrace();
		} catch (IOException e) {
			LogUtil.error("appdev/nfc", EditSLBgSetActivity.TAG_ASSIST
					+ "error 2!");
			e.printStackTrace();
		}
	}
}
