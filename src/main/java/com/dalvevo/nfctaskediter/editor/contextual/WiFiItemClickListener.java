/*
 * Item click handler of the generic editor's popup. It saves the picked position in intEditCT01
 * and its text in strEditCT01, the pair the confirm handler stores and shows. Items are cast to
 * String here, so the list must hold strings. It then sets the text view, logs, dismisses the
 * popup and drops the activity's reference to it.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

class WiFiItemClickListener
  implements AdapterView.OnItemClickListener
{
  final EditCTWiFiActivity activity;
  final TextView textView;

  WiFiItemClickListener(EditCTWiFiActivity activity, TextView textView)
  {
    this.activity = activity;
    this.textView = textView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.intEditCT01 = position;
    this.activity.strEditCT01 = ((String)this.activity.list.get(position));
    this.textView.setText((CharSequence)this.activity.list.get(position));
    LogUtil.debug("daldenex/nfc", EditCTWiFiActivity.TAG_ASSIST + "strEditCT01=" + this.activity.strEditCT01);
    this.activity.popupWindow.dismiss();
    this.activity.popupWindow = null;
  }
}
