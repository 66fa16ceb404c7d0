/*
 * Parcelable creator behind Alarm.CREATOR: the untyped interface methods delegate to typed helpers
 * that rebuild one Alarm from a parcel or allocate an Alarm array.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmCreator implements Parcelable.Creator {
	public Alarm createAlarm(Parcel p) {
		return new Alarm(p);
	}

	public Alarm[] newAlarmArray(int size) {
		return new Alarm[size];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createAlarm(p);
	}

	@Override
	public Object[] newArray(int size) {
		return newAlarmArray(size);
	}
}
