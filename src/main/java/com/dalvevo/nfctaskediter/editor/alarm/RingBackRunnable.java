/*
 * Closes the ring editor by calling its onBackPressed; the handler runs it 2 seconds after a save.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

class RingBackRunnable implements Runnable {

	final EditALRingSetActivity activity;

    RingBackRunnable( EditALRingSetActivity activity){
        this.activity = activity;
    }

    @Override
	public void run()
    {
    	activity.onBackPressed();
    }

}
