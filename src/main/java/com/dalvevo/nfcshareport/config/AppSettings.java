/*
 * Holds process-wide mutable static state for the card-sharing screens: selected entry, owner
 * details, last share type and text, image bytes and path, six image blocks, field label arrays
 * and server XML addresses. The Chinese labels, English labels and fieldValues each have sixteen
 * entries, so one index lines up across all three. Sixteen is also the count of ShareRecord's
 * value1 to value16 columns. No access is synchronized, and values last only as long as the
 * process.
 */
package com.dalvevo.nfcshareport.config;

import android.os.Environment;

public class AppSettings {

	public static int selectedIndex;
	public static String deviceName;
	public static String nameLabel;
	public static String title;
	public static String ownerName;
	public static String phone;
	public static String address;
	public static String qq;
	public static String weChat;
	public static String weibo;
	public static String remark;

	public static int lastShareType;
	public static String shareText;
	/**
	 * Starts null until an image is loaded, so readers must handle null.
	 */
	public static byte[] imageBytes = null;

	public static Boolean enabled = false;

	/**
	 * Null until a path is chosen.
	 */
	public static String imagePath = null;

	/**
	 * Six slots that each start null, the same count as the sample image paths and as SmsRecord's
	 * six data blocks.
	 */
	public static byte[][] imageBlocks = new byte[][]{null,null,null,null,null,null};

	public static String email = null;
	
	/**
	 * 静态图片文件路径
	 */
	public static final String[] sampleImagePaths = new String[] {
		"/sdcard/sms_image1.png", "/sdcard/sms_image2.png",
		"/sdcard/sms_image3.png", "/sdcard/sms_image4.png",
		"/sdcard/sms_image5.png", "/sdcard/sms_image6.png" };

	/**
	 * 中文字段名称
	 */
	public static String[] fieldLabelsZh = new String[] { "名片头像/图片", "名字", "网址链接",
		"组织", "职务", "手机1", "手机2", "电话1", "电话2", "传真", "电子邮件", "地址", "QQ", "微信", "微博", "备注" };

	/**
	 * 英文字段名称
	 */
	public static String[] fieldLabelsEn = new String[] { "Head portrait", "Name", "Website", "Organization",
			"Job title", "Cellphone 1", "Cellphone 2", "Telephone 1", "Telephone 2", "Fax", "Email", "Address",
			"QQ", "Skype", "Facebook", "Remark" };

	/**
	 * 记录各个字段的值，使用String数据类型
	 */
	public static String[] fieldValues = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

	/**
	 * 服务端XML地址
	 */
	public static String shareUrl = "http://www.nfc-share.example/APPdownload/NFC_shareport.xml";
	/**
	 * 服务端XML地址
	 */
	public static String shareUrlBackup = "http://www.nfc-share.example/APPdownload/NFC_shareport.xml";

	/**
	 * 临时目录
	 */
	public static String tempDirectory = Environment.getExternalStorageDirectory() + "/nTemp/";

}
