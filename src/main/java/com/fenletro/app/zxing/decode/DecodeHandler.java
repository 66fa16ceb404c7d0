/*
 * DECODE messages carry the frame in obj and its width and height in arg1 and arg2, as
 * PreviewCallback sends them; QUIT stops this thread's looper. Each frame produces exactly one
 * reply to the activity's handler. The reply is either DECODE_SUCCEEDED with the result and a
 * thumbnail, or DECODE_FAILED, which is what makes CaptureActivityHandler request the next frame.
 */
package com.fenletro.app.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvevo.nfcshareport.main.ZxingCapActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

/**
 * Runs on the decode thread: decodes one preview frame (NV21, luminance plane first) with the
 * hints and replies to the activity's handler.
 */
final class DecodeHandler extends Handler {

	static final String BARCODE_BITMAP = "barcode_bitmap";

	private final ZxingCapActivity activity;
	private final MultiFormatReader multiFormatReader;

	DecodeHandler(ZxingCapActivity activity, Hashtable hints) {
		this.activity = activity;
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case CaptureActivityHandler.DECODE:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case CaptureActivityHandler.QUIT:
			Looper.myLooper().quit();
			break;
		default:
			break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		// The crop is the whole frame (left 0, top 0, full width and height) and is not mirrored,
		// so only the leading width*height luminance bytes are read.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width,
				height, false);
		Result rawResult = null;
		try {
			rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// nothing found in this frame
		} finally {
			// Reset after every attempt, whether a code was found or not, so state from this frame
			// does not carry into the next.
			multiFormatReader.reset();
		}
		if (rawResult != null) {
			Message message = Message.obtain(activity.getHandler(), CaptureActivityHandler.DECODE_SUCCEEDED, rawResult);
			Bundle bundle = new Bundle();
			// The thumbnail is taken from the same source, so it matches the frame the result came
			// from.
			bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
					source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message.obtain(activity.getHandler(), CaptureActivityHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
