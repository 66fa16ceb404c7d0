/*
 * Shows a screen with a back arrow and two buttons, each given an icon, a pair of strings, a
 * shared selector background and a click listener bound to this activity. A public static flag,
 * reset in onCreate, makes the screen close itself through onBackPressed the next time it resumes.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

public class NoteBookActivity extends Activity
{
    private static final String TAG_ASSIST = "[" + NoteBookActivity.class.getSimpleName() + "]";
    private Context mContext = null;
    
    /**
     * Shared by all instances; when other code sets it, the next onResume closes this screen.
     */
    public static boolean isThisActCloseNeed = false;
    
    private ImageView mBackImageView;
    private ImgBtnView mLibImgBtnView1;
    private ImgBtnView mLibImgBtnView2;
    
    /**
     * initUI
     */
    private void initUI()
    {
        // All views come from activity_edit_mm, so this must run after setContentView.
        mBackImageView = (ImageView) findViewById(R.id.aemm_iv_back);
        mBackImageView.setOnClickListener(new NoteBookBackClickListener(NoteBookActivity.this));
        
        mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.aemm_view1);
        mLibImgBtnView1.setImageResource(R.drawable.ic_notebook_list);
        mLibImgBtnView1.setText(new String[] { getString(R.string.edit_notebook_tips11),
                getString(R.string.edit_notebook_tips12) });
        mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView1.setOnClickListener(new NoteBookListClickListener(NoteBookActivity.this));
        
        mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.aemm_view2);
        mLibImgBtnView2.setImageResource(R.drawable.ic_power);
        mLibImgBtnView2.setText(new String[] { getString(R.string.edit_notebook_tips21),
                getString(R.string.edit_notebook_tips22) });
        mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView2.setOnClickListener(new NoteBookMmocSetClickListener(NoteBookActivity.this));
    }
    
    /* @Override */
    @Override
    public void onBackPressed()
    {
        try {
            // Both finish() and the default back handling run; any Exception thrown by either is
            // caught and ignored.
            finish();
            super.onBackPressed();
        } catch (Exception e) {
            
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mm);
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
        mContext = this;
        // The edit_to extra is only logged here, and is null when the intent lacks it.
        String edit_str_to = getIntent().getStringExtra("edit_to");
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "edit_str_to=" + edit_str_to);
        
        // Cleared so that a flag set for an earlier instance does not close this one as soon as it
        // resumes.
        isThisActCloseNeed = false;
        
        initUI();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
    protected void onResume()
    {
        /* close this activity when it is flagged to close */
        super.onResume();
        if (isThisActCloseNeed) {
            onBackPressed();
        }
    }
}
