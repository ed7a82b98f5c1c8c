/*
 * Implemented by the host to receive the part category chosen in PartBrandFragment.
 */
package com.zg.cheyidao.fragment.searchneed;

import com.zg.cheyidao.bean.bean.PartDetail;

/**
 * 配件分类的选择结果：点某个分类时为该分类，点“全部”时为 null
 */
public interface PartCallback {

    void onSelected(PartDetail part);
}
