package com.obnonix.nail;

import android.os.Binder;

/**
 * The binder CmdParseService hands to every client that binds; it holds the service.
 */
class ServiceBinder extends Binder {
	final CmdParseService service;

	ServiceBinder(CmdParseService service) {
		this.service = service;
	}
}
