/*
 * Shows the car models of one brand and reports the model the user picks. The caller passes a
 * brand to setModelData, which saves the brand's id and name and requests that brand's models from
 * the server. Only the response to the latest request updates the list. A tapped row reports the
 * brand id with the model's id and name. The all button reports the brand id, an empty model id
 * and the brand name.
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
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.bean.CategoryDetail;
import com.zg.cheyidao.bean.result.CategoryData;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_model_detail)
public class ModelDetailFragment extends BaseFragment {
	@ViewById protected Button btnAll;
	@ViewById protected ListView lvList;
	@ViewById protected TextView tvNoData;
	@ViewById protected LinearLayout llLoading;
	
	private ArrayList<CategoryDetail> mList;
	private CommonAdapter<CategoryDetail> mAdapter;
	
	private OnModelDetailSelectedListener mListener;
	private String mCategroyId;
	private String mCategroyName;
	/**
	 * Each request increments this counter and keeps its own copy. A response whose copy no longer
	 * matches is ignored. For example, brand A gets seq 1 and brand B gets seq 2, so a late answer
	 * for A fails 1 == 2 and does not overwrite B's list.
	 */
	private int mRequestSeq;
	
	@AfterViews
	protected void init() {
		initList();
	}
	
	@Click(R.id.btnAll)
	protected void selectAll() {
		if (mListener != null) {
			// An empty model id stands for the whole brand.
			mListener.onModelDetailSelected(mCategroyId, "", mCategroyName);
		}
	}
	
	private void initList() {
		mList = new ArrayList<>();
		mAdapter = new CommonAdapter<CategoryDetail>(getActivity(), mList, R.layout.item_model_detail) {
			@Override
			public void convertView(int position, ViewHolder viewHolder, CategoryDetail item) {
				TextView tvName = (TextView) viewHolder.getView(R.id.tvName);
				tvName.setText(item.getCar_model_name());
			}
		};
		lvList.setAdapter(mAdapter);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mListener != null) {
					CategoryDetail categoryDetail = mList.get(position);
					mListener.onModelDetailSelected(mCategroyId, categoryDetail.getCar_model_id(), categoryDetail.getCar_model_name());
				}
			}
		});
	}
	
	/**
	 * This must be called after the views are bound, because it touches llLoading and the list
	 * views at once.
	 */
	public void setModelData(BrandDetail brandDetail) {
		mCategroyId = brandDetail.getCar_brand_id();
		mCategroyName = brandDetail.getCar_brand_name();
		// The loading view shows on top of the previous list until the response arrives.
		llLoading.setVisibility(View.VISIBLE);
		final int seq = ++mRequestSeq;
		RequestParams params = new RequestParams();
		params.put("brandId", mCategroyId);
		HttpClient.get("http://api.carparts.example/AppService/Service/getCarModel.html", params, new HttpHandler<CategoryData>() {
			@Override
			public void onSuccess(CategoryData categoryData) {
				if (seq != mRequestSeq) {
					return;
				}
				mList = categoryData.getData();
				if (mList != null && mList.size() > 0) {
					showList();
					mAdapter.dataSetChanged(mList);
				} else {
					hideList();
				}
			}
			
			@Override
			public void onFailure(String msg) {
				// The base failure handling runs even for a stale request. Only the list-hiding
				// step is skipped.
				super.onFailure(msg);
				if (seq != mRequestSeq) {
					return;
				}
				hideList();
			}
		});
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
	
	public void setOnModelDetailSelectedListener(OnModelDetailSelectedListener listener) {
		mListener = listener;
	}
	
	public interface OnModelDetailSelectedListener {
		void onModelDetailSelected(String brandId, String modelId, String modelName);
	}
}
