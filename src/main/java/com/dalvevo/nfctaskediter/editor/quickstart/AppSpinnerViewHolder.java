/*
 * Holds the layout and label views of one inflated spinner row, so AppSpinnerAdapter can skip
 * findViewById when the row is reused.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class AppSpinnerViewHolder {
    /**
     * @Description 外部访问对象
     */
    final AppSpinnerAdapter adapter;

    public RelativeLayout layout;
    public TextView label;

    public AppSpinnerViewHolder(AppSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

}
