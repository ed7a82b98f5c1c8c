/*
 * Switches the seller detail container to the fragment for the checked tab. tab2 selects done,
 * tab3 selects doing, and any other id selects the introduction.
 */
package com.zg.cheyidao.activity.seller;

import android.widget.RadioGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.BaseFragment;

/**
 * 切换标签：简介、已成交、进行中
 */
class SellerTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final SellerDetailsActivity activity;

    SellerTabCheckedListener(SellerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseFragment target = checkedId == R.id.seller_details_tab2 ? activity.doneFragment
                : checkedId == R.id.seller_details_tab3 ? activity.doingFragment : activity.introduceFragment;
        activity.switchFragment(R.id.seller_details_container, activity.currentFragment, target);
        // currentFragment is updated after the switch so the next change swaps out the fragment
        // now shown.
        activity.currentFragment = target;
    }
}
