/*
 * Runs after the save toast. It first runs the add screen's back handling, then, only if slot 0 of
 * the save flag is true, starts the content screen with the source marker "EditMMAddActivity", the
 * title and the content.
 */
package com.dalvevo.nfctaskediter.memorial;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class EditMMAddSaveResultRunnable implements Runnable
{
	final EditMMAddSaveClickListener owner;

	EditMMAddSaveResultRunnable(EditMMAddSaveClickListener editmmaddsaveclicklistener)
	{
		owner = editmmaddsaveclicklistener;
	}

	@Override
	public void run() 
	{
		owner.activity.onBackPressed();
		if (owner.results[0]) 
		{
			ActivityUtil.startActivity(owner.activity, EditMMContentActivity.class, true, new BasicNameValuePair("mm_from", "EditMMAddActivity"), 
                                                                            new BasicNameValuePair("mm_from_title", owner.activity.mStrTitle), 
                                                                            new BasicNameValuePair("mm_from_content", owner.activity.mStrContent == null ? "" : owner.activity.mStrContent));
		}
	}
}
