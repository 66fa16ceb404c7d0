/*
 * Saves the picture chosen for the lock background. It loads the bitmap at activity.originalUri,
 * halves both sides, writes it as EditLkBgSet under AppConfig.prefix, records that file path in
 * AppConfig.baseDir and hands the path to saveBgInfo.
 */
package com.dalvevo.nfctaskediter.lock;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ImageFileUtil;

import daldenex.android.lib.log.LogUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class BgSaveRunnable implements Runnable {
    final EditLkBgSetActivity activity;

    BgSaveRunnable(EditLkBgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without a target folder nothing is loaded or saved.
        if (AppConfig.prefix == null) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        try {
            Bitmap bitmapForm = MediaStore.Images.Media.getBitmap(resolver, activity.originalUri);
            if (bitmapForm != null) {
                // Integer division halves each side, e.g. 1080×1920 becomes 540×960, and an odd
                // size such as 1081 rounds down to 540.
                Bitmap zoomBitmap = ImageFileUtil.scaleBitmap(bitmapForm, bitmapForm.getWidth() / 2,
                        bitmapForm.getHeight() / 2);
                ImageFileUtil.savePhotoToSdCard(zoomBitmap, AppConfig.prefix, "EditLkBgSet");
                AppConfig.baseDir = AppConfig.prefix + "/EditLkBgSet.png";
                LogUtil.debug("appdev/nfc", EditLkBgSetActivity.TAG_ASSIST + "save,MyConstant.LOCK_PSWD_BG_SAVE_PATH=" + AppConfig.baseDir);
                activity.sp.edit().clear().commit();     // 每次都清除数据库
                activity.saveBgInfo(AppConfig.baseDir);
                bitmapForm.recycle();
            }
        } catch (FileNotFoundException throwable) {
            throwable.printStackTrace();
        } catch (IOException throwable) {
            throwable.printStackTrace();
        }
    }
}
