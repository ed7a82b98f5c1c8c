/*
 * Shows the child parts of one part category, taken from the category object with no network call.
 * The caller passes a category to setDetailData, which saves the category's id and name and shows
 * its children list, or the no-data view if the list is null or empty. A tapped row reports the
 * child's own id and name. The all button reports the parent category's id and name through the
 * same callback.
 */
package com.zg.cheyidao.fragment.part;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.fragment.BaseFragment;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.PartCellDetail;
import com.zg.cheyidao.bean.bean.PartDetail;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_part_detail)
public class PartDetailFragment extends BaseFragment {
	@ViewById protected Button btnAll;
	@ViewById protected ListView lvList;
	@ViewById protected TextView tvNoData;
	@ViewById protected LinearLayout llLoading;
	
	private ArrayList<PartCellDetail> mList;
	private CommonAdapter<PartCellDetail> mAdapter;
	
	private OnPartDetailSelectedListener mListener;
	private String mCategoryId;
	private String mCategoryName;
	
	@AfterViews
	protected void init() {
		initList();
	}
	
	@Click(R.id.btnAll)
	protected void selectAll() {
		if (mListener != null) {
			// This uses the same callback as a row tap, but passes the parent category's id and
			// name.
			mListener.onPartDetailSelected(mCategoryId, mCategoryName);
		}
	}
	
	private void initList() {
		mList = new ArrayList<>();
		mAdapter = new CommonAdapter<PartCellDetail>(getActivity(), mList, R.layout.item_part_detail) {
			@Override
			public void convertView(int position, ViewHolder viewHolder, PartCellDetail item) {
				TextView tvName = (TextView) viewHolder.getView(R.id.tvName);
				tvName.setText(item.getParts_name());
			}
		};
		lvList.setAdapter(mAdapter);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mListener != null) {
					PartCellDetail partCellDetail = mList.get(position);
					mListener.onPartDetailSelected(partCellDetail.getParts_id(), partCellDetail.getParts_name());
				}
			}
		});
	}
	
	/**
	 * This must be called after the views are bound, since it changes their visibility at once.
	 */
	public void setDetailData(PartDetail partDetail) {
		mCategoryId = partDetail.getCar_parts_id();
		mCategoryName = partDetail.getCar_parts_name();
		// The data is already in memory, so showList or hideList clears this loading view within
		// the same call.
		llLoading.setVisibility(View.VISIBLE);
		// The children list is used directly as the list data, so the caller's object and this
		// fragment share it.
		mList = partDetail.getChildren_list();
		if (mList != null && mList.size() > 0) {
			showList();
			mAdapter.dataSetChanged(mList);
		} else {
			hideList();
		}
	}

	private void showList() {
		btnAll.setVisibility(View.VISIBLE);
		lvList.setVisibility(View.VISIBLE);
		tvNoData.setVisibility(View.GONE);
		llLoading.setVisibility(View.GONE);
	}
	
	private void hideList() {
		btnAll.setVisibility(View.GONE);
		lvList.setVisibility(View.GONE);
		tvNoData.setVisibility(View.VISIBLE);
		llLoading.setVisibility(View.GONE);
	}
	
	public void setOnPartDetailSelectedListener(OnPartDetailSelectedListener listener) {
		mListener = listener;
	}
	
	public interface OnPartDetailSelectedListener {
		/**
		 * The arguments hold either a child part's id and name, or the parent category's id and
		 * name for the all button.
		 */
		void onPartDetailSelected(String categoryId, String categoryName);
	}
}
