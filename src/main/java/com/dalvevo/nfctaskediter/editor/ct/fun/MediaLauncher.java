package com.dalvevo.nfctaskediter.editor.ct.fun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import daldenex.android.lib.log.LogUtil;

/**
 * Opens a saved media file or web page in the app that handles it. The context may be a
 * Service, so every intent carries FLAG_ACTIVITY_NEW_TASK.
 */
public class MediaLauncher {

	private static final String logTag = "[" + MediaLauncher.class.getSimpleName() + "]";

	public static void openPhoto(Context context, String path) {
		openFile(context, path, "image/*");
	}

	public static void openMusic(Context context, String path) {
		openFile(context, path, "audio/*");
	}

	public static void openAudio(Context context, String path) {
		openFile(context, path, "audio/*");
	}

	public static void openVideo(Context context, String path) {
		openFile(context, path, "video/*");
	}

	public static void openWebPage(Context context, String url) {
		LogUtil.debug("tasklog/nfc", logTag + "openWebPage,url=" + url);
		if (Uri.parse(url).getScheme() == null) {
			url = "http://" + url;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static void openFile(Context context, String path, String type) {
		LogUtil.debug("tasklog/nfc", logTag + "openFile,path=" + path + ",type=" + type);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.fromFile makes a file URI from the path, and the type lets the system pick a viewer
		// for that kind of media.
		intent.setDataAndType(Uri.fromFile(new File(path)), type);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
