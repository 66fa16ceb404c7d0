/*
 * Editor-action listener for the second password field. It stores the trimmed text of mEditText2
 * in strEditText2. When that text differs from strEditText1, it shows the mismatch tip as a toast
 * but does not block anything.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

//登录密码输入框2事件监听
class PasswdSetText2ActionListener implements TextView.OnEditorActionListener {
	final EditSLPasswdSetActivity10 activity;
	PasswdSetText2ActionListener(final EditSLPasswdSetActivity10 act)
	{
		activity=act;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The comparison below needs strEditText1 to be set already, as the first field's listener
		// does; for example, "abc" and "abc " match because both are trimmed.
		activity.strEditText2=activity.mEditText2.getText().toString().trim();
		//判断strEditText1和strEditText2
		if(!activity.strEditText1.equals(activity.strEditText2))
		{
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.edit_al_tips54), Toast.LENGTH_SHORT).show();

		}
		LogUtil.debug("applog/nfc", EditSLPasswdSetActivity10.TAG_ASSIST + "strEditText1=***,strEditText2=***");
		
		return false;
	}
}
