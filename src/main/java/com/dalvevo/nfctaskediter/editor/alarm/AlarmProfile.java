/*
 * Holds the settings of one alarm as plain fields: five enabled flags for time, repeat, ringtone,
 * label and note, plus strings for their values. The editor activities in this package reach a
 * shared instance through AlarmActivity.mAlProfile. On save they set a value and its flag
 * together, and on cancel they clear the flag. Flags and values are independent, so a value can
 * stay stored while its flag is false.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

/**
 * 用来存放Alarm的信息
 *
 */
public class AlarmProfile {
	/**
	 * Each flag marks whether the matching value below counts as set. Nothing here checks that the
	 * value is non-null when its flag is true.
	 */
	private boolean timeEnabled;
	private boolean repeatEnabled;
	private boolean ringEnabled;
	private boolean labelEnabled;
	private boolean noteEnabled;
	
	/**
	 * Stored as written by the time editor, with hour and minute joined by a colon, for example
	 * "7:30". No format is checked here.
	 */
	private String time;//time
	private String repeat;
	private String ringtoneUri;
	private String ringtoneName;
	
	private String note;
	private String label;
	
	/**
	 * Has the same effect as clearAll.
	 */
	public static void reset(AlarmProfile al) {
		clearAll(al);
	}
	
	/**
	 * Only the five flags go false. The time, repeat, ringtone, label and note strings keep their
	 * values, so a later setXxxEnabled(true) exposes the old value again.
	 */
	public static void clearAll(AlarmProfile al) {

		al.setTimeEnabled(false);
		al.setRepeatEnabled(false);
		al.setRingEnabled(false);
		al.setLabelEnabled(false);
		al.setNoteEnabled(false);
		
	}
	
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimeEnabled(boolean timeEnabled) {
		this.timeEnabled = timeEnabled;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setRepeatEnabled(boolean repeatEnabled) {
		this.repeatEnabled = repeatEnabled;
	}

	public String getRepeat() {
		return repeat;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	public void setRingEnabled(boolean ringEnabled) {
		this.ringEnabled = ringEnabled;
	}

	public String getRingtoneUri() {
		return ringtoneUri;
	}

	public void setRingtoneUri(String ringtoneUri) {
		this.ringtoneUri = ringtoneUri;
	}

	public void setLabelEnabled(boolean labelEnabled) {
		this.labelEnabled = labelEnabled;
	}

	public String getRingtoneName() {
		return ringtoneName;
	}

	public void setRingtoneName(String ringtoneName) {
		this.ringtoneName = ringtoneName;
	}

	public void setNoteEnabled(boolean noteEnabled) {
		this.noteEnabled = noteEnabled;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public boolean isTimeEnabled() {
		return timeEnabled;
	}

	public boolean isRepeatEnabled() {
		return repeatEnabled;
	}

	public boolean isRingEnabled() {
		return ringEnabled;
	}

	public boolean isLabelEnabled() {
		return labelEnabled;
	}

	public boolean isNoteEnabled() {
		return noteEnabled;
	}

	// Names the editors call
	public boolean isTimeSet() { return timeEnabled; }
	/**
	 * Like isTimeSet, each of these getters returns one of the enabled flags. Items one to four
	 * are time, repeat, ringtone and label, and the note flag has no such alias.
	 */
	public boolean isFirstItemSet() { return timeEnabled; }
	public boolean isRepeatSet() { return repeatEnabled; }
	public boolean isSecondItemSet() { return repeatEnabled; }
	public boolean isRingSet() { return ringEnabled; }
	public boolean isThirdItemSet() { return ringEnabled; }
	public boolean isPasswdSet() { return labelEnabled; }
	public boolean isFourthItemSet() { return labelEnabled; }
	/**
	 * Each setter alias forwards to one accessor above and stores nothing itself.
	 */
	public void setRepeatFlag(boolean b) { setRepeatEnabled(b); }
	public void setAlRepeatSetSt(boolean b) { setRepeatEnabled(b); }
	public void setRepeatSave(String s) { setLabel(s); }
	public void setRepeatShow(String s) { setRepeat(s); }
	public void setPasswdEnabled(boolean b) { setLabelEnabled(b); }
	public void setAlPasswdSetSt(boolean b) { setLabelEnabled(b); }
	public void setPasswd(String s) { setRingtoneName(s); }
	public void setBgEnabled(boolean b) { setNoteEnabled(b); }
	public void setAlBgSetSt(boolean b) { setNoteEnabled(b); }
	public void setBg(String s) { setNote(s); }
	public void setAlBgSetValue(String s) { setNote(s); }
	
}
