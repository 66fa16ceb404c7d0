/*
 * Shows a quick-start menu made of a back arrow and nine buttons. Each button gets an icon, a pair
 * of strings, a shared selector background and a click listener class bound to this activity. The
 * class can also build a confirmation dialog with cancel and confirm buttons, which back presses
 * and outside touches do not close. onCreate inflates the layout, sets up the views and then
 * creates a new static DbHelper. A static close flag makes the screen finish itself on its next
 * resume.
 */
package com.dalvevo.nfctaskediter.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.editor.quickstart.NfcDialogBuilder;
import com.dalvevo.nfctaskediter.ui.ImgBtnView;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

public class QuickStartActivity extends Activity
{
    private static final String TAG_ASSIST = "[" + QuickStartActivity.class.getSimpleName() + "]";
    private Context mContext = null;
    
    /**
     * Shared by all instances; when other code sets it, the next onResume closes this screen
     * through onBackPressed.
     */
    public static boolean isThisActCloseNeed = false;
    
    private ImageView mBackImageView;
    private ImgBtnView mLibImgBtnView1;
    private ImgBtnView mLibImgBtnView2;
    private ImgBtnView mLibImgBtnView3;
    private ImgBtnView mLibImgBtnView4;
    private ImgBtnView mLibImgBtnView5;
    private ImgBtnView mLibImgBtnView6;
    private ImgBtnView mLibImgBtnView7;
    private ImgBtnView mLibImgBtnView8;
    private ImgBtnView mLibImgBtnView9;
    
    /**
     * Static and replaced by a new DbHelper on every onCreate, so all instances share the most
     * recently created one.
     */
    public static DbHelper dbHelper1 = null;
    
    /**
     * initUI
     */
    private void initUI()
    {
        // All views come from activity_edit_qs, so this runs only after setContentView.
        mBackImageView = (ImageView) findViewById(R.id.aeq_iv_back);
        mBackImageView.setOnClickListener(new QuickStartBackClickListener(QuickStartActivity.this));
        
        // Each block binds one layout view by id and sets its icon, its two strings, the shared
        // selector background and its listener; the nine blocks differ only in those resources and
        // listener classes.
        mLibImgBtnView1 = (ImgBtnView) findViewById(R.id.aeq_view1);
        mLibImgBtnView1.setImageResource(R.drawable.ic_qs_app);
        mLibImgBtnView1.setText(new String[] { getString(R.string.edit_qs_name11),
                getString(R.string.edit_qs_name12) });
        mLibImgBtnView1.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView1.setOnClickListener(new QuickStartQs01ClickListener(QuickStartActivity.this));
        
        mLibImgBtnView2 = (ImgBtnView) findViewById(R.id.aeq_view2);
        mLibImgBtnView2.setImageResource(R.drawable.ic_qs_app_);
        mLibImgBtnView2.setText(new String[] { getString(R.string.edit_qs_name21),
                getString(R.string.edit_qs_name22) });
        mLibImgBtnView2.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView2.setOnClickListener(new QuickStartQs02ClickListener(QuickStartActivity.this));
        
        mLibImgBtnView3 = (ImgBtnView) findViewById(R.id.aeq_view3);
        mLibImgBtnView3.setImageResource(R.drawable.ic_qs_image);
        mLibImgBtnView3.setText(new String[] { getString(R.string.edit_qs_name31),
                getString(R.string.edit_qs_name32) });
        mLibImgBtnView3.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView3.setOnClickListener(new QuickStartImageClickListener(QuickStartActivity.this));
        
        mLibImgBtnView4 = (ImgBtnView) findViewById(R.id.aeq_view4);
        mLibImgBtnView4.setImageResource(R.drawable.ic_qs_music);
        mLibImgBtnView4.setText(new String[] { getString(R.string.edit_qs_name41),
                getString(R.string.edit_qs_name42) });
        mLibImgBtnView4.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView4.setOnClickListener(new QuickStartMusicClickListener(QuickStartActivity.this));
        
        mLibImgBtnView5 = (ImgBtnView) findViewById(R.id.aeq_view5);
        mLibImgBtnView5.setImageResource(R.drawable.ic_qs_video);
        mLibImgBtnView5.setText(new String[] { getString(R.string.edit_qs_name51),
                getString(R.string.edit_qs_name52) });
        mLibImgBtnView5.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView5.setOnClickListener(new QuickStartVideoClickListener(QuickStartActivity.this));
        
        mLibImgBtnView6 = (ImgBtnView) findViewById(R.id.aeq_view6);
        mLibImgBtnView6.setImageResource(R.drawable.ic_qs_link);
        mLibImgBtnView6.setText(new String[] { getString(R.string.edit_qs_name61),
                getString(R.string.edit_qs_name62) });
        mLibImgBtnView6.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView6.setOnClickListener(new QuickStartQs06ClickListener(QuickStartActivity.this));
        
        mLibImgBtnView7 = (ImgBtnView) findViewById(R.id.aeq_view7);
        mLibImgBtnView7.setImageResource(R.drawable.ic_qs_call);
        mLibImgBtnView7.setText(new String[] { getString(R.string.edit_qs_name71),
                getString(R.string.edit_qs_name72) });
        mLibImgBtnView7.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView7.setOnClickListener(new QuickStartQs07ClickListener(QuickStartActivity.this));
        
        mLibImgBtnView8 = (ImgBtnView) findViewById(R.id.aeq_view8);
        mLibImgBtnView8.setImageResource(R.drawable.ic_qs_msg);
        mLibImgBtnView8.setText(new String[] { getString(R.string.edit_qs_name81),
                getString(R.string.edit_qs_name82) });
        mLibImgBtnView8.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView8.setOnClickListener(new QuickStartQs08ClickListener(QuickStartActivity.this));
        
        mLibImgBtnView9 = (ImgBtnView) findViewById(R.id.aeq_view9);
        mLibImgBtnView9.setImageResource(R.drawable.ic_qs_text);
        mLibImgBtnView9.setText(new String[] { getString(R.string.edit_qs_name91),
                getString(R.string.edit_qs_name92) });
        mLibImgBtnView9.setLayoutBackgroud(getResources().getDrawable(R.drawable.selector_edit_item));
        mLibImgBtnView9.setOnClickListener(new QuickStartQs09ClickListener(QuickStartActivity.this));
    }
    
