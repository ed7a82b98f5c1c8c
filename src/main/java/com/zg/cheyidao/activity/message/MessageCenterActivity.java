/*
 * Message center with two entries, each showing an unread-count badge. Counts reload in every
 * onResume, so coming back from a message list refreshes them. The URL depends on whether the
 * session is a seller's, and MessageCountCallback passes the result to showMessageCount. The two
 * rows open the system message list and the pushed-order list.
 */
package com.zg.cheyidao.activity.message;

import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.util.UserSession;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 消息中心：系统消息和推送求购两栏，各显示未读条数
 */
@EActivity(R.layout.activity_message_center)
public class MessageCenterActivity extends BaseActivity {

    @ViewById
    TextView tvSystemMsgNum;
    @ViewById
    TextView tvPushOrderMsgNum;

    @AfterViews
    void init() {
        setTitle("消息中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessageCount();
    }

    private void loadMessageCount() {
        String url = UserSession.isSeller() ? "http://api.shop.example/AppBV3/Buyer/getSellerMsgIndex.html"
                : "http://api.shop.example/AppBV3/Buyer/getBuyerMsgIndex.html";
        newRequest().url(url).execute(new MessageCountCallback(this));
    }

    void showMessageCount(MessageCenter messageCenter) {
        setCountText(tvSystemMsgNum, messageCenter.getSystem_msg_count());
        setCountText(tvPushOrderMsgNum, messageCenter.getPush_order_msg_count());
    }

    private void setCountText(TextView textView, String countStr) {
        int count = 0;
        try {
            // A null, empty or non-numeric count fails to parse and stays 0, which hides the
            // badge.
            count = Integer.parseInt(countStr);
        } catch (Exception ignore) {
        }
        // Counts above 99 are capped in the text, so 150 shows "99+" and 5 shows "5". Zero or a
        // negative count hides the view.
        textView.setText(count > 99 ? "99+" : String.valueOf(count));
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.ll_system_msg)
    void openSystemMessages() {
        SystemMessageActivity_.intentFor(this).start();
    }

    @Click(R.id.ll_push_order_msg)
    void openPushOrders() {
        PushIndentMessageActivity2_.intentFor(this).start();
    }
}
