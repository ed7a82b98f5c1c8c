/*
 * Hosts the refund list as two fragments behind a tab group. initFragments builds the buy and
 * whole fragments and shows the buy fragment in the container. It then checks the first tab and
 * only after that attaches the listener that switches between them.
 */
package com.zg.cheyidao.activity.refund;

import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.refund.RefundBuyFragment;
import com.zg.cheyidao.fragment.refund.RefundBuyFragment_;
import com.zg.cheyidao.fragment.refund.RefundWholeFragment;
import com.zg.cheyidao.fragment.refund.RefundWholeFragment_;

public class RefundListActivity extends BaseActivity {

    // 标题栏
    protected Toolbar toolbar;

    // 顶部的切换
    protected RadioGroup tabGroup;

    // 碎片
    RefundWholeFragment wholeFragment;
    RefundBuyFragment   buyFragment;

    /**
     * 初始化碎片，默认显示购买碎片
     */
    protected void initFragments() {
        // Both fragments are built once here and kept in fields for the tab listener.
        buyFragment = RefundBuyFragment_.builder()
                .build();
        wholeFragment = RefundWholeFragment_.builder()
                .build();
        switchFragment(R.id.refund_list_container,null,buyFragment);
        tabGroup.check(R.id.refund_list_tab1);
        // Set after check, so the initial selection does not call the listener and the buy
        // fragment is not switched in twice.
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    }
}
