package com.dalvevo.nfctaskediter.e.al.fun;

import android.content.Context;

/**
 * Called just before the klaxon starts. Nothing needs preparing: the klaxon takes the audio
 * focus itself.
 */
class AlarmSilencer {
	static void prepare(Context context) {
	}
}
