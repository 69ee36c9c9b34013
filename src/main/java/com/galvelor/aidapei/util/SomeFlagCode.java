/*
 * Integer constants used as Message.what codes, so handlers can tell message kinds apart by
 * switching on them.
 */
package com.galvelor.aidapei.util;

/**
 * 各种Handler和WeHandler的whattag放在这里!!!
 */
public class SomeFlagCode {
	/**
	 * Codes are grouped by range: 10xx general handler messages, 20xx web messages, 11xx search,
	 * 13xx web loading and 30xx ad states; every value is distinct, and two constants sharing one
	 * would be indistinguishable in a switch.
	 */
	public static final int  HANDLE_ERROR=1001;
	public static final int  HANDLE_PRODUCT=1002;
	public static final int  HANDLE_PAGE=1003;
	public static final int  HANDLE_SLEEP=1004;
	public static final int  HANDLE_AD=1005;
	public static final int  HANDLE_SCROLLTASK=1006;
	public static final int  HANDLE_CAT_PRODUCT=1007;
	public static final int  HANDLE_CAT_PRODUCT_tou=1008;//买呗买呗导航跳转时，走到网页加载前的时候

	/**
	 * These four use 101 to 104, below every other range, so they cannot collide with the
	 * 1000-and-up codes.
	 */
	public static final int  HANDLE_CAT_PRODUCT_change=104;//变化
	public static final int  HANDLE_CAT_PRODUCT_style=103;//风格
	public static final int  HANDLE_CAT_PRODUCT_choice=102;//精选
	public static final int  HANDLE_CAT_PRODUCT_special=101;//特卖
	
	public static final int  HANDLE_PRODUCT_huodong=1020;
	
	public static final int  WEB_PRODUCT=2001;
	public static final int  WEB_SEARCH=2002;
	public static final int  WEB_ADB=2003;
	public static final int  WEB_AD=2004;
	//淘宝页面返回，只针对捕获URL即可，防止捕获到其它URL
	public static final int  WEB_TAOBAO=2005;
	/**
	 * 商品的搜索
	 */
	public static final int  HANDLE_SEARCH_ONLY=1101;//第一次搜索商品只显示搜索商品标题的全部
	public static final int  HANDLE_SEARCH_DAY=1102;//今日新品下拉加载
	public static final int  HANDLE_SEARCH_WEEK=1103;//上衣特价
	public static final int  HANDLE_SEARCH_LIKE=1104;//猜你喜欢
	/**
	 * 针对web加载时，缓冲成功，移除view
	 */
	public static final int HANDLE_WEB_SLEEP=1301;
	public static final int HANDLE_WEB_POP=1302;
	//1、广告加载完成之前可以点击返回
	public static final int  CCI_RESTART=3001;
	//2、广告加载完成之后不可以点击返回
	public static final int  CCI_CANBACK=3002;
}
