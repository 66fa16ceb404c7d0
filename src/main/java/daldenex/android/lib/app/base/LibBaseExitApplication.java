/*
 * Application subclass whose only member is a private, initially empty activity list.
 */
package daldenex.android.lib.app.base;

import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class LibBaseExitApplication extends Application{

	private List<Object> activities = new LinkedList<Object>();
}
