/*
 * Adds a list of strings to the base response. The list is null when the server omits it.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;

import java.util.List;

/**
 * data 为上传后的图片地址。
 */
public class UpLoadImageResult extends Result {

	List<String> data;

	public List<String> getData() {
		return data;
	}

}
