/*
 * Sort option "default": empty field and direction go to the shared sort item listener.
 */
package com.zg.cheyidao.fragment.buy;

import android.widget.TextView;

/**
 * 排序：默认排序
 */
class SortDefaultClickListener extends SortItemClickListener {

    SortDefaultClickListener(BuyMainFragment fragment, TextView item) {
        super(fragment, item, "", "");
    }
}
