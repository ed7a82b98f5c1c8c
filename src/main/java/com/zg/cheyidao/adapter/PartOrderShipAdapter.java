/*
 * Lists shipping companies by name in item_requirelistfragment_brand rows and shows a letter
 * header above the first company of each initial. getSectionForPosition turns a row's e_letter
 * into the character code of its uppercased first letter, and getPositionForSection finds the
 * first row with that code. A row shows the header only when it is that first row, so the list has
 * to be grouped by initial for every group to get a header. getSelectedIndex and getFristPosition
 * convert between rows and indices in the A–Z letters string.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.ShipCompany;

import java.util.ArrayList;

/**
 * @包名 com.zg.cheyidao.adapter
 * @chineseDescription 物流公司的adapter
 */
public class PartOrderShipAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ShipCompany> list;

    public PartOrderShipAdapter(Context context, ArrayList<ShipCompany> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return (this.list == null) ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_requirelistfragment_brand, null);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tvLetter);
            holder.tvCompanyName = (TextView) convertView.findViewById(R.id.tvCompanyName_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCompanyName.setText(this.list.get(position).getE_name());

        // For e_letter values A, B, B: row 2 gives section 66, the scan returns 1, and so only row
        // 1 shows the B header.
        int section = getSectionForPosition(position);
        int pos = getPositionForSection(list, section);
        if (pos == position) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(this.list.get(position).getE_letter());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Returns the character code of the uppercased initial, e.g. 'B' gives 66. e_letter must be non-empty.
     */
    public int getSectionForPosition(int position) {
        return this.list.get(position).getE_letter().toUpperCase().charAt(0);
    }

    /**
     * Index 0 is A and 25 is Z; getSelectedIndex and getFristPosition translate through these
     * positions.
     */
    private static final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    //获取当前点击的字母位置
    public int getSelectedIndex(int position) {
        // Returns the row's initial as an index into letters. For example, "c" is uppercased to C
        // and returns 2, while an initial that is not a letter, such as a digit, returns -1.
        for (int i = 0; i < letters.length(); i++) {
            char firstChar = list.get(position).getE_letter()
                    .toUpperCase().charAt(0);
            if (firstChar == letters.charAt(i)) {
                return i;
            }
        }
        return -1;
    }

    //设置选中
    public void setSelections() {

    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvCompanyName;
    }

    public int getPositionForSection(ArrayList<ShipCompany> list, int section) {
        // The loop is bounded by getCount(), which is the size of this adapter's own list, so the
        // list argument has to be at least that long.
        for (int i = 0; i < getCount(); i++) {
            String s = list.get(i).getE_letter();
            char firstChar = s.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    //根据 section位置定位到第一个相同首写字母位置
    public int getFristPosition(ArrayList<ShipCompany> list, int position) {
        // Matching here is on the whole e_letter string and is case-sensitive, so "b" or "Bx" does
        // not match index 1. position must be 0 to 25, or charAt throws.
        for (int i = 0; i < list.size(); i++) {
            String firstStr = list.get(i).getE_letter();
            String firstChar = String.valueOf((letters.charAt(position)));
            if (firstStr.equals(firstChar)) {
                return i;
            }

        }
        return -1;
    }
}
