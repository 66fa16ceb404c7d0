/*
 * Bitmap and external-storage helpers: scaling a bitmap to an exact size, finding the external
 * storage root, writing a bitmap as PNG into a directory, deleting files by base name, and
 * creating directories. The save, delete and directory methods first call isSdCardMounted and do
 * nothing when the state is not MEDIA_MOUNTED. All paths are plain strings from the caller.
 */
package com.dalvevo.nfctaskediter.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import daldenex.android.lib.log.LogUtil;

public final class ImageFileUtil {
	private static final String TAG = "[" + ImageFileUtil.class.getSimpleName()
			+ "]";

	/**
	 * Scales each axis separately, so the aspect ratio is not kept: a 200x100 bitmap with w=50 and
	 * h=50 gets factors 0.25 and 0.5. The final true turns on filtering for smoother results.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
		// 计算缩放比例
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scaleW = (float) w / width;
		float scaleH = (float) h / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleW, scaleH);
		// 得到新的图片
		Bitmap newbm = Bitmap
				.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		return newbm;
	}

	/**
	 * 获取SD卡路径
	 */
	public static String getSdCardPath() {
		// Returns the external storage root only when its state is MEDIA_MOUNTED; any exception in
		// the try leads to the null return below.
		boolean exist = false;
		File sdDir = null;
		try {
			exist = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (exist)
				sdDir = Environment.getExternalStorageDirectory();
			LogUtil.debug("devlog/nfc", TAG + "SD\u5361\u8def\u5f84=" + sdDir.toString());
			return sdDir.toString();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 将图片按照某个路径保存
	 * 
	 * @param photoBitmap
	 */
	public static void savePhotoToSdCard(Bitmap photoBitmap, String path,
			String photoName) {
		// The name always gets ".png" added, so photoName should come without an extension, and an
		// existing file with that name is replaced because FileOutputStream truncates it. If
		// opening or writing fails, the partial file is deleted, and the finally block closes the
		// stream on every path.
		FileOutputStream fileOutputStream = null;
		LogUtil.debug("devlog/nfc", TAG + ",savePhotoToSDCard into" + ",path="
				+ path + ",photoName=" + photoName);
		if (isSdCardMounted()) {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();// 创建照片的存储目录
			}
			File photoFile = new File(path, photoName + ".png"); // 在指定的文件夹中创建文件
			try {
				fileOutputStream = new FileOutputStream(photoFile);
				if (photoBitmap != null) {
					if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,
							fileOutputStream)) {

						// Flushes only after compress reports success.
						fileOutputStream.flush();
						LogUtil.debug("devlog/nfc", TAG
								+ ",savePhotoToSDCard succuss,path="
								+ photoFile.getAbsolutePath());
					}
				}
			} catch (FileNotFoundException e) {
				photoFile.delete();
				e.printStackTrace();
			} catch (IOException e) {
				photoFile.delete();
				e.printStackTrace();
			} finally {
				try {
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Compares the text before the first dot of each file name with fileName, so "abc" deletes
	 * both abc.png and abc.jpg. Nothing happens unless the path is an existing directory.
	 */
	public static void deletePhotoFile(String path, String fileName) {
		LogUtil.debug("devlog/nfc", TAG + ",deletePhotoAtPathAndName into"
				+ ",path=" + path + ",fileName=" + fileName);
		if (isSdCardMounted()) {
			if (new File(path).isDirectory()) {
				LogUtil.debug("devlog/nfc", TAG + "isPathExists true");
				final File dirs = new File(path);
				final File[] fr = dirs.listFiles();
				for (int i = 0; i < fr.length; i++) {
					final String gymPicId = fr[i].getName().split("\\.")[0];// 图片的id去掉后缀
					if (gymPicId.equals(fileName)) {
						fr[i].delete();
					}
				}

			} else {
				LogUtil.debug("devlog/nfc", TAG + "isPathExists false");
			}
		}
	}

	/**
	 * Returns true only when the directory did not exist and mkdirs was called, so true means
	 * creation was attempted, not confirmed. An existing directory or unmounted storage gives
	 * false.
	 */
	public static boolean ensureDirectory(String path) {
		boolean res = false;
		if (isSdCardMounted()) {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
				res = true;
			}
		}
		return res;
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
