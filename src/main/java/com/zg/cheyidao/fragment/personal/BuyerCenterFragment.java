/*
 * Sizes the buyer-centre toolbar: on KitKat or later inside MainActivity it is made taller by the
 * status-bar height and padded by that amount at the top, so its content sits below the status-bar
 * area; otherwise it gets only the action-bar height.
 */
package com.zg.cheyidao.fragment.personal;

import android.os.Build;
import android.support.v7.widget.Toolbar;

import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.CommonUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.MainActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_mine_main)
public class BuyerCenterFragment extends BaseFragment {
    @ViewById
    Toolbar tbMineMain;

    @AfterViews
    protected void init() {
        // Both conditions are needed, so the same fragment hosted by any other activity keeps the
        // plain action-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mActivity instanceof MainActivity) {
            tbMineMain.getLayoutParams().height = CommonUtil
                    .getActionBarHeight(mActivity) + CommonUtil
                    .getStatusBarHeight(mActivity);
            tbMineMain.setPadding(0, CommonUtil
                    .getStatusBarHeight(mActivity), 0, 0);
        } else {
            tbMineMain.getLayoutParams().height = CommonUtil
                    .getActionBarHeight(mActivity);
        }
    }
}
