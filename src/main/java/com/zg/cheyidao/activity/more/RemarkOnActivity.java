/*
 * Pager screen that builds two fragments for the same store, an unreplied one ("未回复") and a
 * replied one ("已回复"), and hands them to the base pager in that order.
 */
package com.zg.cheyidao.activity.more;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zg.cheyidao.activity.BasePagerActivity;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.account.AnsweredFragment;
import com.zg.cheyidao.fragment.account.AnsweredFragment_;
import com.zg.cheyidao.fragment.account.UnAnswerFragment;
import com.zg.cheyidao.fragment.account.UnAnswerFragment_;

import java.util.ArrayList;
import java.util.List;

public class RemarkOnActivity extends BasePagerActivity {
    /**
     * Set from the intent. Both fragments receive it, even when it is still null.
     */
    String storeId;

    protected TabLayout tabLayout2;

    protected ViewPager viewPager2;

    /**
     * Runs once the pager views are bound. The unanswered fragment goes into the list first, and
     * the list replaces whatever the base pager held.
     */
    protected void setupFragments() {
        UnAnswerFragment unAnsweredFragment = UnAnswerFragment_.builder().storeId(storeId).build();
        AnsweredFragment answeredFragment = AnsweredFragment_.builder().storeId(storeId).build();
        unAnsweredFragment.simpleName = "未回复";
        answeredFragment.simpleName = "已回复";
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(unAnsweredFragment);
        fragments.add(answeredFragment);
        setFragmentList(fragments);
    }
}
