/*
 * Holds a message-type entry with its count as text; accessors store and return values unchanged,
 * so the count must be parsed before use, e.g. Integer.parseInt("5") gives 5.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class ZhimaMsgCenter implements Serializable {
	private String count, message_type, type_name;

	public String getCount() {
		return count;
	}

	public String getMessage_type() {
		return message_type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

}
