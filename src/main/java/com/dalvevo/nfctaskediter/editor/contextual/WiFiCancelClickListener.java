/*
 * Cancel handler of the generic editor screen. It maps the screen's flag to a contextual switch
 * slot and clears that slot before going back. Flags 1 to 3 map to slots 1 to 3, while flags 4, 5
 * and 6 map to slots 11, 6 and 7; any other flag clears nothing.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;

class WiFiCancelClickListener
  implements View.OnClickListener
{
  final EditCTWiFiActivity activity;

  WiFiCancelClickListener(EditCTWiFiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.flag == 1)
      ContextualActivity.setBtnUncheck(1);
    else if (this.activity.flag == 2)
      ContextualActivity.setBtnUncheck(2);
    else if (this.activity.flag == 3)
      ContextualActivity.setBtnUncheck(3);
    else if (this.activity.flag == 4)
      ContextualActivity.setBtnUncheck(11);
    else if (this.activity.flag == 5)
      ContextualActivity.setBtnUncheck(6);
    else if (this.activity.flag == 6)
      ContextualActivity.setBtnUncheck(7);
    this.activity.onBackPressed();
  }
}
