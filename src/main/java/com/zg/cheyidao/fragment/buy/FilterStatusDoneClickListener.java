/*
 * Status option "done": the shared item listener stores status "5" and reloads.
 */
package com.zg.cheyidao.fragment.buy;

import android.widget.TextView;

/**
 * 状态筛选：已完成
 */
class FilterStatusDoneClickListener extends StatusItemClickListener {

    FilterStatusDoneClickListener(BuyMainFragment fragment, TextView item) {
        super(fragment, item, "5");
    }
}
