/*
 * Replaces the alert screen's background with the image file at screen.imgString and hides the
 * logo. If the file cannot be decoded, the screen is left unchanged.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dalvevo.nfctaskediter.util.ImageFileUtil;

import daldenex.android.lib.log.LogUtil;

class ImageUpdateRunnable implements Runnable {
	final AlarmAlertFullScreen screen;

	ImageUpdateRunnable(AlarmAlertFullScreen a) {
		screen = a;
	}

	@Override
	public void run() {

		/**
		 * Uses the image file, scaled to half size, as the screen background
		 */
		LogUtil.info("appdev/nfc", AlarmAlertFullScreen.TAG_ASSIST + "updateImgRunnable into，imgString=" + screen.imgString);

		Bitmap bitmap = BitmapFactory.decodeFile(screen.imgString);
		if (bitmap != null) {
			// Integer division halves each side, so a 1080x1921 image is scaled to 540x960.
			Bitmap bitmap2 = ImageFileUtil.scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			BitmapDrawable bmpDraw = new BitmapDrawable(screen.mContext.getResources(), bitmap2);

			screen.mImageViewLogo.setVisibility(View.INVISIBLE);
			screen.ll.setBackgroundDrawable(bmpDraw);

			bitmap.recycle();
		}
	}

}
