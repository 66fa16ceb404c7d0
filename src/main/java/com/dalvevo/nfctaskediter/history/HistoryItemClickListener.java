/*
 * Opens the option dialog when a history row is tapped. It reads the row's HistoryViewHolder from
 * the view tag and hands it, with the row position, to HistoryOptionClickListener.
 */
package com.dalvevo.nfctaskediter.history;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.obnonix.nail.R;

class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
	 final HistoryActivity activity;

	    HistoryItemClickListener(HistoryActivity activity) {
	        this.activity = activity;
	    }
	    
	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		HistoryViewHolder holder = (HistoryViewHolder) view.getTag();
		
		// The order of these three labels fixes the indexes 0, 1 and 2 that
		// HistoryOptionClickListener switches on.
		new AlertDialog.Builder(HistoryActivity.mContext, R.style.dialog_hitory).setItems(
				new String[]{activity.getString(R.string.history_op_1), activity.getString(R.string.history_op_2), activity.getString(R.string.history_op_3)},
				new HistoryOptionClickListener(this, holder, position)
				).show();
	}

}
