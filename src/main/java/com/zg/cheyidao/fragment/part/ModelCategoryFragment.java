/*
 * Shows car brands as a list grouped by initial letter, with a side letter bar, a short-lived
 * letter indicator and a floating section header. Once the views are bound, init wires the adapter
 * and the letter bar, then loads brands from the "model_data" cache entry, or from the server if
 * that entry is missing or empty. The scroll listener keeps the letter bar and the floating header
 * in step with the first visible row. A tapped brand goes to the listener, and the all button
 * sends null.
 */
package com.zg.cheyidao.fragment.part;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CacheUtil;
import com.common.commonlibrary.utils.ImageUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.LetterView;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.bean.result.BrandData;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_model_category)
public class ModelCategoryFragment extends BaseFragment {
	/**
	 * The index into this string links the two views: getSelectedIndex turns a list item into a
	 * letter-bar index, and getFristPosition turns a letter-bar index back into a list position.
	 */
	private static final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	@ViewById protected Button btnAll;
	@ViewById protected RelativeLayout rlListRoot;
	@ViewById protected LetterView ltvLetter;
	@ViewById protected TextView tvIndicator;
	@ViewById protected ListView lvList;
	@ViewById protected LinearLayout llOverlayRoot;
	@ViewById protected TextView tvOverlay;
	@ViewById protected TextView tvNoData;
	@ViewById protected LinearLayout llLoading;
	
	/**
	 * Replaced wholesale by the cached or fetched list, and read directly by the click, scroll and
	 * lookup code, so it must match the adapter's data after each dataSetChanged.
	 */
	private ArrayList<BrandDetail> mList;
	private CommonAdapter<BrandDetail> mAdapter;
	
	private OnModelCategorySelectedListener mListener;
	
	/**
	 * initList must run first because both load paths call mAdapter.dataSetChanged.
	 */
	@AfterViews
	protected void init() {
		initList();
		initLetterView();
		initModelCategoryData();
	}
	
	@Click(R.id.btnAll)
	protected void selectAll() {
		if (mListener != null) {
			// Null stands for every brand rather than one brand.
			mListener.onModelCategorySelected(null);
		}
	}

