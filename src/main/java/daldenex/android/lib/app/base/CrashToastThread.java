/*
 * Shows the crash toast on its own thread: it prepares a Looper so Toast can be created there, and
 * loop() then blocks until the process dies. appName falls back to the app_name resource when
 * unset.
 */
package daldenex.android.lib.app.base;

import android.widget.Toast;

import daldenex.android.lib.R;

class CrashToastThread extends Thread
{

	final CrashHandler crashHandler;

	CrashToastThread(CrashHandler crashhandler)
	{
		super();
		crashHandler = crashhandler;
	}

	@Override
	public void run()
	{
		android.os.Looper.prepare();
		if(crashHandler.appName==null){
			crashHandler.appName = crashHandler.context.getString(R.string.app_name);
		}
		Toast.makeText(crashHandler.context,
				crashHandler.context.getString(R.string.libcrashhandler_note1) +crashHandler.appName+crashHandler.context.getString(R.string.libcrashhandler_note2), Toast.LENGTH_SHORT).show();
		android.os.Looper.loop();
	}
}
