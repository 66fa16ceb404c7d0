package com.dalvevo.nfctaskediter.e.al.fun;

/** The alarm engine under the name the editor and the history call it by. */
public class AlarmCanceller extends AlarmScheduler {
}
