/*
 * Item click handler of the mode popup. It records the picked position in intSpinner, which the
 * confirm handler uses as both the entry type and the label choice. It then shows that item's
 * text, dismisses the popup and drops the activity's reference to it.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LightnessItemClickListener implements AdapterView.OnItemClickListener {
    final EditCTLightnessActivity activity;
    final TextView textView;

    LightnessItemClickListener(EditCTLightnessActivity editct_activity,
            TextView textView) {
        activity = editct_activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.intSpinner = position;
        textView.setText((CharSequence) activity.list.get(position));
        activity.popupWindow.dismiss();
        activity.popupWindow = null;
    }
}
