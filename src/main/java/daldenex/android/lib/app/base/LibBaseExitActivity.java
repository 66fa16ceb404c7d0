/*
 * Base activity that runs findViews, getData and showContent in that order during onCreate, then
 * registers itself with the shared ExitManager and unregisters in onDestroy, so exit() finishes
 * every still-reachable registered activity.
 */
package daldenex.android.lib.app.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class LibBaseExitActivity extends Activity {
	private ExitManager mManager;

	public LibBaseExitActivity() {
		mManager = ExitManager.getInstance(this);
	}
	private void init() {
        findViews();
        getData();
        showContent();
    }
	public void exit(){
	    mManager.finishAll();
	}
	public abstract void findViews();

	@Override
    protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		init();
		mManager.register(this);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		mManager.unregister(this);
	}

	public abstract void getData();

	public abstract void showContent();
}
