/*
 * Groups ImageItem objects under a name. The count is stored separately from imageList's size.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

public class ImageVolume implements Serializable{
	private static final long serialVersionUID = -8747808327696778185L;
	public String name;
	public int count;
	public List<ImageItem> imageList;
}
