/*
 * Runnable whose run does nothing; it only holds a CmdParseHandler.
 */
package com.obnonix.nail;

class EmptyRunnable implements Runnable {
	final CmdParseHandler parser;
	EmptyRunnable(CmdParseHandler parser){
		this.parser = parser;
	}
	@Override
	public void run() {
		// do nothing;
	}
}
