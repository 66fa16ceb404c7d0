package daldenex.android.lib.toast;

public enum ToastAnimation {
	FADE,   // 淡入淡出
	FLYIN,  // 飞入飞出
	SCALE, 	// 缩放
	POPUP	// 弹出
}
