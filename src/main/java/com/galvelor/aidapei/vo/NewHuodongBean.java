/*
 * Carries the draw fields parsed from JSON by DataParsing.getNewHuodongBean, all kept as the
 * strings the server sent. A field missing from the response is an empty string, never null,
 * because it was read with optString. The getters return the stored values unchanged.
 */
package com.galvelor.aidapei.vo;

/**
 * 一个用户看到的抽奖活动
 */
public class NewHuodongBean {
	/**
	 * Stays in the server's string form; nothing here converts it or checks its range.
	 */
	private String statu;
	private String phone;
	private String isJoin;
	private String title;
	private String origin_price;
	private String item_count;
	private String joinNum;
	private String read;
	private String pic_url;

	public NewHuodongBean(String statu, String phone, String isJoin, String title,
			String origin_price, String item_count, String joinNum, String read, String pic_url) {
		this.statu = statu;
		this.phone = phone;
		this.isJoin = isJoin;
		this.title = title;
		this.origin_price = origin_price;
		this.item_count = item_count;
		this.joinNum = joinNum;
		this.read = read;
		this.pic_url = pic_url;
	}

	public String getStatu() {
		return statu;
	}

	public String getPhone() {
		return phone;
	}

	public String getisJoin() {
		return isJoin;
	}

	public String getTitle() {
		return title;
	}

	public String getOrigin_price() {
		return origin_price;
	}

	public String getItem_count() {
		return item_count;
	}

	public String getJoinNum() {
		return joinNum;
	}

	public String getRead() {
		return read;
	}

	public String getPic_url() {
		return pic_url;
	}
}
