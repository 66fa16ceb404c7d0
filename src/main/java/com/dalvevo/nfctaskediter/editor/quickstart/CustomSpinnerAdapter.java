/*
 * Adapts a list of QuickStartItem rows for an Android adapter view, using the same row layout as
 * AppSpinnerAdapter but showing each item's description instead of its label. getView inflates a
 * row once, keeps its views in a CustomSpinnerViewHolder stored as the row's tag, and reads that
 * holder back from the tag on reuse.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonix.nail.R;

import java.util.ArrayList;
import java.util.List;

import daldenex.android.lib.log.LogUtil;

public class CustomSpinnerAdapter extends BaseAdapter {
    private static final String logTag = "["+CustomSpinnerAdapter.class.getSimpleName()+"]";

    // 泛型声明
    private List<QuickStartItem> items = null;
    private LayoutInflater inflater = null;
    private Context context;

    public CustomSpinnerAdapter(Context context, List<QuickStartItem> data) {
        this.context = context;
        // 初始化数据
        if(data == null) {
            LogUtil.warn("tasklog/nfc",logTag+"data.is null");
            items = new ArrayList<QuickStartItem>();
        }else{
            this.items = data;
        }
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, for example id 5 for position 5.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomSpinnerViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_spinner_drop_item, null);

            holder = new CustomSpinnerViewHolder(this);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.label = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (CustomSpinnerViewHolder) convertView.getTag();
        }

        final QuickStartItem item = (QuickStartItem) getItem(position);
        holder.label.setText(item.getDescription());

        return convertView;
    }
}
