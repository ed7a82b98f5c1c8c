/*
 * Represents one message with id, title, body, time and open-state text, all set and read through
 * plain accessors that neither validate nor convert.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class ZhimaMsgList implements Serializable {
	private String message_body, message_id, message_open, message_time, message_title;

	public String getMessage_body() {
		return message_body;
	}

	public String getMessage_id() {
		return message_id;
	}

	/**
	 * message_open is a string, not a boolean, so callers test its text with equals, and a null
	 * value must be checked first.
	 */
	public String getMessage_open() {
		return message_open;
	}

	/**
	 * message_time is text, so sorting on the raw string compares characters, e.g. "9" sorts after
	 * "10"; parse it before ordering by time.
	 */
	public String getMessage_time() {
		return message_time;
	}

	public String getMessage_title() {
		return message_title;
	}

	public void setMessage_body(String message_body) {
		this.message_body = message_body;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public void setMessage_open(String message_open) {
		this.message_open = message_open;
	}

	public void setMessage_time(String message_time) {
		this.message_time = message_time;
	}

	public void setMessage_title(String message_title) {
		this.message_title = message_title;
	}

}
