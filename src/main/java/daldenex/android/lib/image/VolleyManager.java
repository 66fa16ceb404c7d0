/*
 * Process-wide singleton that lazily builds one request queue and one image loader backed by
 * BitmapLruCache; the context from the first getInstance call is kept for all later use.
 */
package daldenex.android.lib.image;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyManager {
	public static final String TAG = VolleyManager.class.getSimpleName();

	private static VolleyManager instance;
	private Context context;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;

	private VolleyManager(Context context) {
		this.context = context;
		requestQueue = getRequestQueue();
		imageLoader = getImageLoader();
	}

	public static synchronized VolleyManager getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyManager(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
		return requestQueue;
	}

	public void addToRequestQueue(Request req, String tag) {
		// A null or empty tag falls back to the class's simple name, so such requests share one
		// tag.
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	public ImageLoader getImageLoader() {
		getRequestQueue();
		if (imageLoader == null) {
			// The default cache size is maxMemory/1024/8 kilobytes, e.g. a 256 MB heap gives 32768
			// KB.
			imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
		}
		return imageLoader;
	}
}
