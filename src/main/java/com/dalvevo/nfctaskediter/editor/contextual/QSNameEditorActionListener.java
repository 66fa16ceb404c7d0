/*
 * Editor action handler for the profile name field. Any action copies the field's text into
 * nameSave, which the save handler requires, and shows it in a toast. Returning false leaves the
 * event unconsumed for default handling.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class QSNameEditorActionListener
  implements TextView.OnEditorActionListener
{
  final EditQSConfirmActivity activity;

  QSNameEditorActionListener(EditQSConfirmActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    this.activity.nameSave = this.activity.mEditText.getText().toString();
    Toast.makeText(this.activity.getApplicationContext(), this.activity.mEditText.getText().toString(), Toast.LENGTH_SHORT).show();
    return false;
  }
}
