/*
 * Records which brightness mode the spinner shows. The position is stored in intSpinner, which the
 * save listener uses both as the part before "|" and to choose the button wording.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import daldenex.android.lib.log.LogUtil;

class LightnessSpinnerListener implements OnItemSelectedListener{
    final EditCTLightnessActivity2 activity;
    LightnessSpinnerListener(EditCTLightnessActivity2 activity){
        this.activity=activity;
    }
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int position, long id) {
        // getItem is only used for the log line; only the position is stored.
        LogUtil.log("appdev/nfc", EditCTLightnessActivity2.TAG_ASSIST+"position="+position+",item="+activity.mAdapter.getItem(position));
        activity.intSpinner=position;// 更新Spinner值
    }
    /**
     * An empty selection keeps the last stored position.
     */
    public void onNothingSelected(AdapterView<?> arg0) {}
}
