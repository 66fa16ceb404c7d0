/*
 * Turns the flags of a contextual profile into one JSON string. toJson tests twenty boolean flags
 * of the settings object in a fixed order. For each flag that is set, it appends a ContextualEntry
 * with a fixed type from 1 to 20, and its data is one string read from the same object. The
 * finished list goes to DbJsonUtil.contextualListToJson, and that result is logged and returned.
 * The editor screens' confirm handlers set the flags and strings this method later reads, and the
 * save handler calls it when it writes a profile.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.content.Context;

import com.dalvevo.nfctaskediter.util.DbJsonUtil;

import java.util.ArrayList;

import daldenex.android.lib.log.LogUtil;

/**
 * 用于情景Profile开关状态的JSON序列化类。
 */
public class ContextualJsonBuilder {
    /**
     * Bracketed simple class name, prefixed to every log message here.
     */
    private static final String TAG = "[" + ContextualJsonBuilder.class.getSimpleName() + "]";

    /**
     * Types come out in ascending order because the checks run from 1 to 20. Each flag is tested
     * on its own, so any subset can appear. Example: with only the wifi and rotation flags set,
     * the list is type 1 with getName() and then type 4 with getDetail(). With no flag set, an
     * empty list is passed on.
     */
    public static String toJson(Context context, ContextualSettings settings) {
        ArrayList<ContextualEntry> list = new ArrayList<ContextualEntry>();

        // Type 1. WiFiConfirmClickListener's flag 1 sets this flag and stores the chosen list
        // position, as a decimal string, in name.
        if (settings.isWifiOn()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(1);
            entry.setData(settings.getName());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is1Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 2 is fed the same way by that listener's flag 2, through value.
        if (settings.isMobileDataOn()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(2);
            entry.setData(settings.getValue());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is2Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 3 is fed likewise through tag, by flag 3.
        if (settings.isBluetoothOn()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(3);
            entry.setData(settings.getTag());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is3Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 4 pairs the rotation flag with getDetail().
        if (settings.isRotationOn()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(4);
            entry.setData(settings.getDetail());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is4Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // 5 自动亮度
        if (settings.isScreenSleepOn()) {
            // The lightness confirm handler sets this flag and puts the string from
            // DbJsonUtil.contextualListToJsonArray into summary, so this entry's data is that
            // serialized string.
            ContextualEntry entry = new ContextualEntry();
            entry.setType(5);
            entry.setData(settings.getSummary());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is5Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 6 is filled by the Wi-Fi editor's flag 5, which sets ringtoneOn and ringtone
        // together.
        if (settings.isRingtoneOn()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(6);
            entry.setData(settings.getRingtone());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is6Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 7 pairs isCheckedWifi with getVolume(). The Wi-Fi editor's flag 6 sets exactly
        // these two, so what matters is this pairing, not whether the flag and data names match.
        if (settings.isCheckedWifi()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(7);
            entry.setData(settings.getVolume());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is7Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // From type 8 on, each flag still reads a getter with a different name, for example
        // getWifiState() here. Keep the flag and string that an editor sets in step with this
        // table when adding editors.
        if (settings.isCheckedMobile()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(8);
            entry.setData(settings.getWifiState());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is8Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedBluetooth()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(9);
            entry.setData(settings.getBluetoothState());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is9Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedRotate()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(10);
            entry.setData(settings.getRotation());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is10Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 11 is what the Wi-Fi editor's flag 4 produces, via checkedSleep and sleep.
        if (settings.isCheckedSleep()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(11);
            entry.setData(settings.getSleep());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is11Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 12 takes getMobileData() as its data.
        if (settings.isCheckedRingtone()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(12);
            entry.setData(settings.getMobileData());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is12Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedVolume()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(13);
            entry.setData(settings.getScreenSleep());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is13Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedName()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(14);
            entry.setData(settings.getRingtoneMode());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is14Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // Type 15 uses getNameConfirm() as its data.
        if (settings.isCheckedTime()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(15);
            entry.setData(settings.getNameConfirm());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is15Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedLocation()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(16);
            entry.setData(settings.getPhone());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is16Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedBrightness()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(17);
            entry.setData(settings.getSound());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is17Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedVibrate()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(18);
            entry.setData(settings.getVibrate());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is18Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        if (settings.isCheckedSound()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(19);
            entry.setData(settings.getBrightness());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is19Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // This is the last type, 20, and it reads getTimeout(). A new switch needs a new block
        // after this one to keep the ascending order.
        if (settings.isCheckedDisplay()) {
            ContextualEntry entry = new ContextualEntry();
            entry.setType(20);
            entry.setData(settings.getTimeout());

            list.add(entry);
            LogUtil.debug("daldenex/nfc", TAG + "is20Check,type=" + entry.getType()
                    + ",data=" + entry.getData());
        }

        // The list order carries through into the JSON, and the full string is logged at info
        // level before it is returned.
        String jsonString = DbJsonUtil.contextualListToJson(list);
        LogUtil.info("daldenex/nfc", TAG + "====all, jsonString=" + jsonString);

        return jsonString;
    }
}
