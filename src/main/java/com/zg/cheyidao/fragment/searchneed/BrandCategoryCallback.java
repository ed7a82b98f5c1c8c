/*
 * Lets the car-series screen report to its host, either as a finished selection with ids and names
 * or as one tapped series.
 */
package com.zg.cheyidao.fragment.searchneed;

import com.zg.cheyidao.bean.bean.CategoryDetail;

/**
 * 车系列表的选择结果：“全部”选中整个品牌，点某个车系则交给宿主去选年款
 */
public interface BrandCategoryCallback {

    void onSelected(boolean all, String modelId, String showName, String brandId, String queryName, String subModelId);

    void onCategorySelected(String brandName, String brandPic, CategoryDetail category);
}
