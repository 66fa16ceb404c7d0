/*
 * Holds the editable state of one scenario in plain fields of three kinds: "On" switches,
 * "checked" flags and String values, each read and written through its own accessor. The static
 * reset helpers clear booleans only. resetAllFlags clears every one of the twenty, resetLaterFlags
 * clears only the seven checked flags from name onward, and no reset touches a String. The alias
 * setters at the end forward to the plain setters, so an editor's call and a plain getter meet in
 * the same field. Where two aliases share a field, the later call decides its value.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

/**
 * 情景的可编辑项列表
 */
public class ContextualSettings {
    /**
     * Set only through setName; no reset or alias changes it.
     */
    private String name;        // 情景名称

    /* WiFi */
    private boolean wifiOn;
    /**
     * Cleared by resetAllFlags but kept by resetLaterFlags; the alias setRingtoneModeEnabled also
     * writes it.
     */
    private boolean checkedWifi;
    /**
     * Written by setWifiState and by the alias setCt08Data.
     */
    private String wifiState;
    /**
     * Written only through setTag; no alias reaches it.
     */
    private String tag;

    /* WLAN */
    private boolean mobileDataOn;
    /**
     * Both setVolumeEnabled and setCt08Enabled write this flag.
     */
    private boolean checkedMobile;
    /**
     * Written by setMusicData as well as setMobileData.
     */
    private String mobileData;

    /* 蓝牙 */
    private boolean bluetoothOn;
    /**
     * Both setIncallRingtoneEnabled and setCt09Enabled write this flag.
     */
    private boolean checkedBluetooth;
    /**
     * Also written by the alias setCt09Data.
     */
    private String bluetoothState;

    /* 横竖屏 */
    private boolean rotationOn;
    /**
     * Both setInformRingtoneEnabled and setCt10Enabled write this flag.
     */
    private boolean checkedRotate;
    /**
     * Also written by the alias setCt10Data.
     */
    private String rotation;

    /* 休眠 */
    private boolean screenSleepOn;
    /**
     * Written by the alias setRotateScreenEnabled.
     */
    private boolean checkedSleep;
    /**
     * Written by the alias setSendSmsData.
     */
    private String screenSleep;

    /* 铃声模式 */
    private boolean ringtoneOn;
    /**
     * Written by the alias setMusicEnabled.
     */
    private boolean checkedRingtone;
    /**
     * Written by the alias setAppLaunchData.
     */
    private String ringtoneMode;

    /* 铃声设置 */
    private boolean checkedVolume;
    /**
     * Only setVolume writes this String. Its flag, checkedVolume, is the one
     * setQuickStart08Enabled and setSendSmsEnabled share.
     */
    private String volume;

    /* 情景编辑器名称 */
    private boolean checkedName;
    /**
     * Written by setQs02Data. checkedName is set by setQs01Enabled and setAppLaunchEnabled, while
     * setQs02Enabled writes checkedTime.
     */
    private String nameConfirm;

    /* 时间设置 */
    private boolean checkedTime;

    /* 地点设置 */
    private boolean checkedLocation;

    /* 屏幕亮度 */
    private boolean checkedBrightness;
    /**
     * Written by setQs07Data, while checkedBrightness is set by setQs03VideoEnabled.
     */
    private String brightness;

    /* 振动强度 */
    private boolean checkedVibrate;
    /**
     * Written by setQs06Data; setQs06Enabled writes the matching checkedVibrate.
     */
    private String vibrate;

    /* 音量*/
    private boolean checkedSound;
    /**
     * Written by setQs03VideoData, while checkedSound is set by setQs07Enabled.
     */
    private String sound;

    /* 屏幕超时 */
    private boolean checkedDisplay;
    /**
     * Written by setTextData; checkedDisplay is set by setQuickStartSelected and setTextEnabled.
     */
    private String timeout;

