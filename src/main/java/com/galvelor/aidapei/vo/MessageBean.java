/*
 * Holds a message's date and text as strings.
 */
package com.galvelor.aidapei.vo;

/**
 * 一条推送消息
 */
public class MessageBean {
	/**
	 * Also the key by which a message is deleted from the database.
	 */
	private String date;
	private String msg;

	public MessageBean(String date, String msg) {
		this.date = date;
		this.msg = msg;
	}

	public String getDate() {
		return date;
	}

	public String getMsg() {
		return msg;
	}
}
