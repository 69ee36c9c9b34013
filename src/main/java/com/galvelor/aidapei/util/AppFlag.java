/*
 * Holds app-wide mutable state in static fields behind plain getters and setters: network status,
 * screen width and height, a header bar height, shared widgets (a TabHost, a RadioGroup, a title
 * TextView), an activity bean and three string flags. Nothing is synchronized or checked, so each
 * read returns whatever the last setter stored, and every value resets to its default when the
 * process restarts.
 */
package com.galvelor.aidapei.util;

import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.galvelor.aidapei.vo.NewHuodongBean;

//此类中用来统一管理全局变量---配置文件!!!
public class AppFlag {
	/**
	 * Boxed Boolean starting at false; the setter takes a Boolean, so null can be stored and a
	 * caller that unboxes it must allow for that.
	 */
	private static Boolean isConnectInternet=false;
	/**
	 * Starts at 720 so width-based sizing has a non-zero value before setPhoneWidth runs.
	 */
	private static int  phoneWidth=720;
	/**
	 * Unlike the width, height stays 0 until setPhoneHeight is called, so integer division by it
	 * before then throws.
	 */
	private static int phoneHeight = 0;
	/**
	 * The three widget references stay null until some screen registers them; callers must
	 * null-check before use.
	 */
	private static TabHost tabHost=null;
	private static RadioGroup radioGroup=null;
	private static TextView title_tv=null;
	//首页那条条头的高度
	private static int touHeight=0;
	//封装的活动接口，有个继续跳转，状态开关，还有倒计时时间
	private static NewHuodongBean newHuodongBean=null;
	/**
	 * Kept as raw strings with no parsing here, so each caller decides how to read them and must
	 * handle null before they are set.
	 */
	private static String conTinue=null;
	private static String swith=null;
	private static String openTime=null;
	public static int getPhoneHeight() {
		return phoneHeight;
	}
	public static void setPhoneHeight(int phoneHeight) {
		AppFlag.phoneHeight = phoneHeight;
	}
	public static NewHuodongBean getNewHuodongBean() {
		return newHuodongBean;
	}
	public static void setNewHuodongBean(NewHuodongBean newHuodongBean) {
		AppFlag.newHuodongBean = newHuodongBean;
	}
	public static String getSwith() {
		return swith;
	}
	public static void setSwith(String swith) {
		AppFlag.swith = swith;
	}
	public static String getConTinue() {
		return conTinue;
	}
	public static void setConTinue(String conTinue) {
		AppFlag.conTinue = conTinue;
	}
	public static String getOpenTime() {
		return openTime;
	}
	public static void setOpenTime(String openTime) {
		AppFlag.openTime = openTime;
	}
	public static int getTouHeight() {
		return touHeight;
	}
	public static void setTouHeight(int touHeight) {
		AppFlag.touHeight = touHeight;
	}
	public static Boolean getIsConnectInternet() {
		return isConnectInternet;
	}
	public static void setIsConnectInternet(Boolean isConnectInternet) {
		AppFlag.isConnectInternet = isConnectInternet;
	}
	public static int getPhoneWidth() {
		return phoneWidth;
	}
	public static void setPhoneWidth(int phoneWidth) {
		AppFlag.phoneWidth = phoneWidth;
	}
	public static TabHost getTabHost() {
		return tabHost;
	}
	public static void setTabHost(TabHost tabHost) {
		AppFlag.tabHost = tabHost;
	}
	public static RadioGroup getRadioGroup() {
		return radioGroup;
	}
	public static void setRadioGroup(RadioGroup radioGroup) {
		AppFlag.radioGroup = radioGroup;
	}
	public static TextView getTitle_tv() {
		return title_tv;
	}
	public static void setTitle_tv(TextView title_tv) {
		AppFlag.title_tv = title_tv;
	}
	
	
	
}