    /**
     * phone is filled by setQs03ImageData, detail by setTipValue and summary by setCt05Data.
     * ringtone and value are written only through their own setters.
     */
    private String phone;
    private String ringtone;
    private String value;
    private String detail;
    private String summary;

    /**
     * 重置所有项目
     */
    public static void resetFlags(ContextualSettings settings) {
        // Delegates, so both names give the same full reset of all twenty booleans.
        resetAllFlags(settings);
    }

    /**
     * 重置后几项
     */
    public static void resetLaterFlags(ContextualSettings settings) {
        // Clears only the checked flags from name through display; the six On switches and the
        // checked flags for wifi through volume keep their values. Example: after
        // setCheckedWifi(true) and setCheckedTime(true), this leaves checkedWifi true and
        // checkedTime false.
        settings.setCheckedName(false);
        settings.setCheckedTime(false);
        settings.setCheckedLocation(false);
        settings.setCheckedBrightness(false);
        settings.setCheckedVibrate(false);
        settings.setCheckedSound(false);
        settings.setCheckedDisplay(false);
    }

    /**
     * Sets every boolean field to false in two passes, first the six On switches, then the
     * fourteen checked flags. String values such as wifiState or timeout survive, so a reset
     * scenario still carries its old data. A null argument throws NullPointerException at the
     * first setter.
     */
    public static void resetAllFlags(ContextualSettings settings) {
        settings.setWifiOn(false);
        settings.setMobileDataOn(false);
        settings.setBluetoothOn(false);
        settings.setRotationOn(false);
        settings.setScreenSleepOn(false);
        settings.setRingtoneOn(false);

        settings.setCheckedWifi(false);
        settings.setCheckedMobile(false);
        settings.setCheckedBluetooth(false);
        settings.setCheckedRotate(false);
        settings.setCheckedSleep(false);
        settings.setCheckedRingtone(false);
        settings.setCheckedVolume(false);
        settings.setCheckedName(false);
        settings.setCheckedTime(false);
        settings.setCheckedLocation(false);
        settings.setCheckedBrightness(false);
        settings.setCheckedVibrate(false);
        settings.setCheckedSound(false);
        settings.setCheckedDisplay(false);
    }

    public boolean isCheckedWifi() {
        return checkedWifi;
    }

    public boolean isCheckedMobile() {
        return checkedMobile;
    }

    public boolean isCheckedBluetooth() {
        return checkedBluetooth;
    }

    public boolean isCheckedRotate() {
        return checkedRotate;
    }

    public boolean isCheckedSleep() {
        return checkedSleep;
    }

    public boolean isCheckedRingtone() {
        return checkedRingtone;
    }

    public boolean isCheckedVolume() {
        return checkedVolume;
    }

    public boolean isCheckedName() {
        return checkedName;
    }

    public boolean isCheckedTime() {
        return checkedTime;
    }

    public boolean isCheckedLocation() {
        return checkedLocation;
    }

    public boolean isCheckedBrightness() {
        return checkedBrightness;
    }

    public boolean isCheckedVibrate() {
        return checkedVibrate;
    }

    public boolean isCheckedSound() {
        return checkedSound;
    }

