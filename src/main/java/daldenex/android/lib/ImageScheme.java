package daldenex.android.lib;

/** Another name for UriScheme. */
public class ImageScheme extends UriScheme {
}
