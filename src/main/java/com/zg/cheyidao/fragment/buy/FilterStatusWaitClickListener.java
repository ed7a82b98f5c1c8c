/*
 * Status option "awaiting selection": the shared item listener stores status "1" and reloads.
 */
package com.zg.cheyidao.fragment.buy;

import android.widget.TextView;

/**
 * 状态筛选：待选标
 */
class FilterStatusWaitClickListener extends StatusItemClickListener {

    FilterStatusWaitClickListener(BuyMainFragment fragment, TextView item) {
        super(fragment, item, "1");
    }
}
