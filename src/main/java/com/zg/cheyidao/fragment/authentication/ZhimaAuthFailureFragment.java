package com.zg.cheyidao.fragment.authentication;

import android.widget.TextView;

import com.zg.cheyidao.activity.authentication.ZhimaUpdateStep1Activity_;
import com.zg.cheyidao.fragment.BaseFragment;

public class ZhimaAuthFailureFragment extends BaseFragment {

    protected String storeName;

    protected String storeId;

    protected TextView nameView;

    /**
     * nameView must be bound before this runs.
     */
    protected void initViews() {
        nameView.setText(storeName);
    }

    /**
     * storeId is forwarded as is and may still be null if it was never assigned.
     */
    protected void openUpdateStep() {
        ZhimaUpdateStep1Activity_.fragmentBuilder(this)
                .storeId(storeId).start();
    }
}
