/*
 * Click handler that leaves the name-confirm screen by delegating to the activity's back
 * navigation, without saving anything.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.View;

class QSBackClickListener
  implements View.OnClickListener
{
  final EditQSConfirmActivity activity;

  QSBackClickListener(EditQSConfirmActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
