/*
 * Holds one quick-start entry (icon, label, subtitle, description, action flag and intent) set
 * through plain accessors with no validation; label, subtitle, description and actionFlag can also
 * be read back.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class QuickStartItem {
	
	private Drawable icon;
	private String label;
	private String subtitle;
	private String description;
	/**
	 * Any int is stored and returned unchanged; nothing here limits its range.
	 */
	private int actionFlag;
	private Intent intent;
	
	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	
	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getLabel(){
		return this.label;
	}
	
	public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}
	
	public String getSubtitle(){
		return this.subtitle;
	}

	public void setDescription(String description){
		this.description = description;
	}
	
	public String getDescription(){
		return this.description;
	}
	
}
