/*
 * Handles any editor action on the brand search field by hiding the soft keyboard and returning
 * true, which marks the action as consumed. It does no filtering itself.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;

/**
 * 键盘上的“搜索”：收起键盘（筛选在输入时已完成）
 */
class VinEditorActionListener implements TextView.OnEditorActionListener {

    private final RequireBrandCategoryFragment fragment;

    VinEditorActionListener(RequireBrandCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CommonUtil.hideInputMethod(fragment.getActivity(), v);
        return true;
    }
}
