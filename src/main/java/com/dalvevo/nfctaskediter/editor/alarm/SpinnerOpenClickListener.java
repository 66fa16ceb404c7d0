/*
 * Opens the repeat editor's dropdown. When the list has items, the spinner layout first gets the
 * select_pull_down background. showWindow is called even when the list is empty.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.obnonix.nail.R;

class SpinnerOpenClickListener implements android.view.View.OnClickListener {

	final EditALRepeatSetActivity activity;

    SpinnerOpenClickListener(EditALRepeatSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.list.size() > 0) {
            activity.spinnerlayout.setBackgroundResource(R.drawable.select_pull_down);
        }
        activity.showWindow(activity.adapter, activity.spinnerlayout, activity.mSpinnerTextView);
    }

}
