/*
 * Feeds a ListView with rows built from a list of maps, showing each map's "title" and "summary"
 * strings beside a checkbox. The checkbox states live in a static map from row position to
 * Boolean, and each constructor call rebuilds that map so every row starts unchecked. getView
 * reuses row views by storing a ContactViewHolder as the view's tag.
 */
package com.dalvevo.nfcshareport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnonix.nail.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Listview适配器
 * 
 */
public class ContactListAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	// 记录每个checkbox的原本状态TEST
	private static HashMap checkedStates;
	private LayoutInflater inflater = null;

	public ContactListAdapter(ArrayList items, Context context) {
		this.context = context;
		if (items == null) {
			this.items = new ArrayList<Map<String, String>>();
		} else {
			this.items = items;
		}
		inflater = LayoutInflater.from(this.context);
		checkedStates = new HashMap<Integer, Boolean>();
		initCheckedStates();
	}

	public static HashMap getCheckedStates() {
		return checkedStates;
	}

	/**
	 * Fills keys 0 to size-1 with false; three items give {0=false, 1=false, 2=false}. Only
	 * positions present at construction get an entry.
	 */
	private void initCheckedStates() {
		for (int i = 0; i < items.size(); i++) {
			getCheckedStates().put(i, false);
		}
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
		// The position doubles as the id, so row 3 has id 3.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder = null;
		// Only a brand-new row is inflated and searched with findViewById. A recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			holder = new ContactViewHolder(this);
			convertView = this.inflater.inflate(R.layout.sp_listview_vc_item,
					null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.lvi_title);
			holder.summaryView = (TextView) convertView
					.findViewById(R.id.lvi_summary);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.lvi_cb);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		holder.titleView.setText((String) ((Map) items.get(position))
				.get("title"));
		holder.summaryView.setText((String) ((Map) items.get(position))
				.get("summary"));
		// The state is read from the shared map on every bind, so a recycled checkbox shows what
		// callers stored for this position rather than what it showed for its previous row.
		holder.checkBox.setChecked((Boolean) getCheckedStates().get(position));
		return convertView;
	}
}
