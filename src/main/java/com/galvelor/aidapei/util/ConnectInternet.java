/*
 * Checks whether an active network is connected and stores the result in AppFlag. When there is no
 * network it shows a toast, but callers go on loading anyway.
 */
package com.galvelor.aidapei.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络连接判断
 */
public class ConnectInternet {

	public static Boolean isConnectInternet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Having no active network gives null info, which counts as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * 检查网络并记录到AppFlag，无网络时提示；不拦截之后的加载
	 */
	public static void testNetwork(Context context) {
		AppFlag.setIsConnectInternet(isConnectInternet(context));
		if (!AppFlag.getIsConnectInternet()) {
			Toast.makeText(context, "当前网络不可用，请检查网络连接", Toast.LENGTH_SHORT).show();
		}
	}
}
