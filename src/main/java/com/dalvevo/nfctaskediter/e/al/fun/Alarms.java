package com.dalvevo.nfctaskediter.e.al.fun;

/** The alarm engine under the name AlarmReceiver calls it by. */
public class Alarms extends AlarmScheduler {
}
