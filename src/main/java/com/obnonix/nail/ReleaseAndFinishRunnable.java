/*
 * Releases the read activity's sound player if there is one and sets the reference to null, then
 * finishes the activity.
 */
package com.obnonix.nail;

class ReleaseAndFinishRunnable implements Runnable
{
 final NFCReadActivity activity;

 ReleaseAndFinishRunnable(NFCReadActivity activity)
 {
     this.activity = activity;
 }

 @Override
 public void run()
 {
     if (this.activity.mediaPlayer != null)
     {
         this.activity.mediaPlayer.release();
         this.activity.mediaPlayer = null;
     }

     this.activity.finish();
 }
}
