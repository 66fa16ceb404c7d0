/*
 * Confirm handler of the generic editor screen, whose flag chooses which switch it edits. With a
 * key and a picked item, it labels that switch slot with the item text and turns the matching
 * profile flag on, storing the item's position as a decimal string. Otherwise it clears the slot.
 * It ends with an icon toast and schedules the activity's runnable.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;
import android.view.Gravity;

class WiFiConfirmClickListener
  implements View.OnClickListener
{
  final EditCTWiFiActivity activity;

  WiFiConfirmClickListener(EditCTWiFiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Toast toast = new Toast(this.activity.mContext);
    toast.setGravity(Gravity.CENTER, 0, 0);
    ImageView imageView = new ImageView(this.activity.mContext);
    LinearLayout linearLayout = new LinearLayout(this.activity.mContext);
    // WiFiItemClickListener fills strEditCT01 when an item is picked; while it is null, the error
    // path runs.
    if ((AppConfig.key != null) && (this.activity.strEditCT01 != null))
    {
      LogUtil.debug("daldenex/nfc", EditCTWiFiActivity.TAG_ASSIST + "intEditCT01=" + this.activity.intEditCT01 + ",strEditCT01=" + this.activity.strEditCT01 + ",flag=" + this.activity.flag);
      imageView.setImageResource(R.drawable.ic_success);
      // Example: flag 4 with position 2 picked labels slot 11 with that item's text and stores "2"
      // as sleep, which ContextualJsonBuilder emits as type 11.
      switch (this.activity.flag)
      {
      case 1:
        ContextualActivity.setBtnAftercheck(1, this.activity.strEditCT01);
        ContextualActivity.mCtProfile.setWifiOn(true);
        ContextualActivity.mCtProfile.setName(Integer.toString(this.activity.intEditCT01));
        break;
      case 2:
        ContextualActivity.setBtnAftercheck(2, this.activity.strEditCT01);
        ContextualActivity.mCtProfile.setMobileDataOn(true);
        ContextualActivity.mCtProfile.setValue(Integer.toString(this.activity.intEditCT01));
        break;
      case 3:
        ContextualActivity.setBtnAftercheck(3, this.activity.strEditCT01);
        ContextualActivity.mCtProfile.setBluetoothOn(true);
        ContextualActivity.mCtProfile.setTag(Integer.toString(this.activity.intEditCT01));
        break;
      case 4:
        ContextualActivity.setBtnAftercheck(11, this.activity.strEditCT01);
        ContextualActivity.mCtProfile.setCheckedSleep(true);
        ContextualActivity.mCtProfile.setSleep(Integer.toString(this.activity.intEditCT01));
        break;
      case 5:
        ContextualActivity.setBtnAftercheck(6, this.activity.strEditCT01);
        ContextualActivity.mCtProfile.setRingtoneOn(true);
        ContextualActivity.mCtProfile.setRingtone(Integer.toString(this.activity.intEditCT01));
        break;
      case 6:
        // Slot 7 goes with checkedWifi and volume, the pair the builder reads for type 7.
        ContextualActivity.setBtnAftercheck(7, this.activity.strEditCT01);
        ContextualActivity.mCtProfile.setCheckedWifi(true);
        ContextualActivity.mCtProfile.setVolume(Integer.toString(this.activity.intEditCT01));
        break;
      default:
        // An unknown flag changes nothing but still gets the success icon and the delayed
        // runnable.
        LogUtil.e("daldenex/nfc", EditCTWiFiActivity.TAG_ASSIST + "wrong in initYesNoButton()");
        break;
      }
    }
    else
    {
      imageView.setImageResource(R.drawable.ic_error);
      // Same flag-to-slot table as the cancel handler.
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
    }
    linearLayout.addView(imageView);
    toast.setView(linearLayout);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.show();
    // This is scheduled on both paths, 2000 ms after the toast is shown.
    this.activity.m_handler.postDelayed(this.activity.runnable, 2000L);
  }
}
