package com.obnonix.nail;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Every callback is empty, so no loading event for the English banner is acted on.
 */
final class EngBannerLoadingListener implements com.b.a.b.f.a_2{

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void a(String imageUri, View view, com.b.a.b.a.b failReason) {
	}

	@Override
	public void b(String imageUri, View view) {
	}

}