	private void initList() {
		mList = new ArrayList<>();
		mAdapter = new CommonAdapter<BrandDetail>(getActivity(), mList, R.layout.item_model_category) {
			@Override
			public void convertView(int i, ViewHolder viewHolder, BrandDetail item) {
				TextView tvBrandLetter = (TextView) viewHolder.getView(R.id.tv_item_letter);
				// The header letter shows only on the first row of each initial group. For
				// initials A, A, B, row 2 has 'B' and the first 'B' is at 2, so its header shows.
				// Row 1 has 'A', but the first 'A' is at 0, so its header is hidden.
				int section = mList.get(i).getCar_brand_initial().charAt(0);
				int pos = getPositionForSection(mList, section);
				if (pos == i) {
					tvBrandLetter.setVisibility(View.VISIBLE);
					tvBrandLetter.setText(item.getCar_brand_initial());
				} else {
					tvBrandLetter.setVisibility(View.GONE);
				}
				ImageView ivBrandImage = (ImageView) viewHolder.getView(R.id.iv_item_image);
				// This is a static default, set again before each image load.
				ImageUtil.defaultResId = R.drawable.index_sp_default;
				ImageUtil.displayImage(item.getCar_brand_pic(), ivBrandImage);
				TextView tvName = (TextView) viewHolder.getView(R.id.tv_item_name);
				tvName.setText(item.getCar_brand_name());
			}
		};
		lvList.setAdapter(mAdapter);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mListener != null) {
					mListener.onModelCategorySelected(mList.get(position));
				}
			}
		});
		lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// Scroll callbacks can arrive before any data is loaded, so they are skipped while
				// the list is empty.
				if (mList != null && mList.size() > 0) {
					// The result is -1 when the initial is not a letter from A to Z.
					int section = getSelectedIndex(firstVisibleItem);
					ltvLetter.setSelectedIndex(section);
					// an initial outside alphabet is shown as it is
					String overlayText = section >= 0 ? String.valueOf(alphabet.charAt(section))
							: String.valueOf(mList.get(firstVisibleItem).getCar_brand_initial().charAt(0));
					int nextSection = firstVisibleItem + 1;
					// the last item has no following item to push the overlay
					int pos = nextSection < mList.size()
							? getPositionForSection(mList, getSectionForPosition(nextSection)) : -1;
					// The next row starts a new group, so its header should push the floating
					// header upward.
					if (pos == firstVisibleItem + 1) {
						View v = view.getChildAt(0);
						if (v != null) {
							// dex is how far the first visible row's bottom sits above the
							// overlay's bottom. For a row bottom of 30 and an overlay height of
							// 40, dex is -10, and a top padding of -10 lifts the overlay by 10
							// pixels.
							int dex = v.getBottom() - tvOverlay.getHeight();
							if (dex <= 0) {
								llOverlayRoot.setPadding(0, dex, 0, 0);
								tvOverlay.setText(overlayText);
							} else {
								llOverlayRoot.setPadding(0, 0, 0, 0);
								tvOverlay.setText(overlayText);
							}
						}
					} else {
						llOverlayRoot.setPadding(0, 0, 0, 0);
						tvOverlay.setText(overlayText);
					}
				}
			}
		});
	}
	
	private void initLetterView() {
		ltvLetter.setOnLetterChangeListener(new LetterView.OnLetterChangeListener() {
			@Override
			public void onLetterChange(int selectedIndex) {
				// The match is an exact string compare, so only items whose initial is exactly
				// that single uppercase letter are found.
				int position = getFristPosition(mList, selectedIndex);
				lvList.setSelection(position);
				tvIndicator.setText(String.valueOf(alphabet.charAt(selectedIndex)));
				tvIndicator.setVisibility(View.VISIBLE);
                // Each letter change posts its own hide after 500 ms. During fast dragging, an
                // earlier post can hide the indicator before the latest one is due.
                tvIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    	tvIndicator.setVisibility(View.GONE);
                    }
                }, 500);
			}
		});
	}
	
	private void initModelCategoryData() {
		// The cast relies on the entry having been stored as an ArrayList<BrandDetail> by
		// getModelCategroyData.
		mList = (ArrayList<BrandDetail>) CacheUtil.get(getActivity()).getAsObject("model_data");
		if (mList != null && mList.size() > 0) {
			showList();
			mAdapter.dataSetChanged(mList);
		} else {
			getModelCategroyData();
		}
	}
	
	private void getModelCategroyData() {
		HttpClient.get("http://api.carparts.example/AppService/Service/getCarBrand.html", new RequestParams(), new HttpHandler<BrandData>() {
			@Override
			public void onSuccess(BrandData brandData) {
				mList = brandData.getData();
				if (mList != null && mList.size() > 0) {
					// Only a non-empty list is cached, so an empty or failed answer leads to a
					// fresh request the next time the fragment loads.
					CacheUtil.get(getActivity()).put("model_data", mList);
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
	
	private void showList() {
		btnAll.setVisibility(View.VISIBLE);
		rlListRoot.setVisibility(View.VISIBLE);
		tvNoData.setVisibility(View.GONE);
		llLoading.setVisibility(View.GONE);
	}
	
	private void hideList() {
		btnAll.setVisibility(View.GONE);
		rlListRoot.setVisibility(View.GONE);
		tvNoData.setVisibility(View.VISIBLE);
		llLoading.setVisibility(View.GONE);
	}
	
	/**
	 * Returns the first index whose uppercased initial equals the char code in section, or -1. For
	 * example, section 'B' (66) over initials A, B, B gives 1.
	 */
	private int getPositionForSection(List<BrandDetail> list,int section) { 
        for (int i = 0; i < mList.size(); i++)  { 
            String sortStr = list.get(i).getCar_brand_initial();
            char firstChar = sortStr.toUpperCase().charAt(0); 
            if (firstChar == section) { 
                return i; 
            } 
        } 
        return -1; 
    }
	
	private int getSectionForPosition(int position) {
		// Returns the raw char code of the initial, without uppercasing.
		return mList.get(position).getCar_brand_initial().charAt(0);
	}
	
	private int getSelectedIndex(int position) {
		// For initial "c", uppercasing gives 'C', which returns 2.
		for (int i = 0; i < alphabet.length(); i++) { 
            String sortStr = mList.get(position).getCar_brand_initial(); 
            char firstChar = sortStr.toUpperCase().charAt(0); 
            char letter = alphabet.charAt(i); 
            if (firstChar == letter) { 
                return i; 
            } 
        } 
        return -1; 
	}
	
	/**
	 * position is an alphabet index, not a list position. The return is -1 when no initial
	 * matches.
	 */
	private int getFristPosition(ArrayList<BrandDetail> list, int position) { 
		for (int i = 0; i < list.size(); i++) { 
			String firstStr = list.get(i).getCar_brand_initial();
			String firstChar  = String.valueOf(alphabet.charAt(position));
			if (firstStr.equals(firstChar)) { 
				return i;
            } 
        }
		return -1; 
	}
	
	public void setOnModelCategorySelectedListener(OnModelCategorySelectedListener listener) {
		mListener = listener;
	}
	
	/**
	 * The brand is null when the all button is pressed.
	 */
	public interface OnModelCategorySelectedListener {
		void onModelCategorySelected(BrandDetail brand);
	}
}
