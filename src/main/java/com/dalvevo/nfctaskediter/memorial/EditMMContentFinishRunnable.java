/*
 * Task that calls finish() on the content screen directly when run, instead of going through its
 * back handling.
 */
package com.dalvevo.nfctaskediter.memorial;

class EditMMContentFinishRunnable implements Runnable
{
	final EditMMContentActivity activity;

	EditMMContentFinishRunnable(EditMMContentActivity editmmcontentactivity)
	{
		activity = editmmcontentactivity;
	}

        @Override
        public void run()
        {
            activity.finish();
        }
}
