/*
 * Status option "selected": the shared item listener stores status "2" and reloads.
 */
package com.zg.cheyidao.fragment.buy;

import android.widget.TextView;

/**
 * 状态筛选：已选标
 */
class FilterStatusHadClickListener extends StatusItemClickListener {

    FilterStatusHadClickListener(BuyMainFragment fragment, TextView item) {
        super(fragment, item, "2");
    }
}
