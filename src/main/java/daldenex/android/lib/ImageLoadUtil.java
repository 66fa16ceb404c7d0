package daldenex.android.lib;

/** Another name for ImageUtil. */
public class ImageLoadUtil extends ImageUtil {
}
