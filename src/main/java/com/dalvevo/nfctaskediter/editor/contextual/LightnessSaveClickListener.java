/*
 * Saves the brightness editor's choice. It builds a "mode|percent" string from the activity's
 * spinner and seek bar fields. On success it labels button slot 5, enables CT05 and stores the
 * string in ContextualActivity.mCtProfile. On failure it clears the slot and disables CT05. In
 * both cases it shows a success or error icon in a toast and schedules the activity's exit
 * runnable two seconds later.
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

import daldenex.android.lib.log.LogUtil;

class LightnessSaveClickListener implements OnClickListener{
    final EditCTLightnessActivity2 activity;
    LightnessSaveClickListener(EditCTLightnessActivity2 activity){
        this.activity=activity;
    }
    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView imageView = new ImageView(activity.mContext);
        LinearLayout ll = new LinearLayout(activity.mContext);

        // Example: spinner position 1 with the seek bar at 40 gives "1|40".
        activity.strEditCT05=activity.intSpinner+"|"+activity.intSeekBar;
        // strEditCT05 was just assigned a concatenation, so it is not null here, and the branch
        // turns on AppConfig.key alone.
        if(AppConfig.key!=null && activity.strEditCT05!=null){// 若数据正常
            imageView.setImageResource(R.drawable.ic_success);
            LogUtil.log("appdev/nfc", EditCTLightnessActivity2.TAG_ASSIST+"strEditCT05="+activity.strEditCT05);
            // 环境任务--屏幕亮度
            switch(activity.intSpinner){
                // Positions 0, 1 and 2 pick the open, close and switch wording. For example,
                // position 0 at 40 gives a label of the lightness text, "_", the open text,
                // "_40%". Any other position leaves the label as it was, but CT05 is still enabled
                // and stored below.
                case 0: ContextualActivity.setBtnAftercheck(5,
                        activity.mContext.getString(R.string.edit_ct_tip_lightness11)+"_"
                                +activity.mContext.getString(R.string.edit_ct_tip_open)+"_"+activity.intSeekBar+"%");
                    break;
                case 1: ContextualActivity.setBtnAftercheck(5,
                        activity.mContext.getString(R.string.edit_ct_tip_lightness11)+"_"
                                +activity.mContext.getString(R.string.edit_ct_tip_close)+"_"+activity.intSeekBar+"%");
                    break;
                case 2: ContextualActivity.setBtnAftercheck(5,
                        activity.mContext.getString(R.string.edit_ct_tip_lightness11)+"_"
                                +activity.mContext.getString(R.string.edit_ct_tip_switch)+"_"+activity.intSeekBar+"%");
                    break;
            }
            // The flag is set before the data, and both are written for every spinner position.
            ContextualActivity.mCtProfile.setCt05Enabled(true);//激活标志位
            ContextualActivity.mCtProfile.setCt05Data(activity.strEditCT05);
        }else{// 若数据异常
            imageView.setImageResource(R.drawable.ic_error);
            ContextualActivity.setBtnUncheck(5);
            ContextualActivity.mCtProfile.setCt05Enabled(false);//激活标志位
        }

        ll.addView(imageView);
        toast.setView(ll);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        // The toast shows first; the handler then runs the exit runnable after 2000 ms, which
        // gives the icon time to be seen.
        activity.m_handler.postDelayed(activity.runnable, 2000L);// 过一段时间，结束Activity
    }
}
