/*
 * Status option "All": hands an empty status to the shared status item listener.
 */
package com.zg.cheyidao.fragment.buy;

import android.widget.TextView;

/**
 * 状态筛选：全部
 */
class FilterStatusAllClickListener extends StatusItemClickListener {

    FilterStatusAllClickListener(BuyMainFragment fragment, TextView item) {
        super(fragment, item, "");
    }
}
