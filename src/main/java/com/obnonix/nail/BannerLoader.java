/*
 * Shows a banner image in an ImageView through the image loading helper. There is one method per
 * language, and the two differ only in the image address and the listener they attach. Both cache
 * the image in memory and on disk, scale it exactly to the view, and show the same default
 * drawable while loading, on failure and for an empty address. A null view makes either method do
 * nothing.
 */
package com.obnonix.nail;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import daldenex.android.lib.ImageLoadUtil;
import daldenex.android.lib.ImageScheme;

public class BannerLoader {
	
	public BannerLoader(){
		
	}
	
	public static void loadCnBanner(ImageView iv_view) {
		if(iv_view!=null){
			String imgUrl = "http://www.vendor.example/app/JSR/V2/pic/cn/mainbanner.png";
			DisplayImageOptions.Builder displayOptions = new DisplayImageOptions.Builder();
			displayOptions.cacheOnDisk(true) 
			.cacheInMemory(true) 
			.imageScaleType(ImageScaleType.EXACTLY) 
			.showImageForEmptyUri(R.drawable.banner_df)
			.showImageOnLoading(R.drawable.banner_df) 
			.showImageOnFail(R.drawable.banner_df);    
			// The attached listener has empty callbacks, so the result of the load is handled only
			// by the display options above.
			ImageLoadUtil.displayImage(ImageScheme.HTTP, imgUrl, iv_view, displayOptions.build(), new CnBannerLoadingListener());
		}
	}
	
	public static void loadEngBanner(ImageView iv_view) {
		if(iv_view!=null){
			String imgUrl = "http://www.vendor.example/app/JSR/V2/pic/eng/mainbanner.png";
			DisplayImageOptions.Builder displayOptions = new DisplayImageOptions.Builder();
			displayOptions.cacheOnDisk(true) 
			.cacheInMemory(true) 
			.imageScaleType(ImageScaleType.EXACTLY) 
			.showImageForEmptyUri(R.drawable.banner_df)
			.showImageOnLoading(R.drawable.banner_df) 
			.showImageOnFail(R.drawable.banner_df);    
			// Same steps as the Chinese banner above, with the English address and listener.
			ImageLoadUtil.displayImage(ImageScheme.HTTP, imgUrl, iv_view, displayOptions.build(), new EngBannerLoadingListener());
		}
	}
}
