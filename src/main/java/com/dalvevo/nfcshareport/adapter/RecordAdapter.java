package com.dalvevo.nfcshareport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonix.nail.R;

import java.util.ArrayList;

/**
 * Listview适配器: one label per row, each item a String.
 */
public class RecordAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	private LayoutInflater inflater = null;

	public RecordAdapter(ArrayList items, Context context) {
		this.context = context;
		// A null list is treated as empty, so getCount returns 0.
		if (items == null) {
			this.items = new ArrayList<String>();
		} else {
			this.items = items;
		}
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = this.inflater.inflate(R.layout.sp_listview_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.li_label);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		holder.label.setText((String) items.get(position));
		return convertView;
	}
}
