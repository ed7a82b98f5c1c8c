/*
 * Base for the screen shown when there is no authentication yet: openAuthList starts the
 * authorization list activity, and onViewsBound is an empty hook.
 */
package com.zg.cheyidao.fragment.authentication;

import com.zg.cheyidao.activity.authentication.ZhimaAuthListActivity_;
import com.zg.cheyidao.fragment.BaseFragment;

public class ZhimaAuthNoFragment extends BaseFragment {

    protected void onViewsBound() {

    }


    protected void openAuthList() {
        ZhimaAuthListActivity_.intentBuilder(this).start();
    }
}
