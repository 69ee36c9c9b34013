/*
 * Holds a category's name and id; only the name can be read.
 */
package com.galvelor.aidapei.vo;

/**
 * 你可能喜欢的分类
 */
public class CatBean {
	private String name;
	private String id;

	public CatBean(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}
}
