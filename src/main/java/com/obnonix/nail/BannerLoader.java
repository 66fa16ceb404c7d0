package com.obnonix.nail;

import android.widget.ImageView;

import com.b.a.b.f_2;

import daldenex.android.lib.ImageLoadUtil;
import daldenex.android.lib.ImageScheme;

public class BannerLoader {
	
	public BannerLoader(){
		
	}
	
	/**
	 * Does nothing when iv_view is null. Otherwise it loads the Chinese main banner, with
	 * banner_df given to all three drawable options.
	 */
	public static void loadCnBanner(ImageView iv_view) {
		if(iv_view!=null){
			String imgUrl = "http://www.vendor.example/app/JSR/V2/pic/cn/mainbanner.png";
			f_2 displayOptions = new f_2();
			displayOptions.b(true) 
			.a(true) 
			.a(com.b.a.b.a.e.EXACTLY) 
			.b(R.drawable.banner_df)
			.a(R.drawable.banner_df) 
			.c(R.drawable.banner_df);    
			ImageLoadUtil.displayImage(ImageScheme.HTTP, imgUrl, iv_view, displayOptions.a(), new CnBannerLoadingListener());
		}
	}
	
	/**
	 * Same as loadCnBanner but for the English banner URL, with its own listener.
	 */
	public static void loadEngBanner(ImageView iv_view) {
		if(iv_view!=null){
			String imgUrl = "http://www.vendor.example/app/JSR/V2/pic/eng/mainbanner.png";
			f_2 displayOptions = new f_2();
			displayOptions.b(true) 
			.a(true) 
			.a(com.b.a.b.a.e.EXACTLY) 
			.b(R.drawable.banner_df)
			.a(R.drawable.banner_df) 
			.c(R.drawable.banner_df);    
			ImageLoadUtil.displayImage(ImageScheme.HTTP, imgUrl, iv_view, displayOptions.a(), new EngBannerLoadingListener());
		}
	}
}
