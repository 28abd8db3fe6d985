/*
 * Name/value pair that is either parsed from a "name:value" string or filled as a plain bean.
 */
package com.galnovex.util.workflow.entity;

import com.galnovex.util.workflow.util.StringArrayUtil;

/**
 * 名称:值 对象
 */
public class SpringArrayEntity {
	private String name;
	private String value;

	public SpringArrayEntity() {
	}

	/** "name:value" 按第一个 ":" 拆分，没有 ":" 时整段为名称，值为 "" */
	public SpringArrayEntity(String columns) {
		int index = columns.indexOf(StringArrayUtil.COLUMN_MARK);
		if (index != -1) {
			this.name = columns.substring(0, index);
			// Skipping the mark's length places the value just after the first mark. For example,
			// "张珊:U100" gives the name 张珊 and the value U100, and "a:b:c" gives the name a and the
			// value b:c.
			this.value = columns.substring(index + StringArrayUtil.COLUMN_MARK.length());
		} else {
			this.name = columns;
			this.value = "";
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
