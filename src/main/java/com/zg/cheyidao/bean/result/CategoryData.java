/*
 * Carries a list of CategoryDetail items together with a total_count string. Both start null and
 * are set independently, so nothing here keeps the count equal to the list size.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;
import com.zg.cheyidao.bean.bean.CategoryDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryData extends Result  implements Serializable{

	ArrayList<CategoryDetail> data;
	String total_count;

	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public ArrayList<CategoryDetail> getData() {
		return data;
	}

	public void setData(ArrayList<CategoryDetail> data) {
		this.data = data;
	}



}
