/*
 * List adapter that shows each QuickStartItem label beside the unlock icon, keeping row views in
 * ImgBtnViewHolder tags for reuse.
 */
package com.dalvevo.nfctaskediter.lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import com.dalvevo.nfctaskediter.ui.ImgBtnViewOne;
import com.obnonix.nail.R;

import java.util.ArrayList;
import java.util.List;

import daldenex.android.lib.log.LogUtil;

public class UnlockAppAdapter extends BaseAdapter {

	private static final String TAG = "[" + UnlockAppAdapter.class.getSimpleName() + "]";

	private LayoutInflater inflater = null;

	/**
	 * Raw list whose entries getView casts to QuickStartItem; when a list is passed in it is used
	 * directly, so replaceItems alters the caller's list as well.
	 */
	private ArrayList items;

	private Context context;

	public UnlockAppAdapter(ArrayList data, Context context) {
		this.context = context;
		// A null list is swapped for an empty one, giving a count of 0 instead of a failure.
		if (data == null) {
			LogUtil.warn("appdev/nfc", TAG + "data.is null");
			this.items = new ArrayList();
		} else {
			this.items = data;
		}
		inflater = LayoutInflater.from(this.context);
	}

	@SuppressWarnings("unchecked")
	public void replaceItems(List items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position is the id, so an item's id shifts when the list is replaced.
		return pos;
	}

	@Override
	public View getView(int pos, View view, ViewGroup arg2) {
		ImgBtnViewHolder holder = null;
		// A fresh row is inflated and tagged with a new holder only when no view is recycled;
		// otherwise the holder comes back from the tag.
		if (view == null) {
			holder = new ImgBtnViewHolder(this);
			view = inflater.inflate(R.layout.listview_lock_app_item, null);
			holder.view = (ImgBtnViewOne) view.findViewById(R.id.llai_item);
			view.setTag(holder);
		} else {
			holder = (ImgBtnViewHolder) view.getTag();
		}
		QuickStartItem item = (QuickStartItem) getItem(pos);

		holder.view.setImageResource(R.drawable.ic_unlockapp);
		holder.view.setText(new String[] { item.getLabel() });
		holder.view.setLayoutBackgroud(context.getResources().getDrawable(R.drawable.selector_edit_item));
		return view;
	}

}
