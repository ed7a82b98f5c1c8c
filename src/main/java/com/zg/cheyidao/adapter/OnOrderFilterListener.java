/*
 * Callback that hands a need-order filter string to its receiver.
 */
package com.zg.cheyidao.adapter;

public interface OnOrderFilterListener {
    void onNeedOrderFilter(String filter);
}
