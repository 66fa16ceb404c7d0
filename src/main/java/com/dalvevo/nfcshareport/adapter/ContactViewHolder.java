/*
 * Caches one contact row's title, summary and checkbox views so ContactListAdapter can rebind
 * recycled rows without searching them again.
 */
package com.dalvevo.nfcshareport.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public class ContactViewHolder {
	// UI组件
	final ContactListAdapter adapter;
	public TextView titleView;
	public TextView summaryView;
	public CheckBox checkBox;
	
	public ContactViewHolder(ContactListAdapter adapter){
		this.adapter = adapter;
	}
}
