/*
 * Runs barcode decoding on its own looper thread. The constructor builds the decoder hints, run()
 * creates a DecodeHandler on this thread's looper, and other threads get that handler through
 * getHandler, which blocks until run() has created it. When no formats are given, the hints list
 * the one-dimensional, QR and Data Matrix groups together.
 */
package com.fenletro.app.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.dalvevo.nfcshareport.main.ZxingCapActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

	private final ZxingCapActivity activity;
	private final Hashtable hints;
	private Handler handler;
	private final CountDownLatch handlerLatch;

	DecodeThread(ZxingCapActivity activity, Vector decodeFormats,
			String characterSet, ResultPointCallback resultPointCallback) {
		this.activity = activity;
		handlerLatch = new CountDownLatch(1);
		hints = new Hashtable(3);
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector();
			decodeFormats.addAll(DecodeFormats.OneDFormats);
			decodeFormats.addAll(DecodeFormats.QrFormats);
			decodeFormats.addAll(DecodeFormats.DataMatrixFormats);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		// Hashtable rejects null values, so the character set is only added when given, and
		// resultPointCallback must not be null.
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}

	// Waits until run() has created the handler on this thread's looper
	Handler getHandler() {
		try {
			handlerLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity, hints);
		// The latch opens only after the field is set, so a waiting getHandler sees the new
		// handler.
		handlerLatch.countDown();
		Looper.loop();
	}

}
