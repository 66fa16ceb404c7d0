/*
 * Item-click handler for VcardActivity2's list: tapping a row flips its checkbox and stores the
 * new state for that position in ContactListAdapter's shared checked-state map. A newly checked
 * row opens the activity's dialog for that row. An unchecked row clears the fieldValues slot at
 * the row position, turns AppSettings.enabled off and refreshes the list.
 */
package com.dalvevo.nfcshareport.main;

import android.view.View;
import android.widget.AdapterView;

import com.dalvevo.nfcshareport.adapter.ContactListAdapter;
import com.dalvevo.nfcshareport.adapter.ContactViewHolder;
import com.dalvevo.nfcshareport.config.AppSettings;

import daldenex.android.lib.log.LogUtil;

/**
 * 列表项勾选事件
 */
class VcardItemClickListener implements AdapterView.OnItemClickListener {
    final VcardActivity2 activity;

    VcardItemClickListener(VcardActivity2 paramActivity) {
        this.activity = paramActivity;
    }

    public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The row view's tag must be a ContactViewHolder, or the cast throws ClassCastException; a
        // null tag fails with NullPointerException at checkBox.
        ContactViewHolder holder = (ContactViewHolder) paramView.getTag();
        holder.checkBox.toggle();
        ContactListAdapter.getCheckedStates().put(paramInt, holder.checkBox.isChecked());
        LogUtil.verbose("nfcshare/nfc", VcardActivity2.TAG_ASSIST + "position=" + paramInt + ",id=" + paramLong);
        if (holder.checkBox.isChecked()) {
            this.activity.actionMyAlertDialog(holder, paramInt);
        } else {
            // The list position is used directly as the fieldValues index, so row order must match
            // the slot layout; for example, unchecking row 1 clears slot 1.
            AppSettings.fieldValues[paramInt] = "";
            AppSettings.enabled = false;
            this.activity.updateListView();
        }
    }
}
