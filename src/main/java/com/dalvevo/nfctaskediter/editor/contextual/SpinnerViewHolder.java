/*
 * Caches one drop-down row's layout and text view, stored as the row's tag, along with the adapter
 * that created it.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class SpinnerViewHolder {
    final ContextualSpinnerAdapter adapter;
    RelativeLayout layout;
    TextView      text;

    public SpinnerViewHolder(ContextualSpinnerAdapter adapter) {
        this.adapter = adapter;
    }
}
