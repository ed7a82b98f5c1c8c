/*
 * Runs after a part is added to the buy list. It marks the part and its button as added, recounts
 * the added parts on the page and posts event 21 with no payload.
 */
package com.zg.cheyidao.fragment.publish;

import android.widget.TextView;

import com.zg.cheyidao.bean.bean.MatchingPart;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 配件已加入求购清单：标记为已加入，更新已选数量和右上角的消息数
 */
class AddToCartCallback extends ApiRequestCallBack<String> {

    private final MatchingPartFragment fragment;
    private final TextView selectState;
    private final MatchingPart part;

    AddToCartCallback(MatchingPartFragment fragment, TextView selectState, MatchingPart part) {
        this.fragment = fragment;
        this.selectState = selectState;
        this.part = part;
    }

    @Override
    public void onSuccess(String data) {
        // The adapter reads this flag on every bind, so a recycled row keeps showing the added
        // state. The disabled button blocks a second add.
        part.setAddToBuyList(true);
        selectState.setText("已加入求购");
        selectState.setEnabled(false);
        showSelectedCount(fragment);
        EventBus.getInstance().post(21, null);
    }

    /** “已选 n 个配件”：本页已加入求购清单的配件数 */
    static void showSelectedCount(MatchingPartFragment fragment) {
        MatchingPartAdapter adapter = (MatchingPartAdapter) fragment.partsList.getAdapter();
        int count = 0;
        // The null check sits in the loop condition, so the count is zero when no adapter is set
        // yet. For example, 5 rows with 2 added show "已选 2 个配件".
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isAddToBuyList()) {
                count++;
            }
        }
        fragment.selectedCountView.setText("已选 " + count + " 个配件");
    }
}
