/*
 * Tap handler for the history list. It logs the tapped position and id, then shows a four-option
 * menu dialog built from string resources. The tapped position is passed to
 * HistoryItemMenuClickListener, which turns the chosen option index into an action on the record
 * at that position.
 */
package com.dalvevo.nfcshareport.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.dalvevo.nfcshareport.adapter.ItemHolder;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryActivity activity;

	HistoryItemClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("NewApi")
	public void onItemClick(AdapterView<?> parentView, View itemView, int position,
			long id) {
		ItemHolder holder = (ItemHolder) itemView.getTag();
		LogUtil.debug("applog/nfc", HistoryActivity.TAG_ASSIST
				+ "1-position=" + position + ",id=" + id);
		// The order of these four strings fixes the "which" values 0 to 3 that
		// HistoryItemMenuClickListener switches on, so reordering them changes which action each
		// option runs.
		new AlertDialog.Builder(activity.mContext, R.style.dialog_ha)
				.setItems(
						new String[] { activity.getString(R.string.sp_history_op_1),
								activity.getString(R.string.sp_history_op_2),
								activity.getString(R.string.sp_history_op_3),
								activity.getString(R.string.sp_history_op_4) },
						new HistoryItemMenuClickListener(this, position)).show();
	}
}
