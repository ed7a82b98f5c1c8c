/*
 * A BaseAdapter over CommonArea entries that shows each area name in an item_part_filter_area row.
 * It reports a tapped area to the registered OnChooseAreaListener. Rows are recycled through a
 * holder stored as the view tag, and the click handler is bound again on every getView call, so it
 * refers to the area now at that position.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.CommonArea;

import java.util.ArrayList;

public class PartFilterAreaAdapter extends BaseAdapter {
    private ArrayList<CommonArea> mArea;
    private Context mContext;
    private OnChooseAreaListener mListener;

    /**
     * Leaves the list and context null, so getCount and getView need an instance built with the
     * two-argument constructor.
     */
    public PartFilterAreaAdapter() {
    }

    public PartFilterAreaAdapter(ArrayList<CommonArea> area, Context context) {
        mArea = area;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mArea.size();
    }

    @Override
    public Object getItem(int position) {
        return mArea.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            // Inflated with a null parent, so layout params set on the row's root in XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_part_filter_area, null);
            hodler = new ViewHodler();
            hodler.tvArea = (TextView) convertView.findViewById(R.id.part_filter_area_text);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        final CommonArea area = mArea.get(position);
        hodler.tvArea.setText(area.getArea_name());
        hodler.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read when the click happens, not when the row is bound, so
                // setOnChooseAreaListener can be called after the list is already showing.
                mListener.chooseArea(area);
            }
        });
        return convertView;
    }

    private class ViewHodler {
        private TextView tvArea;
    }

    public void setOnChooseAreaListener(OnChooseAreaListener listener) {
        mListener = listener;
    }

    public interface OnChooseAreaListener {
        public void chooseArea(CommonArea area);
    }
}
