/*
 * Resets the fragment's sortText title when the sort popup closes.
 */
package com.zg.cheyidao.fragment.buy;

/**
 * 排序弹窗收起：排序标题恢复原样
 */
class SortDismissListener extends ArrowResetDismissListener {

    SortDismissListener(BuyMainFragment fragment) {
        super(fragment.sortText);
    }
}
