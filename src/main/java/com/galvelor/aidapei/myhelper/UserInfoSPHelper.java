/*
 * Stores small user settings in two private SharedPreferences files: user_info holds an access
 * token and a list style, and huodong holds click flags keyed by id. Each setter writes
 * synchronously with commit and returns whether the write succeeded. Each getter supplies a
 * default when the key is unset.
 */
package com.galvelor.aidapei.myhelper;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoSPHelper {
	public static final String SP_NAME = "user_info";
	public static final String SP_NAME2 = "huodong";

	/**
	 * True only when the stored value for id is exactly "1"; an unset id reads as "-1" and gives
	 * false.
	 */
	public Boolean isHuodongClickFlag(String id,Context context){
		SharedPreferences sp = context.getSharedPreferences(SP_NAME2,
				Context.MODE_PRIVATE);

		String flag = sp.getString(id, "-1");
		if("1".equals(flag)){
			return true;
		}else{
			return false;
		}
	}

	public Boolean setHuodongClickFlag(String id,Context context){
		SharedPreferences sp = context.getSharedPreferences(SP_NAME2,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		// Clearing first means only the most recently set id stays marked: after setting B
		// following A, isHuodongClickFlag(A) returns false.
		editor.clear();
		editor.putString(id, "1");

		return editor.commit();
	}

	public Boolean setRpAccessToken(String rpAccessToken, Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putString("rp_access_token", rpAccessToken);

		return editor.commit();

	}

	/**
	 * Returns null when no token has been saved.
	 */
	public String getRpAccessToken(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		return sp.getString("rp_access_token", null);
	}

	public Boolean setListStyle(int listStyle, Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("list_style", listStyle);

		return editor.commit();
	}

	public int getListStyle(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
		// Defaults to 0 when no style has been saved.
		return sp.getInt("list_style", 0);
	}

}
