/*
 * Repeats BoardTag's three constants as a separate enum type.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

enum BoardTagSpare {
	// 显示信息分类Tag
	HINT, DATA, MSG
}
