/*
 * Dialog-style screen opened for one history entry. It reads the caller name and the entry's list
 * position from the Intent. It attaches click listeners to its three message views only when the
 * caller name ends with HistoryActivity and a position is present. Each listener receives this
 * activity. Otherwise it logs an error and shows the layout with no listeners.
 */
package com.dalvevo.nfctaskediter.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.obnonix.nail.R;
import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

import org.apache.http.message.BasicNameValuePair;

public class HistorySettingActivity extends Activity {

    private static final String TAG_ASSIST = "["+HistorySettingActivity.class.getSimpleName()+"]";
    private Context mContext=null;

    private TextView mTextView1,mTextView2,mTextView3;

    /**
     * List position parsed from the set_position extra; stays 0 if the extras are rejected.
     */
    private int intPostion=0;


    private void initUI() {

        mTextView1=(TextView)findViewById(R.id.dhs_message1);
        mTextView2=(TextView)findViewById(R.id.dhs_message2);
        mTextView3=(TextView)findViewById(R.id.dhs_message3);

        mTextView1.setOnClickListener(new HistorySettingClickListener(HistorySettingActivity.this));


        mTextView2.setOnClickListener(new HistorySettingAltClickListener(HistorySettingActivity.this));

        mTextView3.setOnClickListener(new HistorySettingClickListener2(HistorySettingActivity.this));
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_history_setting);

        LogUtil.info("devtag/nfc", TAG_ASSIST + "into onCreate");

        mContext=HistorySettingActivity.this;

        Intent mIntent=getIntent();
        String str1_from=mIntent.getStringExtra("set_from");
        String str2_from=mIntent.getStringExtra("set_position");
        LogUtil.info("devtag/nfc", TAG_ASSIST + "str1_from="+str1_from);
        LogUtil.info("devtag/nfc", TAG_ASSIST + "str2_from=" + str2_from);
        // Any caller name ending in HistoryActivity is accepted. Integer.parseInt throws
        // NumberFormatException if set_position is not a whole number.
        if(str1_from!=null&&str1_from.endsWith("HistoryActivity")){

            if(str2_from!=null) {
                intPostion=Integer.parseInt(str2_from);
                LogUtil.debug("devtag/nfc", TAG_ASSIST + "onCreate,intPostion="+intPostion);

                initUI();

            }else{
                //error
                LogUtil.error("devtag/nfc", TAG_ASSIST + "onCreate into NULL2");
            }
        }else{
            //error
            LogUtil.error("devtag/nfc", TAG_ASSIST + "onCreate into NULL1");
        }
    }//onCreate

    /**
     * Same as HistoryActivity.write_again except that write_from is "HistorySettingActivity"; it
     * is private, so only this class can call it.
     */
    private void write_again(String strInput, int nType){

        Class<WriteAgainActivity> targetActivityClass=WriteAgainActivity.class;

        final BasicNameValuePair write_from_nvp=new BasicNameValuePair("write_from","HistorySettingActivity");
        final BasicNameValuePair write_data_nvp=new BasicNameValuePair("write_data",strInput);
        final BasicNameValuePair write_data_type_nvp=new BasicNameValuePair("write_data_type",String.valueOf(nType));

        ActivityUtil.startActivity(HistorySettingActivity.this,targetActivityClass,true,write_from_nvp,write_data_nvp,write_data_type_nvp);

    }//write_again

    @Override
    public void onBackPressed() {


        // Finishes, then runs the default back handling, swallowing any exception from either.
        try{
            finish();

            super.onBackPressed();
        }catch (Exception e){

        }
    }//onBackPressed

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}// HistorySettingActivity
