/*
 * Closes the time editor by calling its onBackPressed; it is posted 2 seconds after a save.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

class TimeBackRunnable implements Runnable {

	final EditALTimeSetActivity activity;

    TimeBackRunnable( EditALTimeSetActivity activity){
        this.activity = activity;
    }

    @Override
    public void run()
    {
    	activity.onBackPressed();
    }

}
