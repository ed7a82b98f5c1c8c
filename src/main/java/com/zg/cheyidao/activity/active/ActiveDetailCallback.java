package com.zg.cheyidao.activity.active;

import com.zg.cheyidao.bean.bean.ActiveDetail;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 活动详情：时间显示为 "开始 至 结束"，图片放进轮播
 */
class ActiveDetailCallback extends ApiRequestCallBack<ActiveDetail> {

    private final ActiveDetailActivity activity;

    ActiveDetailCallback(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ActiveDetail detail) {
        activity.title = detail.getActivity_title();
        // Both dates are joined exactly as returned, with no formatting; by Java string
        // concatenation, a null end shows as the text null.
        activity.time = detail.getStart_date() + " 至 " + detail.getEnd_date();
        activity.address = detail.getActivity_address();
        activity.content = detail.getActivity_intro();
        activity.imageUrls = detail.getActivity_logo();
        activity.titleView.setText(activity.title);
        activity.timeView.setText(activity.time);
        activity.addressView.setText(activity.address);
        activity.contentView.setText(activity.content);
        // Called last, after the text views are filled and imageUrls has been assigned.
        activity.initImagePager();
    }
}
