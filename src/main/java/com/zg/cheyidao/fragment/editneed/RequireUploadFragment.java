/*
 * Final screen after a requirement is uploaded: posts event code 28 with no payload each time its
 * view is bound, and offers two actions, continuing or opening the order details.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.activity.publish.ToBuyListActivity_;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.BaseFragment;

public class RequireUploadFragment extends BaseFragment {
    String demandId;
    String carBrandId;
    String carModelId;
    TextView continueText;
    int cartNum;

    @Override
    protected void initView() {
        continueText.setText("继续发布");
        EventBus.getInstance().post(28, null);
    }

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_continue_to_publish:
                // The to-buy list opens only when cartNum is above zero; either way the activity
                // is finished.
                if (cartNum > 0) {
                    //我要买
                    ToBuyListActivity_.intentBuilder(getActivity()).start();
                }
                getActivity().finish();
                break;
            case R.id.ll_check_order:
                // 查看订单
                BuyDetailsActivity_.builder(getActivity()).demandId(demandId).isWhole(false).start();
                break;
            default:
                break;
        }
    }
}
