/*
 * Holds one saved selection as read from the local database: cover URL, like count, content id and
 * item count, all as strings. Collect_MatchActivity shows the counts and passes all four to
 * Match_ChoiceActivity.
 */
package com.galvelor.aidapei.vo;

/**
 * 收藏的精选集，字段顺序与喜爱标记表一致
 */
public class ChoiceBean {
	private String pic_url;
	private String love;
	private String content_id;
	private String count;

	public ChoiceBean(String pic_url, String love, String content_id, String count) {
		this.pic_url = pic_url;
		this.love = love;
		this.content_id = content_id;
		this.count = count;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getLove() {
		return love;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getCount() {
		return count;
	}
}
