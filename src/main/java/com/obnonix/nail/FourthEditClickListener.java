/*
 * Click handler that calls the activity's MainActivityEditFunction, the same call the other
 * numbered edit listeners make.
 */
package com.obnonix.nail;

import android.view.View;

class FourthEditClickListener implements View.OnClickListener {
    
    final MainActivity activity;

    FourthEditClickListener(MainActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.MainActivityEditFunction();
    }
    
}
