package daldenex.android.lib;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

/** The image loader's uri schemes, as ImageUtil takes them. */
public class UriScheme {

	public static final Scheme HTTP = Scheme.HTTP;
}
