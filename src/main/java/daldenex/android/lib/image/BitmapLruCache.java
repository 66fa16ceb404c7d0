package daldenex.android.lib.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

//lru cache with limitation in size of total bitmap
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageCache {

	public BitmapLruCache() {
		this(defaultCacheSize());
	}

	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	/**
	 * Result is in kilobytes. For example, a 64 MB max heap gives 65536 KB / 8 = 8192 KB.
	 */
	public static int defaultCacheSize() {
		long maxMemory = Runtime.getRuntime().maxMemory();

		// Use 1/8th of the available memory for this memory cache.
		int cacheSize = (int) (maxMemory / 1024) / 8; // 1/8th

		return cacheSize;
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return sizeOfBitmap(key, bitmap);
	}

	/**
	 * Must stay in kilobytes to match defaultCacheSize. Integer division makes bitmaps under 1024
	 * bytes count as 0.
	 */
	protected int sizeOfBitmap(String key, Bitmap bitmap) {
		// The cache size will be measured in kilobytes rather than
		// number of items
		return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
