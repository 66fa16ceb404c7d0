package daldenex.android.lib.image;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.a.n;
import com.a.a.a.r;
import com.a.a.q;
import com.a.a.t;

public class VolleyManager {
	public static final String TAG = VolleyManager.class.getSimpleName();

	private static VolleyManager instance;
	private Context context;
	private t requestQueue;
	private n imageLoader;

	/**
	 * Both fields are filled through their lazy getters. requestQueue must be set before
	 * getImageLoader runs.
	 */
	private VolleyManager(Context context) {
		this.context = context;
		requestQueue = getRequestQueue();
		imageLoader = getImageLoader();
	}

	/**
	 * The first caller's context is kept for the life of the instance; later contexts are ignored.
	 */
	public static synchronized VolleyManager getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyManager(context);
		}
		return instance;
	}

	public t getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = r.a(context);
		}
		return requestQueue;
	}

	public void addToRequestQueue(q req, String tag) {
		// An empty or null tag falls back to TAG.
		req.a(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().a(req);
	}

	public n getImageLoader() {
		// Ensures requestQueue is non-null before the loader is built around it.
		getRequestQueue();
		if (imageLoader == null) {
			imageLoader = new n(requestQueue, new BitmapLruCache());
		}
		return imageLoader;
	}
}
