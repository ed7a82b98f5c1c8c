/*
 * Adapter for a list with one row per service category, each row holding a checkbox for every
 * sub-item of that category. Ticking a box writes straight into that sub-item's check flag. The
 * Service list passed in therefore holds the selection itself, and nothing is copied out. Rows are
 * rebuilt from those flags each time getView runs.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Service;
import com.zg.cheyidao.bean.bean.ServiceDetails;

import java.util.List;

/**
 * 服务大类一行，其下每个子项一个勾选框；勾选直接改子项的 check 标记
 */
class ServiceAdapter extends BaseAdapter {

    private final Context context;
    private final List<Service> services;

    ServiceAdapter(Context context, List<Service> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the item id, so ids are only stable while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only inflate when there is no recycled row; a recycled row is refilled below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhima_service, parent, false);
        }
        Service service = services.get(position);
        ((TextView) convertView.findViewById(R.id.service_name)).setText(service.getSclass_name());
        LinearLayout detailsLayout = (LinearLayout) convertView.findViewById(R.id.service_details);
        // A recycled row still holds the previous category's checkboxes, so they are cleared
        // first; without this, boxes from other categories would pile up in the row.
        detailsLayout.removeAllViews();
        for (final ServiceDetails details : service.getSub_sclass()) {
            CheckBox box = new CheckBox(context);
            box.setText(details.getSclass_name());
            // The saved state is set before the listener is attached, so restoring it does not
            // fire setCheck back into details.
            box.setChecked(details.isCheck());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    details.setCheck(isChecked);
                }
            });
            detailsLayout.addView(box);
        }
        return convertView;
    }
}
