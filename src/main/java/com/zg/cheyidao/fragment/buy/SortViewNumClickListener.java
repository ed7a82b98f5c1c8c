/*
 * Sort option: field "view_num", direction "desc", so the most viewed come first.
 */
package com.zg.cheyidao.fragment.buy;

import android.widget.TextView;

/**
 * 排序：按浏览量从多到少
 */
class SortViewNumClickListener extends SortItemClickListener {

    SortViewNumClickListener(BuyMainFragment fragment, TextView item) {
        super(fragment, item, "view_num", "desc");
    }
}
