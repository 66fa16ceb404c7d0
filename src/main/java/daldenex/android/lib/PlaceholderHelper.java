/*
 * Package-private class that declares no members or behavior.
 */
package daldenex.android.lib;

class PlaceholderHelper {

}
