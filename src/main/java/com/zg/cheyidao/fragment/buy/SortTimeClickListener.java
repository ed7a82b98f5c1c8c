/*
 * Sort option: field "addtime", direction "desc", so the newest come first.
 */
package com.zg.cheyidao.fragment.buy;

import android.widget.TextView;

/**
 * 排序：按发布时间从新到旧
 */
class SortTimeClickListener extends SortItemClickListener {

    SortTimeClickListener(BuyMainFragment fragment, TextView item) {
        super(fragment, item, "addtime", "desc");
    }
}
