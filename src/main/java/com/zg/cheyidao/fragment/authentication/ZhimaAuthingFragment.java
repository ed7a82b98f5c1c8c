/*
 * Base for the authentication-in-progress screen. It shows the store name and opens the first
 * update step with the store id.
 */
package com.zg.cheyidao.fragment.authentication;

import android.widget.TextView;

import com.zg.cheyidao.activity.authentication.ZhimaUpdateStep1Activity_;
import com.zg.cheyidao.fragment.BaseFragment;

public class ZhimaAuthingFragment extends BaseFragment {

    protected TextView nameView;
    protected String storeName;
    protected String storeId;

    protected void populateViews() {
        nameView.setText(storeName);
    }

    protected void openUpdateStep() {
        // Passes storeId, which may still be null if no argument supplied it.
        ZhimaUpdateStep1Activity_.fragmentBuilder(this).storeId(storeId).start();
    }

}
