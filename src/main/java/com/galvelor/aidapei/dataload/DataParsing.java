/*
 * Reads JSON from HTTP GET endpoints and turns it into beans or AppFlag values. Every call opens
 * its own connection through getInputStream, which throws on any status other than 200. Callers
 * must therefore run it off the main thread and handle exceptions. Missing fields become empty
 * strings through optString, and list methods return null instead of an empty list.
 */
package com.galvelor.aidapei.dataload;

import android.content.Context;

import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.StreamTool;
import com.galvelor.aidapei.vo.ChoiceCatDataBean;
import com.galvelor.aidapei.vo.NewHuodongBean;
import com.galvelor.aidapei.vo.ProductBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络数据的读取与解析；空列表返回null
 */
public class DataParsing {

	/**
	 * 打开链接，非200时抛出异常；ImageLoader下载图片也用它
	 */
	static InputStream getInputStream(String path) throws Exception {
		// Connect and read each time out after 5000 ms and throw, so a stalled server ends a call
		// within seconds.
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		conn.setRequestMethod("GET");
		// A 404, for example, throws "HTTP 404 <path>", and no stream is returned.
		if (conn.getResponseCode() != 200) {
			throw new Exception("HTTP " + conn.getResponseCode() + " " + path);
		}
		// The caller gets the open stream and must close it.
		return conn.getInputStream();
	}

	private JSONObject getJSONObject(String path) throws Exception {
		return StreamTool.inputStream2JSONObject(getInputStream(path));
	}

	private JSONArray getJSONArray(String path) throws Exception {
		return StreamTool.inputStream2JSONArray(getInputStream(path));
	}

	/**
	 * 抽奖开关：swith、conTinue、openTime存入AppFlag
	 */
	public void getChouJiangSwitch(Context context, String path) throws Exception {
		// optString turns missing keys into "", so a response without "swith" stores "" in
		// AppFlag, not null.
		JSONObject object = getJSONObject(path);
		AppFlag.setSwith(object.optString("swith"));
		AppFlag.setConTinue(object.optString("conTinue"));
		AppFlag.setOpenTime(object.optString("openTime"));
	}

	/**
	 * 抽奖提交是否成功
	 */
	public boolean gethuodongSubmitFlag(Context context, String path) throws Exception {
		// Only the exact string "true" counts; "True", "1" or a missing flag give false.
		return "true".equals(getJSONObject(path).optString("flag"));
	}

	public NewHuodongBean getNewHuodongBean(Context context, String path) throws Exception {
		JSONObject object = getJSONObject(path);
		return new NewHuodongBean(object.optString("statu"), object.optString("phone"),
				object.optString("isJoin"), object.optString("title"),
				object.optString("origin_price"), object.optString("item_count"),
				object.optString("joinNum"), object.optString("read"), object.optString("pic_url"));
	}

	/**
	 * 商家报名接口是否开放
	 */
	public boolean getRecommendRepai(Context context, String path) throws Exception {
		// Same rule as the submit flag: only the exact string "true" gives true.
		return "true".equals(getJSONObject(path).optString("flag"));
	}

	public List<ChoiceCatDataBean> getChoiceCatDataBean(Context context, String path) throws Exception {
		JSONArray array = getJSONArray(path);
		List<ChoiceCatDataBean> list = new ArrayList<ChoiceCatDataBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			list.add(new ChoiceCatDataBean(object.optString("title"),
					object.optString("pic_url"), object.optString("now_price")));
		}
		// An empty array gives null, so callers test for null, not for an empty list.
		return list.size() == 0 ? null : list;
	}

	public List<ProductBean> getZhideimai(Context context, String path) throws Exception {
		JSONArray array = getJSONArray(path);
		List<ProductBean> list = new ArrayList<ProductBean>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			// The last three fields, volume, item_url and cat_id, are always null for products
			// from this call.
			list.add(new ProductBean(object.optString("num_iid"), object.optString("title"),
					object.optString("pic_url"), object.optString("now_price"),
					object.optString("origin_price"), object.optString("discount"), null, null, null));
		}
		return list.size() == 0 ? null : list;
	}
}
