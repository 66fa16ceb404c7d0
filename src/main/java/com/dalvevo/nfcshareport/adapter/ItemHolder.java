/*
 * Keeps one row's label view together with the RecordAdapter that created it.
 */
package com.dalvevo.nfcshareport.adapter;

import android.widget.TextView;

public class ItemHolder {
	// UI组件
	final RecordAdapter adapter;
	public TextView label;
	
	public ItemHolder(RecordAdapter adapter){
		this.adapter = adapter;
	}
}
