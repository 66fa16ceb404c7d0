/*
 * Saves the volume editor's two seek bar values. When AppConfig.key is set, it wraps them in one
 * ContextualSettings2 entry, turns the list into JSON with DbJsonUtil and stores it as CT08 in
 * ContextualActivity.mCtProfile. It also labels button slot 8 with both percentages. Otherwise it
 * clears slot 8 and disables CT08. In both cases it shows a toast icon and posts the exit runnable
 * two seconds later.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

import com.dalvevo.nfctaskediter.util.DbJsonUtil;

import java.util.ArrayList;
import java.util.List;

import daldenex.android.lib.log.LogUtil;

class VolumeSaveClickListener implements OnClickListener{
    final EditCTVolumeActivity activity;
    VolumeSaveClickListener(EditCTVolumeActivity activity){
        this.activity=activity;
    }
    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView imageView = new ImageView(activity.mContext);
        LinearLayout ll = new LinearLayout(activity.mContext);

        // Unlike the other editors, no field of the activity is checked here; only the key decides
        // success.
        if(AppConfig.key!=null){// 若数据正常
            imageView.setImageResource(R.drawable.ic_success);

            // 组装数据,转化成JSON格式
            List<ContextualSettings2> list=new ArrayList<ContextualSettings2>();
            // The first seek bar goes into the name and the second into the value, both as decimal
            // strings, with type 0.
            ContextualSettings2 csVolume=new ContextualSettings2(); // 创建数据实例
            csVolume.setType(0);
            csVolume.setName(String.valueOf(activity.intSeekBar1));
            csVolume.setValue(String.valueOf(activity.intSeekBar2));
            list.add(csVolume);
            LogUtil.log("appdev/nfc", EditCTVolumeActivity.TAG_ASSIST+"音量调节,type="+csVolume.getType()+",data1="+csVolume.getName()
                    +",data2="+csVolume.getValue());
            // The JSON string is kept on the activity as well as being written to the profile
            // below.
            activity.strEditCT08= DbJsonUtil.listToJson(list);
            LogUtil.log("appdev/nfc", EditCTVolumeActivity.TAG_ASSIST+"音量调节,strEditCT08="+activity.strEditCT08);
            // Example: bars at 30 and 70 give the volume11 text, "30% ", the volume22 text and
            // "70%".
            ContextualActivity.setBtnAftercheck(8, activity.mContext.getString(R.string.edit_ct_tip_volume11)+
                    activity.intSeekBar1+"% "+activity.mContext.getString(R.string.edit_ct_tip_volume22)+activity.intSeekBar2+"%");
            ContextualActivity.mCtProfile.setCt08Enabled(true);//激活标志位
            ContextualActivity.mCtProfile.setCt08Data(activity.strEditCT08);
        }else{// 若数据异常
            imageView.setImageResource(R.drawable.ic_error);
            ContextualActivity.setBtnUncheck(8);
            ContextualActivity.mCtProfile.setCt08Enabled(false);//激活标志位
        }

        ll.addView(imageView);
        toast.setView(ll);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        // Posting after the toast gives the icon two seconds before the editor closes.
        activity.m_handler.postDelayed(activity.runnable, 2000L);// 过一段时间，结束Activity
    }
}
