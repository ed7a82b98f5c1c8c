/*
 * Adds to Result a single QuestionDetailDetail object and an int total_count; the count sits
 * beside one object rather than a list and defaults to 0.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.QuestionDetailDetail;

import java.io.Serializable;

public class QuestionDetailData extends Result implements Serializable {
	QuestionDetailDetail data;
	int total_count;

	public QuestionDetailDetail getData() {
		return data;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setData(QuestionDetailDetail data) {
		this.data = data;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
