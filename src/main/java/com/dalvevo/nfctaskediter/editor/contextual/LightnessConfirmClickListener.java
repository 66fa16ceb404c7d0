/*
 * Confirm handler of the lightness editor. When a key is present, it builds a one-entry list from
 * the chosen mode and slider value and labels contextual switch slot 5. It then serializes the
 * list and hands it to the shared profile as the screen-sleep flag plus summary. Without a key, it
 * resets slot 5 and clears that flag. Either way it shows a toast with a success or error icon and
 * schedules the activity's runnable.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;

import java.util.ArrayList;

import daldenex.android.lib.log.LogUtil;

class LightnessConfirmClickListener implements View.OnClickListener {
    final EditCTLightnessActivity activity;

    LightnessConfirmClickListener(EditCTLightnessActivity editct_activity) {
        activity = editct_activity;
    }

    @Override
    public void onClick(View v) {
        // A toast whose only content is an icon, centered on screen; the icon is picked below.
        Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView imageView = new ImageView(activity.mContext);
        LinearLayout linearLayout = new LinearLayout(activity.mContext);

        // Only AppConfig.key decides success; the mode and slider values are used as they are.
        if (AppConfig.key != null) {
            imageView.setImageResource(R.drawable.ic_success);

            // 集合
            ArrayList<ContextualEntry> list = new ArrayList<ContextualEntry>();
            ContextualEntry entry = new ContextualEntry();
            // The entry type is the spinner position, 0 to 2 in the switch below, not one of the
            // builder's types 1 to 20.
            entry.setType(activity.intSpinner);
            entry.setData(String.valueOf(activity.intSeekBar));
            list.add(entry);
            LogUtil.info("daldenex/nfc", EditCTLightnessActivity.TAG_ASSIST
                    + "自动亮度调节,type=" + entry.getType() + ",data="
                    + entry.getData());

            // The label joins the lightness11 text, the mode text and the percentage with
            // underscores. For example, position 1 with slider 60 gives the lightness11 string,
            // then the close string, then 60%.
            switch (activity.intSpinner) {
            case 0:
                ContextualActivity.setBtnAftercheck(5, activity.mContext
                        .getString(R.string.edit_ct_tip_lightness11)
                        + "_"
                        + activity.mContext
                                .getString(R.string.edit_ct_tip_open)
                        + "_" + activity.intSeekBar + "%");
                break;
            case 1:
                ContextualActivity.setBtnAftercheck(5, activity.mContext
                        .getString(R.string.edit_ct_tip_lightness11)
                        + "_"
                        + activity.mContext
                                .getString(R.string.edit_ct_tip_close)
                        + "_" + activity.intSeekBar + "%");
                break;
            case 2:
                ContextualActivity.setBtnAftercheck(5, activity.mContext
                        .getString(R.string.edit_ct_tip_lightness11)
                        + "_"
                        + activity.mContext
                                .getString(R.string.edit_ct_tip_switch)
                        + "_" + activity.intSeekBar + "%");
                break;
            // Any other position leaves the slot label as it was, but the entry is still stored
            // below.
            default:
                break;
            }

            // 翻译成JSON字符串
            activity.strEditCT05 = DbJsonUtil.contextualListToJsonArray(list);
            LogUtil.info("daldenex/nfc", EditCTLightnessActivity.TAG_ASSIST
                    + "自动亮度调节,strEditCT05=" + activity.strEditCT05);

            // 单独传递到情景页面
            ContextualActivity.mCtProfile.setScreenSleepOn(true);
            ContextualActivity.mCtProfile.setSummary(activity.strEditCT05);
        } else {
            imageView.setImageResource(R.drawable.ic_error);
            // 出错后状态恢复
            ContextualActivity.setBtnUncheck(5);
            // 单独传递到情景页面
            ContextualActivity.mCtProfile.setScreenSleepOn(false);
        }
        linearLayout.addView(imageView);
        toast.setView(linearLayout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        // The 2000 ms delay runs the activity's runnable after the short toast has had time to
        // appear.
        activity.m_handler.postDelayed(activity.runnable, 2000);
    }
}
