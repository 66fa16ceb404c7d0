/*
 * Turns an Android bitmap into the one-byte-per-pixel greyscale array that the ZXing decoder
 * reads, computing every value once in the constructor. The array holds rows one after another,
 * width bytes each; getMatrix returns that array itself and getRow copies one row out of it.
 */
package com.fenletro.app.zxing.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class BitmapLuminanceSource extends LuminanceSource {
	private final byte[] luminances;

	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap.getWidth(), bitmap.getHeight());

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		luminances = new byte[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				int pixel = pixels[offset + x];
				int r = (pixel >> 16) & 0xff;
				int g2 = (pixel >> 8) & 0xff;
				int b = pixel & 0xff;
				// Grey pixels keep their value, others use (r + 2g + b) / 4
				if (r == g2 && g2 == b) {
					luminances[offset + x] = (byte) r;
				} else {
					// Example: r=100, g=200, b=40 gives (100+400+400... no, (100+200+200+40)>>2 =
					// 135; the largest sum is 1020, so the shift keeps the result within 0 to 255.
					luminances[offset + x] = (byte) ((r + g2 + g2 + b) >> 2);
				}
			}
		}
	}

	@Override
	public byte[] getMatrix() {
		return luminances;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException(
					"Requested row is outside the image: " + y);
		}
		int width = getWidth();
		// A null or too short buffer is replaced by a new one, while a longer buffer is reused and
		// its bytes past width are left unchanged.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		System.arraycopy(luminances, y * width, row, 0, width);
		return row;
	}
}