    /**
     * initYesNoButton
     */
    private void initYesNoButton()
    {
        // Uses mContext, so this works only after onCreate has set it; the chained builder calls
        // set the message, detail text and both buttons before create() builds the dialog.
        NfcDialogBuilder mNfcDialogBuilder = new NfcDialogBuilder(mContext);
        mNfcDialogBuilder.setMessage(getString(R.string.edit_qs_tip01))
                .setDetailMessage(getString(R.string.edit_qs_tip02))
                .setNegativeButton(getString(R.string.cancel), new QuickStartDialogExitListener(this))
                .setPositiveButton(getString(R.string.confirm), new QuickStartDialogDismissListener(this));
        Dialog dialog = mNfcDialogBuilder.create();
        // With both cancel routes turned off, back presses and touches outside do not close the
        // dialog, and only its two buttons respond.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        
        dialog.show();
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
        setContentView(R.layout.activity_edit_qs);
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
        mContext = this;
        // The edit_to extra is only logged here, and is null when the intent lacks it.
        String edit_str_to = getIntent().getStringExtra("edit_to");
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "edit_str_to=" + edit_str_to);
        
        // Cleared so that a flag set for an earlier instance does not close this one as soon as it
        // resumes.
        isThisActCloseNeed = false;
        
        initUI();
        
        // Created after initUI, replacing any helper left in the static field by an earlier
        // instance.
        dbHelper1 = new DbHelper();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onDestroy");
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onPause");
    }
    
    @Override
    protected void onResume()
    {
        /* close this activity when it is flagged to close */
        super.onResume();
        LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onResume");
        
        // Closing goes through onBackPressed, which finishes the activity.
        if (isThisActCloseNeed) {
            onBackPressed();
        }
    }
}
