/*
 * Runnable that performs the generic editor's back navigation when run, so a handler can post it
 * later.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

class WiFiBackRunnable
  implements Runnable
{
  final EditCTWiFiActivity activity;

  WiFiBackRunnable(EditCTWiFiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.onBackPressed();
  }
}