    public boolean isCheckedDisplay() {
        return checkedDisplay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWifiOn(boolean wifiOn) {
        this.wifiOn = wifiOn;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setMobileDataOn(boolean mobileDataOn) {
        this.mobileDataOn = mobileDataOn;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setBluetoothOn(boolean bluetoothOn) {
        this.bluetoothOn = bluetoothOn;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setRotationOn(boolean rotationOn) {
        this.rotationOn = rotationOn;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setScreenSleepOn(boolean screenSleepOn) {
        this.screenSleepOn = screenSleepOn;
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public void setRingtoneOn(boolean ringtoneOn) {
        this.ringtoneOn = ringtoneOn;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setCheckedWifi(boolean checkedWifi) {
        this.checkedWifi = checkedWifi;
    }

    public String getWifiState() {
        return wifiState;
    }

    public void setWifiState(String wifiState) {
        this.wifiState = wifiState;
    }

    public void setCheckedMobile(boolean checkedMobile) {
        this.checkedMobile = checkedMobile;
    }

    public String getBluetoothState() {
        return bluetoothState;
    }

    public void setBluetoothState(String bluetoothState) {
        this.bluetoothState = bluetoothState;
    }

    public void setCheckedBluetooth(boolean checkedBluetooth) {
        this.checkedBluetooth = checkedBluetooth;
    }

    public String getRotation() {
        return rotation;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public void setCheckedRotate(boolean checkedRotate) {
        this.checkedRotate = checkedRotate;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public void setCheckedSleep(boolean checkedSleep) {
        this.checkedSleep = checkedSleep;
    }

    public String getMobileData() {
        return mobileData;
    }

    public void setMobileData(String mobileData) {
        this.mobileData = mobileData;
    }

    public void setCheckedRingtone(boolean checkedRingtone) {
        this.checkedRingtone = checkedRingtone;
    }

    public String getScreenSleep() {
        return screenSleep;
    }

    public void setScreenSleep(String screenSleep) {
        this.screenSleep = screenSleep;
    }

    public void setCheckedVolume(boolean checkedVolume) {
        this.checkedVolume = checkedVolume;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields; no reset or alias
     * reaches it.
     */
    private String sleep;

    public String getRingtoneMode() {
        return ringtoneMode;
    }

    public void setRingtoneMode(String ringtoneMode) {
        this.ringtoneMode = ringtoneMode;
    }

    public void setCheckedName(boolean checkedName) {
        this.checkedName = checkedName;
    }

    public String getNameConfirm() {
        return nameConfirm;
    }

    public void setNameConfirm(String nameConfirm) {
        this.nameConfirm = nameConfirm;
    }

    public void setCheckedTime(boolean checkedTime) {
        this.checkedTime = checkedTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCheckedLocation(boolean checkedLocation) {
        this.checkedLocation = checkedLocation;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setCheckedBrightness(boolean checkedBrightness) {
        this.checkedBrightness = checkedBrightness;
    }

    public String getVibrate() {
        return vibrate;
    }

    public void setVibrate(String vibrate) {
        this.vibrate = vibrate;
    }

    public void setCheckedVibrate(boolean checkedVibrate) {
        this.checkedVibrate = checkedVibrate;
    }

    public String getBrightness() {
        return brightness;
    }

    public void setBrightness(String brightness) {
        this.brightness = brightness;
    }

    public void setCheckedSound(boolean checkedSound) {
        this.checkedSound = checkedSound;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public void setCheckedDisplay(boolean checkedDisplay) {
        this.checkedDisplay = checkedDisplay;
    }

    public boolean isWifiOn() {
        return wifiOn;
    }

    public boolean isMobileDataOn() {
        return mobileDataOn;
    }

    public boolean isBluetoothOn() {
        return bluetoothOn;
    }

    public boolean isRotationOn() {
        return rotationOn;
    }

    public boolean isScreenSleepOn() {
        return screenSleepOn;
    }

    public boolean isRingtoneOn() {
        return ringtoneOn;
    }

    /* Names the editors call: item N sets the flag and data ContextualJsonBuilder reads for type N. */
    public void setWifiSelected(boolean b) { setWifiOn(b); }
    /**
     * Together with setWifiSelected above, the aliases through setScreenSleepEnabled write the six
     * On switches in field order: wifi, mobile data, bluetooth, rotation (via setTipEnabled),
     * screen sleep (via setLightnessEnabled and setCt05Enabled) and ringtone (via
     * setScreenSleepEnabled).
     */
    public void setMobileDataSelected(boolean b) { setMobileDataOn(b); }
    public void setBluetoothEnabled(boolean b) { setBluetoothOn(b); }
    public void setTipEnabled(boolean b) { setRotationOn(b); }
    /**
     * Stores into detail, not into any WiFi or rotation String.
     */
    public void setTipValue(String s) { setDetail(s); }
    public void setLightnessEnabled(boolean b) { setScreenSleepOn(b); }
    /**
     * Same field as setLightnessEnabled, so calling both leaves the later value. For example,
     * setLightnessEnabled(true) then setCt05Enabled(false) makes isScreenSleepOn() return false.
     */
    public void setCt05Enabled(boolean b) { setScreenSleepOn(b); }
    public void setCt05Data(String s) { setSummary(s); }
    public void setScreenSleepEnabled(boolean b) { setRingtoneOn(b); }
    /**
     * From here the Enabled and Selected aliases write the fourteen checked flags in field order,
     * wifi first. Each pair on consecutive lines shares one flag.
     */
    public void setRingtoneModeEnabled(boolean b) { setCheckedWifi(b); }
    public void setVolumeEnabled(boolean b) { setCheckedMobile(b); }
    public void setCt08Enabled(boolean b) { setCheckedMobile(b); }
    /**
     * The Data aliases each write one String. setCt08Data goes to wifiState, setCt09Data to
     * bluetoothState and setCt10Data to rotation.
     */
    public void setCt08Data(String s) { setWifiState(s); }
    public void setIncallRingtoneEnabled(boolean b) { setCheckedBluetooth(b); }
    public void setCt09Enabled(boolean b) { setCheckedBluetooth(b); }
    public void setCt09Data(String s) { setBluetoothState(s); }
    public void setInformRingtoneEnabled(boolean b) { setCheckedRotate(b); }
    public void setCt10Enabled(boolean b) { setCheckedRotate(b); }
    public void setCt10Data(String s) { setRotation(s); }
    public void setRotateScreenEnabled(boolean b) { setCheckedSleep(b); }
    public void setMusicEnabled(boolean b) { setCheckedRingtone(b); }
    /**
     * Goes to mobileData, the String kept beside the mobile data switch.
     */
    public void setMusicData(String s) { setMobileData(s); }
    public void setQuickStart08Enabled(boolean b) { setCheckedVolume(b); }
    public void setSendSmsEnabled(boolean b) { setCheckedVolume(b); }
    /**
     * Goes to screenSleep, so getScreenSleep returns what this alias stored.
     */
    public void setSendSmsData(String s) { setScreenSleep(s); }
    public void setQs01Enabled(boolean b) { setCheckedName(b); }
    public void setAppLaunchEnabled(boolean b) { setCheckedName(b); }
    /**
     * Goes to ringtoneMode, read back by getRingtoneMode.
     */
    public void setAppLaunchData(String s) { setRingtoneMode(s); }
    public void setQs02Enabled(boolean b) { setCheckedTime(b); }
    public void setQs02Data(String s) { setNameConfirm(s); }
    public void setQs03ImageEnabled(boolean b) { setCheckedLocation(b); }
    public void setQs03ImageData(String s) { setPhone(s); }
    public void setQs03VideoEnabled(boolean b) { setCheckedBrightness(b); }
    public void setQs03VideoData(String s) { setSound(s); }
    public void setQs06Enabled(boolean b) { setCheckedVibrate(b); }
    public void setQs06Data(String s) { setVibrate(s); }
    public void setQs07Enabled(boolean b) { setCheckedSound(b); }
    /**
     * Writes brightness while setQs07Enabled writes checkedSound, so this item's data and its flag
     * sit in differently named fields.
     */
    public void setQs07Data(String s) { setBrightness(s); }
    public void setQuickStartSelected(boolean b) { setCheckedDisplay(b); }
    public void setTextEnabled(boolean b) { setCheckedDisplay(b); }
    /**
     * Stores into timeout, read back by getTimeout.
     */
    public void setTextData(String s) { setTimeout(s); }

}
