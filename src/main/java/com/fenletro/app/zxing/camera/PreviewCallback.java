/*
 * Built by CameraManager.requestPreviewFrame for a single frame. It sends the bytes, with the
 * width and height read at preview start, as one message; with a null handler the frame is
 * dropped.
 */
package com.fenletro.app.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Passes one preview frame to the handler given to CameraManager.requestPreviewFrame.
 */
final class PreviewCallback implements Camera.PreviewCallback {

	private final Handler handler;
	private final int what;
	private final Camera.Size size;

	PreviewCallback(Handler handler, int what, Camera.Size size) {
		this.handler = handler;
		this.what = what;
		this.size = size;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (handler != null) {
			handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
		}
	}
}
