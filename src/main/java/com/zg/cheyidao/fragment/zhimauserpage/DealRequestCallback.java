/*
 * Handles the server's reply to accepting or declining a booking: on success it shows a toast,
 * reloads the fragment's list through its page loader, then posts an OrderEvent on the greenrobot
 * EventBus.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.bean.event.OrderEvent;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import de.greenrobot.event.EventBus;

/**
 * 同意（2）或拒绝（-2）预约后，列表刷新，预约页切到“已答复”或“已取消”
 */
class DealRequestCallback extends ApiRequestCallBack<String> {

    private final MyNewSubscribeFragment fragment;
    private final int state;

    DealRequestCallback(MyNewSubscribeFragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show(state == 2 ? "已同意预约" : "已拒绝预约");
        fragment.pageLoader.refresh();
        OrderEvent event = new OrderEvent();
        // State 2 gives event type 0 and any other state, such as -2, gives type 1; the same test
        // picks the toast text above.
        event.type = state == 2 ? 0 : 1;
        EventBus.getDefault().post(event);
    }
}
