/*
 * Holds one item in a selection, with its title, image URL and current price, as parsed from JSON.
 */
package com.galvelor.aidapei.vo;

/**
 * 精选集中的一件商品
 */
public class ChoiceCatDataBean {
	private String title;
	private String pic_url;
	private String now_price;

	public ChoiceCatDataBean(String title, String pic_url, String now_price) {
		this.title = title;
		this.pic_url = pic_url;
		this.now_price = now_price;
	}

	public String getTitle() {
		return title;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getNow_price() {
		return now_price;
	}
}
