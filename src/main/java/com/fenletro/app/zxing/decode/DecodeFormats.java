/*
 * Holds fixed groups of ZXing barcode formats that are built once in static blocks: product
 * formats, one-dimensional formats, QR and Data Matrix. The one-dimensional group copies the
 * product group and adds four more formats, so the product block has to stay above it in source
 * order.
 */
package com.fenletro.app.zxing.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;
import java.util.regex.Pattern;

final class DecodeFormats {

	private static final Pattern COMMA_PATTERN = Pattern.compile(",");

	static final Vector ProductFormats;
	static {
		ProductFormats = new Vector(5);
		ProductFormats.add(BarcodeFormat.UPC_A);
		ProductFormats.add(BarcodeFormat.UPC_E);
		ProductFormats.add(BarcodeFormat.EAN_13);
		ProductFormats.add(BarcodeFormat.EAN_8);
		ProductFormats.add(BarcodeFormat.RSS_14);
	}

	static final Vector OneDFormats;
	static {
		// The capacity is the product group's size plus the four formats added below.
		OneDFormats = new Vector(ProductFormats.size() + 4);
		OneDFormats.addAll(ProductFormats);
		OneDFormats.add(BarcodeFormat.CODE_39);
		OneDFormats.add(BarcodeFormat.CODE_93);
		OneDFormats.add(BarcodeFormat.CODE_128);
		OneDFormats.add(BarcodeFormat.ITF);
	}

	static final Vector QrFormats;
	static {
		QrFormats = new Vector(1);
		QrFormats.add(BarcodeFormat.QR_CODE);
	}

	static final Vector DataMatrixFormats;
	static {
		DataMatrixFormats = new Vector(1);
		DataMatrixFormats.add(BarcodeFormat.DATA_MATRIX);
	}
}
