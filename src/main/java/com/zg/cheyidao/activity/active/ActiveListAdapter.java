package com.zg.cheyidao.activity.active;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.ShopActive;

/**
 * 店铺主页上正在进行的活动，点开活动详情（从主页进入，不显示管理按钮）
 */
class ActiveListAdapter extends BaseAdapter {

    private final ShopMainActivity activity;

    ActiveListAdapter(ShopMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list means nothing has loaded yet, and it gives zero rows instead of an
        // exception.
        return activity.activeList == null ? 0 : activity.activeList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.activeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shop_active, parent, false);
        }
        // Declared final so the click listener below can capture this row's item.
        final ShopActive active = activity.activeList.get(position);
        ((TextView) convertView).setText(active.getActivity_title() + "\n" + active.getStart_date() + " 至 " + active.getEnd_date());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page(1) and isFromMainPage(true) are passed to the detail screen unchanged.
                // storeId is read from the activity when the click happens, not when the row is
                // bound.
                ActiveDetailActivity_.intent(activity).page(1).storeId(activity.storeId)
                        .isFromMainPage(true).activityId(active.getActivity_id()).start();
            }
        });
        return convertView;
    }
}
