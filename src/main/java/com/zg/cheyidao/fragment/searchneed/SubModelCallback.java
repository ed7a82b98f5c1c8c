package com.zg.cheyidao.fragment.searchneed;

/**
 * 年款列表的选择结果：“全部车型”选中整个车系（id 为车系 id），点某个年款时 id 为该年款；“修改”回到车系选择
 */
public interface SubModelCallback {

    void onSelected(boolean all, String id, String showName, String queryName);

    void onSelectDetail();
}
