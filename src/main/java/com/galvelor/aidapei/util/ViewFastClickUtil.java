/*
 * Debounces clicks through one static timestamp shared by all instances, so a quick click on any
 * view is rejected.
 */
package com.galvelor.aidapei.util;

/**
 * 快速点击的工具类
 */
public class ViewFastClickUtil {
	private static long lastClickTime;

	/**
	 * 判断两次点击的间隔，如果小于350毫秒，则认为是多次无效点击
	 */
	public boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A rejected click leaves lastClickTime unchanged: accepted at 1000 ms, a click at 1300
		// returns true, and one at 1360 is accepted.
		if (0 < timeD && timeD < 350) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 判断两次点击的间隔，如果小于delay，则认为是多次无效点击
	 */
	public boolean isFastDoubleClick(float delay) {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < delay) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
