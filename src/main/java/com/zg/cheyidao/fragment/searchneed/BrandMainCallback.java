/*
 * Implemented by the host to receive the brand chosen in BrandMainFragment.
 */
package com.zg.cheyidao.fragment.searchneed;

import com.zg.cheyidao.bean.bean.BrandDetail;

/**
 * 品牌列表的选择结果：点某个品牌时为该品牌，点“全部”时为 null
 */
public interface BrandMainCallback {

    void onSelected(BrandDetail brand);
}
