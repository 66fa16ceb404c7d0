/*
 * Keeps soft references to registered activities, keyed by each activity's toString(), so
 * finishAll can finish whichever are still reachable and then empty the map. Registering the same
 * activity twice keeps one entry; the context passed to getInstance is not stored.
 */
package daldenex.android.lib.app.base;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ExitManager {
	private static ExitManager instance = null;
	private final HashMap activityRefs;
	
	private ExitManager(Context mContext){
        activityRefs = new HashMap();
    }
	
	public static ExitManager getInstance(Context context){
        if(instance == null)
            instance = new ExitManager(context);
        return instance;
    }
	
	public final void finishAll(){
        for(Iterator iterator = activityRefs.entrySet().iterator(); iterator.hasNext();){
            Map.Entry e = (Map.Entry)iterator.next();
            // A cleared soft reference gives null and that activity is skipped.
            Activity activity = (Activity)((SoftReference)e.getValue()).get();
            if(activity != null)
                activity.finish();
        }

        activityRefs.clear();
    }
	

	public final void register(Activity act){
		activityRefs.put(act.toString(), new SoftReference(act));
	}

	public final void unregister(Activity act){
		activityRefs.remove(act.toString());
	}
}
