/*
 * Resets the fragment's statusText when the status popup closes; statusText must already be bound
 * when this is built.
 */
package com.zg.cheyidao.fragment.buy;

/**
 * 状态弹窗收起：状态标题恢复原样
 */
class FilterStatusDismissListener extends ArrowResetDismissListener {

    FilterStatusDismissListener(BuyMainFragment fragment) {
        super(fragment.statusText);
    }
}
