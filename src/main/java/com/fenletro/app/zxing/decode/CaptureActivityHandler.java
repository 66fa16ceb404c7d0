/*
 * Works with DecodeHandler through shared message codes. The constructor starts the decode thread
 * and the preview and asks for a first frame. Each DECODE_FAILED asks for one more, so frames flow
 * one at a time. The loop ends when DECODE_SUCCEEDED arrives or quit is called.
 */
package com.fenletro.app.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalvevo.nfcshareport.main.ZxingCapActivity;
import com.fenletro.app.zxing.camera.CameraManager;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Runs on the scan screen's thread: starts the preview, feeds preview frames to the decode thread
 * and hands a decoded result to the activity.
 */
public final class CaptureActivityHandler extends Handler {

	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;
	static final int QUIT = 4;

	private final ZxingCapActivity activity;
	final DecodeThread decodeThread;
	/**
	 * False after a success or after quit, so a late DECODE_FAILED asks for no further frames.
	 */
	private boolean running;

	public CaptureActivityHandler(ZxingCapActivity activity, Vector decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet, activity.getViewfinderView());
		decodeThread.start();
		running = true;
		CameraManager.get().startPreview();
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case DECODE_SUCCEEDED:
			running = false;
			Bundle bundle = message.getData();
			// The thumbnail DecodeHandler attached under BARCODE_BITMAP, passed on with the
			// result.
			Bitmap barcode = (bundle == null) ? null : (Bitmap) bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
			activity.handleDecode((Result) message.obj, barcode);
			break;
		case DECODE_FAILED:
			// Nothing found in this frame: ask for the next one.
			if (running) {
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
			}
			break;
		default:
			break;
		}
	}

	public void quit() {
		running = false;
		CameraManager.get().stopPreview();
		// QUIT stops the decode thread's looper, and join waits for that thread to end. Only then
		// are pending replies removed, so none sent before it exited get handled.
		Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
		}
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
