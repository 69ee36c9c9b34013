/*
 * Holds a product's fields as strings. Instances built by DataParsing.getZhideimai fill only the
 * first six fields and leave volume, item_url and cat_id null. The adapters read the title, image
 * URL and prices.
 */
package com.galvelor.aidapei.vo;

/**
 * 商品；后三项本地商品表不保存，为null
 */
public class ProductBean {
	private String num_iid;
	private String title;
	private String pic_url;
	private String now_price;
	private String origin_price;
	private String discount;
	/**
	 * Null for products parsed from the list endpoint, like item_url and cat_id; there are no
	 * getters for these three.
	 */
	private String volume;
	private String item_url;
	private String cat_id;

	public ProductBean(String num_iid, String title, String pic_url, String now_price,
			String origin_price, String discount, String volume, String item_url, String cat_id) {
		this.num_iid = num_iid;
		this.title = title;
		this.pic_url = pic_url;
		this.now_price = now_price;
		this.origin_price = origin_price;
		this.discount = discount;
		this.volume = volume;
		this.item_url = item_url;
		this.cat_id = cat_id;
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

	public String getOrigin_price() {
		return origin_price;
	}

	public String getDiscount() {
		return discount;
	}
}
