/*
 * Callback interface that reports a view change as an integer index.
 */
package com.dalvevo.nfctaskediter.ui;

public interface ViewChangeListener {

	public void OnViewChange(int index);
}
