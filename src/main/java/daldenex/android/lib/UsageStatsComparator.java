/*
 * Orders UsageStats entries by last time used, newest first; compare casts both arguments, so
 * objects of any other type throw ClassCastException.
 */
package daldenex.android.lib;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;

import java.util.Comparator;

class UsageStatsComparator implements Comparator<Object>{
    @SuppressLint("NewApi")
	public int compareByLastUsed(UsageStats stats1,UsageStats stats2){
        return Long.compare(stats2.getLastTimeUsed(),stats1.getLastTimeUsed());
    }
    @Override
    @SuppressLint("NewApi")
	public int compare(Object o1,Object o2){
        return compareByLastUsed((UsageStats)o1,(UsageStats)o2);
    }
}
