/*
 * Shows the seller need-order filters from SellerNeedOrderFilter.getNeedFilter() as check boxes. A
 * click reports the item id to the listener, then clears every selection, marks only the clicked
 * item and redraws, so one filter stays selected.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.LogUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.SellerNeedOrderFilter;

public class SellerNeedOrderFilterAdapter extends
		CommonAdapter<SellerNeedOrderFilter> {

	private OnOrderFilterListener onOrderFilterListener;

	public SellerNeedOrderFilterAdapter(Context context,
			OnOrderFilterListener onOrderFilterListener) {
		super(context, SellerNeedOrderFilter.getNeedFilter(),
				R.layout.item_order_filter);
		this.onOrderFilterListener = onOrderFilterListener;
	}

	@Override
	public void convertView(int position, ViewHolder viewHolder,
			final SellerNeedOrderFilter item) {
		CheckBox tvFilter = (CheckBox) viewHolder.getView(R.id.tv_filter_name);
		tvFilter.setText(item.getName());
		// The check state always comes from the model, not from the box's own toggling.
		tvFilter.setChecked(item.isSelected());
		tvFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtil.i("filter","id = " + item.getId() + "name = " + item.getName());
				onOrderFilterListener.onNeedOrderFilter(item.getId());
				// 清空选中并设置当前项选中
				SellerNeedOrderFilter.cleanSelected();
				item.setSelected(true);
				// Rebinding unchecks the other boxes. It also re-checks this box if the click had
				// toggled it off.
				notifyDataSetChanged();
			}
		});

	}

}
