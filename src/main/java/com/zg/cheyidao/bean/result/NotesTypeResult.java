/*
 * Adds to Result only a List of NotesType, with no total_count; getData returns null until setData
 * is called.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.NotesType;

import java.io.Serializable;
import java.util.List;

public class NotesTypeResult extends Result implements Serializable {

	private List<NotesType> data;

	public List<NotesType> getData() {
		return data;
	}

	public void setData(List<NotesType> data) {
		this.data = data;
	}

}
