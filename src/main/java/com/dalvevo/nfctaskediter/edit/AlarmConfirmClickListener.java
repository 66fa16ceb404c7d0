/*
 * Checks the static alarm profile shared through AlarmActivity on each click and either reports
 * the first missing setting or commits it. Only when time, repeat, ring and password are all set
 * does it call doWrite2DB and then doWrite2System.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class AlarmConfirmClickListener implements View.OnClickListener
{
    final AlarmActivity alarmActivity;
    
    AlarmConfirmClickListener(AlarmActivity activity)
    {
        alarmActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        LogUtil.debug("applog/nfc", AlarmActivity.TAG_ASSIST + "into setOnClickListener");
        // The checks run in a fixed order and stop at the first unset item, which is reported as
        // code 1 to 4. Example: time set but repeat unset gives doOnListener(2), and ring and
        // password are not checked.
        if (AlarmActivity.mAlProfile.isTimeSet() == false)
        {
            alarmActivity.doOnListener(1);
        }
        else if (AlarmActivity.mAlProfile.isRepeatSet() == false)
        {
            alarmActivity.doOnListener(2);
        }
        else if (AlarmActivity.mAlProfile.isRingSet() == false)
        {
            alarmActivity.doOnListener(3);
        }
        else if (AlarmActivity.mAlProfile.isPasswdSet() == false)
        {
            alarmActivity.doOnListener(4);
        }
        else
        {
            alarmActivity.doWrite2DB();
            alarmActivity.doWrite2System();
        }
    }
}
