/*
 * Callbacks the host implements to open a memo's content screen or its delete screen, given the
 * row position and text.
 */
package com.dalvevo.nfctaskediter.memorial;

public interface NoteBookListListener
{
	void onINoteBookListContent(int pos, String titleString, String contentString);
	
	void onINoteBookListDel(int pos, String titleString);
}
