/*
 * Marks which kind of content the board TextView holds, through setTag.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

enum BoardTag {
	// 显示信息分类Tag
	HINT, DATA, MSG
}
