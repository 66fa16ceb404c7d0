/*
 * Save handler of the name-confirm screen. When both the shared profile and nameSave exist, it
 * serializes the profile with ContextualJsonBuilder, writes it through DBWriteHelper under the app
 * key with the name, and goes back. Otherwise it logs and shows a naming hint.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class QSSaveClickListener
  implements View.OnClickListener
{
  final EditQSConfirmActivity activity;

  QSSaveClickListener(EditQSConfirmActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    LogUtil.info("daldenex/nfc", EditQSConfirmActivity.TAG_ASSIST + "nameSave=" + this.activity.nameSave);
    if ((ContextualActivity.mCtProfile != null) && (this.activity.nameSave != null))
    {
      String jsonString = ContextualJsonBuilder.toJson(this.activity.mContext, ContextualActivity.mCtProfile);
      // The close flag is raised before the write and the back navigation, so it is already set
      // when onBackPressed runs.
      ContextualActivity.isThisActCloseNeed = true;
      DBWriteHelper.start_ct_write(AppConfig.key, jsonString, 0, this.activity.nameSave);
      this.activity.onBackPressed();
    }
    else
    {
      LogUtil.e("daldenex/nfc", EditQSConfirmActivity.TAG_ASSIST + "nameSave is null");
      String tips = this.activity.getString(R.string.edit_ct_confirm_name_tips2);
      Toast.makeText(this.activity, tips, Toast.LENGTH_SHORT).show();
    }
  }
}
