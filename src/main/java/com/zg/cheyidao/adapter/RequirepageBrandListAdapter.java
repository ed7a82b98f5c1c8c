/*
 * Shows car brands with a letter header on a row only when that row is the first in the list whose
 * initial starts with the same character. getSectionForPosition returns the char code of a row's
 * initial. getPositionForSection scans from the top for the first row with that upper-cased first
 * character, and getView compares that index to the current row. getSelectedIndex and
 * getFristPosition convert between rows and indices in the A–Z string.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.BrandDetail;

import java.util.ArrayList;

public class RequirepageBrandListAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<BrandDetail> list;

	/**
	 * Index 0 is 'A' and index 25 is 'Z'. These are the positions used by getSelectedIndex and
	 * getFristPosition.
	 */
	private static final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public RequirepageBrandListAdapter(Context context,
			ArrayList<BrandDetail> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows instead of an exception.
		return list == null ? 0 : list.size();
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
		ViewHolder holder = null;
		// The layout is inflated only for new rows. Recycled rows reuse the holder stored in the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_requirelistfragment_brand, null);
			holder = new ViewHolder();
			holder.tvLetter = (TextView) convertView
					.findViewById(R.id.tvLetter);
			holder.imbView = (ImageView) convertView
					.findViewById(R.id.img_list_item);
			holder.tvCompanyName = (TextView) convertView
					.findViewById(R.id.tvCompanyName_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvCompanyName.setText(this.list.get(position).getCar_brand_name());
		// Example with initials A, A, B: row 1 gives 'A' (65), the first match is row 0, so no
		// header. Row 2 gives 'B', the first match is row 2, so "B" is shown.
		int secton = getSectionForPosition(position);
		int pos = getPositionForSection(list, secton);
		if (pos == position) {// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
			holder.tvLetter.setVisibility(View.VISIBLE);
			holder.tvLetter.setText(this.list.get(position).getCar_brand_initial());
		} else {
			holder.tvLetter.setVisibility(View.GONE);
		}
		return convertView;
	}

	public void setSelections() {
	}

	public int getSectionForPosition(int position) {
		// The initial must be non-empty, or charAt(0) throws.
		return list.get(position).getCar_brand_initial().charAt(0);
	}

	/**
	 * Example: initial "c" becomes 'C', which returns 2. A first character outside A–Z returns -1.
	 */
	public int getSelectedIndex(int position) {
		for (int i = 0; i < letters.length(); i++) {
			String sortStr = list.get(position).getCar_brand_initial();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == letters.charAt(i)) {
				return i;
			}
		}
		return -1;
	}

	class ViewHolder {
		TextView tvLetter;
		TextView tvCompanyName;
		ImageView imbView;
	}

	/**
	 * 根据分类首字母的Char值获取其第一次出现的位置
	 */
	public int getPositionForSection(ArrayList<BrandDetail> list, int section) {
		// The loop is bounded by the adapter's own list size, so the list passed in must be at
		// least that long.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getCar_brand_initial();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The initial must equal the single letter exactly, and position must be 0–25 or charAt
	 * throws.
	 */
	public int getFristPosition(ArrayList<BrandDetail> list, int position) {
		for (int i = 0; i < list.size(); i++) {
			String firstStr = list.get(i).getCar_brand_initial();
			String firstchar = String.valueOf(letters.charAt(position));
			if (firstStr.equals(firstchar)) {
				return i;
			}

		}
		return -1;
	}
}
