/*
 * Drop-down adapter that shows each item of a raw list as text in the custom_spinner_drop_item
 * layout. Rows are recycled: a new row gets a SpinnerViewHolder stored as its tag, and a reused
 * row fetches that holder back.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonix.nail.R;

import java.util.ArrayList;

public class ContextualSpinnerAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    ArrayList items;

    public ContextualSpinnerAdapter(Context context, ArrayList items)
    {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the item itself; getItemId just reuses the position as the id.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        SpinnerViewHolder holder;
        if (view == null)
        {
            view = this.inflater.inflate(R.layout.custom_spinner_drop_item, null);
            holder = new SpinnerViewHolder(this);
            holder.layout = ((RelativeLayout)view.findViewById(R.id.rl));
            holder.text = ((TextView)view.findViewById(R.id.tv));
            view.setTag(holder);
        }
        else
        {
            holder = (SpinnerViewHolder)view.getTag();
        }
        // Every item is cast to CharSequence here, so the list must hold text such as strings, or
        // this throws ClassCastException.
        holder.text.setText((CharSequence)this.items.get(position));
        return view;
    }
}
