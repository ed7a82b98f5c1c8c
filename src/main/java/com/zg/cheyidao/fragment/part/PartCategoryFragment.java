/*
 * Shows the top-level part categories and reports the one the user taps. Once the views are bound,
 * init builds the adapter and then loads categories from the "part_data" cache entry. It requests
 * them from the server only when that entry is missing or empty. A successful non-empty answer is
 * cached and shown. An empty answer or a failure shows the no-data view. The all button sends null
 * to the listener.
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
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CacheUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.bean.result.PartData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_part_category)
public class PartCategoryFragment extends BaseFragment {
	@ViewById protected Button btnAll;
	@ViewById protected ListView lvList;
	@ViewById protected TextView tvNoData;
	@ViewById protected LinearLayout llLoading;
	
	private ArrayList<PartDetail> mList;
	private CommonAdapter<PartDetail> mAdapter;
	
	private OnPartCategorySelectedListener mListener;
	
	@AfterViews
	protected void init() {
		// initList must come first because initPartData calls mAdapter.dataSetChanged.
		initList();
		initPartData();
	}
	
	@Click(R.id.btnAll)
	protected void selectAll() {
		if (mListener != null) {
			// Null stands for all categories.
			mListener.onPartCategorySelected(null);
		}
	}
	
	private void initList() {
		mList = new ArrayList<>();
		mAdapter = new CommonAdapter<PartDetail>(getActivity(), mList, R.layout.item_part_category) {
			@Override
			public void convertView(int position, ViewHolder viewHolder, PartDetail item) {
				TextView tvName = (TextView) viewHolder.getView(R.id.tvName);
				tvName.setText(item.getCar_parts_name());
			}
		};
		lvList.setAdapter(mAdapter);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mListener != null) {
					mListener.onPartCategorySelected(mList.get(position));
				}
			}
		});
	}
	
	private void initPartData() {
		// The cast relies on the entry having been stored as an ArrayList<PartDetail> by
		// getPartData.
		mList = (ArrayList<PartDetail>) CacheUtil.get(getActivity()).getAsObject("part_data");
		if (mList != null && mList.size() > 0) {
			showList();
			mAdapter.dataSetChanged(mList);
		} else {
			getPartData();
		}
	}
	
	private void getPartData() {
		HttpClient.get("http://api.carparts.example/AppService/Service/getCarParts.html", new RequestParams(), new HttpHandler<PartData>() {
			@Override
			public void onSuccess(PartData partData) {
				mList = partData.getData();
				if (mList != null && mList.size() > 0) {
					// Only a non-empty list is cached, so an empty or failed answer leads to
					// another request on the next load.
					CacheUtil.get(getActivity()).put("part_data", mList);
					showList();
					mAdapter.dataSetChanged(mList);
				} else {
					hideList();
				}
			}
			
			@Override
			public void onFailure(String msg) {
				super.onFailure(msg);
				hideList();
			}
		});
	}
	
	/**
	 * Both showList and hideList clear the loading view, so every load path ends with it hidden.
	 */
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
	
	public void setOnPartCategorySelectedListener(OnPartCategorySelectedListener listener) {
		mListener = listener;
	}
	
	public interface OnPartCategorySelectedListener {
		/**
		 * The category is null when the all button is pressed.
		 */
		void onPartCategorySelected(PartDetail partDetail);
	}
}
