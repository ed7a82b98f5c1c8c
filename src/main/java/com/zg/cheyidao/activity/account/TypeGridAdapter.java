/*
 * Backs a grid of nine fixed cells: TITLES supplies the count and labels, and tapping a cell calls
 * open with its position. The adapter reads two fields owned by ZhimaUserCenterActivity: msgCount
 * for the first cell's badge and storeStatus for the gate in open. Both are read when a cell is
 * drawn or tapped, so a changed count shows only after the grid redraws. open routes by position:
 * cells 0 and 8 always open their screens, and the others first need an owned store.
 */
package com.zg.cheyidao.activity.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.active.ActiveManageActivity_;
import com.zg.cheyidao.activity.active.ShopMainActivity_;
import com.zg.cheyidao.activity.authentication.ZhimaUpdateStep1Activity_;
import com.zg.cheyidao.activity.main.MyOrderActivity_;
import com.zg.cheyidao.activity.main.MyQAActivity_;
import com.zg.cheyidao.activity.message.ZhimaMsgCenterActivity_;
import com.zg.cheyidao.activity.more.RemarkOnActivity_;
import com.zg.cheyidao.activity.notes.NotesActivity_;
import com.zg.cheyidao.activity.question.QuestionActivity_;
import com.zg.cheyidao.util.SessionHelper;

/**
 * 芝麻中心的功能格子。消息中心显示未读数（最多 99）；店铺相关的格子要求已拥有店铺（状态 3、5、6、7），
 * 能回答问题的只有状态 3、5、6。
 */
class TypeGridAdapter extends BaseAdapter {

    /**
     * Order matters: open and the badge check both index into this array, so reordering the titles
     * changes which screen each cell opens.
     */
    static final String[] TITLES = {"消息中心", "我的店铺", "店铺问答", "我的预约", "我的回答", "活动管理", "店铺点评", "店铺资料", "爱车日志"};

    private final ZhimaUserCenterActivity activity;

    TypeGridAdapter(ZhimaUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_zhima_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.type_title)).setText(TITLES[position]);
        TextView badge = (TextView) convertView.findViewById(R.id.type_badge);
        // The badge shows only on cell 0 and only when the count is positive. Visibility is set
        // again on every bind, so a recycled view never carries a stale badge to another cell.
        badge.setVisibility(position == 0 && activity.msgCount > 0 ? View.VISIBLE : View.GONE);
        // The shown count is capped: 150 shows as 99 and 7 shows as 7. The text is set even when
        // the badge is hidden.
        badge.setText(String.valueOf(Math.min(activity.msgCount, 99)));
        // A new listener is created on each bind and captures this call's position, so a recycled
        // cell never opens its old position's screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(position);
            }
        });
        return convertView;
    }

    void open(int position) {
        int status = activity.storeStatus;
        // Status 7 counts as owning a store but not as allowed. With status 7 the Q&A cells open
        // with isAllow false, while status 3 passes both checks.
        boolean ownStore = status == 3 || status == 5 || status == 6 || status == 7;
        boolean allow = status == 3 || status == 5 || status == 6;
        // Read once here and shared by every store-bound branch below.
        String storeId = SessionHelper.getStoreId();
        if (position == 0) {
            ZhimaMsgCenterActivity_.intentFor(activity).start();
        } else if (position == 8) {
            NotesActivity_.createBuilder(activity).userId(SessionHelper.getMemberId()).start();
        } else if (!ownStore) {
            ToastUtil.show("未认领商铺无法使用此功能");
        } else if (position == 1) {
            ShopMainActivity_.builder(activity).storeId(storeId).start();
        } else if (position == 2) {
            QuestionActivity_.intentBuilder(activity).isAllow(allow).storeId(storeId).start();
        } else if (position == 3) {
            MyOrderActivity_.intentBuilder(activity).start();
        } else if (position == 4) {
            MyQAActivity_.intentBuilder(activity).isAllow(allow).start();
        } else if (position == 5) {
            ActiveManageActivity_.intent(activity).storeId(storeId).start();
        } else if (position == 6) {
            RemarkOnActivity_.createBuilder(activity).storeId(storeId).start();
        } else {
            ZhimaUpdateStep1Activity_.intentBuilder(activity).storeId(storeId).start();
        }
    }
}
