/*
 * Carries out the option picked in the history row dialog. It uses the type and raw content that
 * HistoryAdapter stored in the row's holder, and the row position captured when the dialog opened.
 */
package com.dalvevo.nfctaskediter.history;

import android.content.DialogInterface;

import daldenex.android.lib.log.LogUtil;

class HistoryOptionClickListener implements DialogInterface.OnClickListener {
    final HistoryItemClickListener listener;
    final HistoryViewHolder holder;
    final int position;

    HistoryOptionClickListener(HistoryItemClickListener l, HistoryViewHolder h, int p) {
        listener = l;
        holder = h;
        position = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	int bahFlag = holder.type;
    	LogUtil.debug("jdoe/nfc",HistoryActivity.TAG_ASSIST + "type=" + bahFlag);
        // Index 0 calls write_again, 1 deletes the row at position, and 2 calls clearDB; any other
        // index does nothing.
        switch (which)
        {
        	case 0:
        		LogUtil.debug("jdoe/nfc",HistoryActivity.TAG_ASSIST + "strContent=" + holder.content);
        		listener.activity.write_again(holder.content, bahFlag);
        		break;
        	case 1:
        		listener.activity.deleteDB(position, bahFlag);
        		break;
        	case 2:
        		listener.activity.clearDB();
        		break;   
        }
    }
}
