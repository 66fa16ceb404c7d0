package daldenex.android.lib;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows an image through the Universal Image Loader; a uri without its scheme gets it put in front.
 */
public class ImageUtil {

	public static void displayImage(Scheme scheme, String uri, ImageView view, DisplayImageOptions options) {
		displayImage(scheme, uri, view, options, null);
	}

	public static void displayImage(Scheme scheme, String uri, ImageView view, DisplayImageOptions options,
			ImageLoadingListener listener) {
		String full = Scheme.ofUri(uri) == scheme ? uri : scheme.wrap(uri);
		ImageLoader.getInstance().displayImage(full, view, options, listener);
	}
}
