/*
 * Builds the home screen from one home request, spreading its payload over a banner pager, a news
 * ticker, three featured images, a shop grid and a hot-product list, beside a fixed eight-cell
 * part-category grid built from local resources. The home request runs at view setup and on each
 * pull-to-refresh, and its onFinish ends the refresh animation whether or not it succeeded. The
 * unread-message badge is fetched again at setup, on refresh, on resume and on return from an
 * activity started for result, using the seller or buyer endpoint according to a stored flag. The
 * toolbar background fades in as the page scrolls through the banner.
 */
package com.zg.cheyidao.fragment.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.CircularImage;
import com.common.commonlibrary.widget.IndicatePager;
import com.zg.cheyidao.widget.NoScrollGridView;
import com.zg.cheyidao.widget.NoScrollListView;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.MainActivity;
import com.zg.cheyidao.activity.account.AdActivity_;
import com.zg.cheyidao.activity.commodity.CommodityDetailsActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.main.MainSearchActivity_;
import com.zg.cheyidao.activity.merchant.MerchantDetailsActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.part.PartFilterActivity_;
import com.zg.cheyidao.activity.part.PartSelectActivity_;
import com.zg.cheyidao.bean.bean.Home;
import com.zg.cheyidao.bean.bean.HomeAd;
import com.zg.cheyidao.bean.bean.HomeHotCommodity;
import com.zg.cheyidao.bean.bean.HomeMerchant;
import com.zg.cheyidao.bean.bean.HomeNewCommodity;
import com.zg.cheyidao.bean.bean.HomeNews;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.bean.result.HomeResult;
import com.zg.cheyidao.bean.result.MessageCenterResult;
import com.zg.cheyidao.utils.AreaHelper;
import com.zg.cheyidao.widget.ChangedScrollView;
import com.zg.cheyidao.widget.SrcollTextView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_main)
public class MainFragment extends BaseFragment {

	@ViewById(R.id.main_title)
	protected Toolbar tbTitle;
	@ViewById(R.id.need_main_search_hint)
	protected TextView tvSearchHint;
	@ViewById(R.id.id_refresh_layout)
	protected PtrFrameLayout mRefreshLayout;
	@ViewById(R.id.main_options)
	protected NoScrollGridView ngvOptions;
	@ViewById(R.id.main_merchant)
	protected NoScrollGridView ngvMerchants;
	@ViewById(R.id.main_commodity_recommend)
	protected NoScrollListView nslvRecommend;
	@ViewById(R.id.main_ad)
	protected IndicatePager ipAdPager;
	@ViewById(R.id.main_scroll_root)
	protected ChangedScrollView svScrollView;
	@ViewById(R.id.main_news)
	protected SrcollTextView stvNews;
	@ViewById(R.id.main_new_left_image)
	protected ImageView ivLeftImage;
	@ViewById(R.id.main_new_right_top_image)
	protected ImageView ivRightTopImage;
	@ViewById(R.id.main_new_right_bottom_image)
	protected ImageView ivRightBottomImage;
	@ViewById(R.id.need_main_message_number)
	protected TextView tvMessageNumber;

	/**
	 * Toolbar background whose alpha the scroll listener updates, from 0 (transparent) up to 255
	 * (opaque).
	 */
	private Drawable mDrawable;
	/**
	 * Last home payload; every init method that reads it runs only from onSuccess, after it is
	 * stored.
	 */
	private Home mHome;

	@AfterViews
	protected void init() {
		initToolbar();
		initRefresh();
		initParts();
		getHomeInfo();
		getMessageNumber();

		AreaHelper areaHelper = new AreaHelper(getActivity());
		areaHelper.getAreaFromWeb3();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Message center and login are both started with request code 1, and neither requestCode
		// nor resultCode is checked here, so any result refreshes the badge.
		getMessageNumber();
	}

	@Click(R.id.need_main_search)
	protected void click() {
		MainSearchActivity_.intent(MainFragment.this).start();
	}

	@Click(R.id.main_message)
	protected void msg() {
		// Logged-in users go to the message center; others go to login first. Both return through
		// onActivityResult.
		boolean isLogin = UserUtil.isLogin(getActivity());
		if (isLogin) {
			MessageCenterActivity_.intent(getActivity()).startForResult(1);
		} else {
			LoginActivity_.intent(getActivity()).startForResult(1);
		}
	}

	private void initToolbar() {
		// On API 19 and up inside MainActivity, the toolbar grows by the status bar height and
		// pads its content down by the same amount. Otherwise it keeps the plain action bar
		// height, and the banner's top margin shrinks by the status bar height instead.
		if (Build.VERSION.SDK_INT >= 19 && (mActivity instanceof MainActivity)) {
			tbTitle.getLayoutParams().height = (CommonUtil.getActionBarHeight(mActivity) + CommonUtil.getStatusBarHeight(mActivity));
			tbTitle.setPadding(0, CommonUtil.getStatusBarHeight(mActivity), 0, 0);
		} else {
			tbTitle.getLayoutParams().height = CommonUtil.getActionBarHeight(mActivity);
			LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) ipAdPager.getLayoutParams();
			mLayoutParams.setMargins(mLayoutParams.leftMargin, mLayoutParams.topMargin - CommonUtil.getStatusBarHeight(mActivity), mLayoutParams.rightMargin, mLayoutParams.bottomMargin);
		}

		tvSearchHint.setText(R.string.input_key_word);

		mDrawable = getActivity().getResources().getDrawable(R.drawable.main_toolbar_background);
		// The toolbar starts fully transparent over the banner and only becomes opaque through
		// scrolling.
		mDrawable.setAlpha(0);
		tbTitle.setBackgroundDrawable(mDrawable);
		svScrollView.setOnScrollChangedListener(new ChangedScrollView.OnScrollChangedListener() {

			@Override
			public void OnScrollChanged(int l, int t, int oldl, int oldt) {
				// The fade spans the banner height minus the toolbar height. Example: a 500 px
				// banner and a 140 px toolbar give 360. Scrolling to t = 180 gives a ratio of 0.5
				// and alpha 127, while any t past 360 clamps to 255 and negative overscroll clamps
				// to 0.
				int totalHeight = ipAdPager.getHeight() - tbTitle.getHeight();
				int currentHeight = Math.min(Math.max(t, 0), totalHeight);
				float ratio = (float)currentHeight / totalHeight;
				int alpha = (int)(255 * ratio);
				mDrawable.setAlpha(alpha);
			}
		});
	}

	private void initRefresh() {
		// A pull reloads both the home sections and the message badge; only the home request ends
		// the refresh animation.
		mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
				getHomeInfo();
				getMessageNumber();
			}
		});
	}

	private void getHomeInfo(){
		HttpClient.get("http://api.shop.example/AppService/Service/home.html", new RequestParams(), new HttpHandler<HomeResult>() {
			@Override
			public void onSuccess(HomeResult homeResult) {
				// mHome must be assigned before the init calls below, since each of them reads it.
				mHome = homeResult.getData();
				initAd();
				initNews();
				initNewCommodity();
				initMerchants();
				initHotCommodity();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Placed in onFinish so the pull-to-refresh indicator also stops when the request
				// fails. It also runs after the first load at setup.
				mRefreshLayout.refreshComplete();
			}
		});
	}

	private void initAd() {
		final ArrayList<HomeAd> homeAds = mHome.getAdsBanner();
		// With no banners, the pager is left unconfigured and never starts rolling.
		if (homeAds.size() > 0) {
	    	LinearLayout llIndicator = ipAdPager.getIndicateView();
	        RelativeLayout.LayoutParams indicateParam = (RelativeLayout.LayoutParams)llIndicator.getLayoutParams();
	        indicateParam.setMargins(0, 0, 0, 20);
	        llIndicator.setLayoutParams(indicateParam);
	        ipAdPager.setAutoRollTime(3000);
		    ipAdPager.setInfinitiRoll(true);
		    ipAdPager.setIndicatorRes(R.drawable.dot_gray, R.drawable.dot_orange);
		    ipAdPager.setIndicatorVisibility(true);
		    ipAdPager.setViewPagerAdapter(new PagerAdapter() {
	            @Override
	            public int getCount() {
	                return homeAds.size();
	            }
	
	            @Override
	            public boolean isViewFromObject(View view, Object object) {
	                // Each page's key object is its inflated view itself, so identity comparison
	                // is enough.
	                return view == object;
	            }
	
	            @Override
	            public Object instantiateItem(ViewGroup container, int position) {
	                final HomeAd homeAd = homeAds.get(position);
                	final String picUrl = homeAd.getAdv_pic();
                	final String adUrl = homeAd.getAdv_pic_url();

	                View view = getActivity().getLayoutInflater().inflate(R.layout.item_main_ad, null);
	                ImageView imageView = (ImageView) view.findViewById(R.id.ad_pager_image);

	                // ImageUtil.defaultResId is a static field, so every display call in this
	                // class assigns it immediately before the call it is meant for.
	                ImageUtil.defaultResId = R.drawable.dem_banner_default;
	                ImageUtil.displayImage(picUrl, imageView, ImageUtil.getImageOptions());

	                imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							AdActivity_.intent(getActivity()).url(adUrl).start();
						}
					});

	                // The view must be added to the container and returned, because destroyItem
	                // later removes that same object.
	                container.addView(view);
	                return view;
	            }
	
	            @Override
	            public void destroyItem(ViewGroup container, int position, Object object) {
	                container.removeView((View) object);
	            }
	        });
	        ipAdPager.startRoll();
        }
	}

	private void initParts() {
		// The image list and the label list are parallel and indexed by the same grid position, so
		// both must keep the same order and length.
		final ArrayList<Integer> optionsImages = new ArrayList<Integer>();
		optionsImages.add(R.drawable.index_fdj_iconbj);
		optionsImages.add(R.drawable.index_zmdq_iconbj);
		optionsImages.add(R.drawable.index_dp_iconbj);
		optionsImages.add(R.drawable.index_bj_iconbj);
		optionsImages.add(R.drawable.index_bsx_iconbj);
		optionsImages.add(R.drawable.index_ns_iconbj);
		optionsImages.add(R.drawable.index_gz_iconbj);
		optionsImages.add(R.drawable.index_more_iconbj);

		final ArrayList<Integer> optionsStrings = new ArrayList<Integer>();
		optionsStrings.add(R.string.options_fdj);
		optionsStrings.add(R.string.options_zmdq);
		optionsStrings.add(R.string.options_dp);
		optionsStrings.add(R.string.options_bj);
		optionsStrings.add(R.string.options_bsx);
		optionsStrings.add(R.string.options_ns);
		optionsStrings.add(R.string.options_gz);
		optionsStrings.add(R.string.options_more);

		ngvOptions.setAdapter(new CommonAdapter<Integer>(getActivity(), optionsImages, R.layout.item_main_option) {
			@Override
			public void convertView(int i, ViewHolder viewHolder, Integer item) {
				ImageView iv = viewHolder.getView(R.id.main_option_image);
				iv.setImageResource(optionsImages.get(i));
				TextView tv = viewHolder.getView(R.id.main_option_name);
				tv.setText(optionsStrings.get(i));
			}
		});
		ngvOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 7, the last cell, opens the part selector. Every other position uses
				// its label text as both the search keyword and the part name, so reordering the
				// lists changes which cell opens the selector.
				if (position == 7){
					PartSelectActivity_.intent(getActivity()).isEnterFromHomePager(true).start();
				}else {
					String sKey = getActivity().getResources().getString(optionsStrings.get(position));
					PartFilterActivity_.intent(getActivity()).sKey(sKey).partName(sKey).start();
				}
			}
		});
	}

	private void initNews() {
		ArrayList<HomeNews> homeNewses = mHome.getFirstNews();
		stvNews.setmContent(homeNewses);
		stvNews.startAnim();
	}

	private void initNewCommodity() {
		final ArrayList<HomeNewCommodity> homeNewCommodities = mHome.getAdsCmGoods();
		// The three featured slots need at least three entries; with fewer, the images keep their
		// layout defaults and get no click handlers.
		if (homeNewCommodities.size() >= 3) {
			ImageUtil.defaultResId = R.drawable.top_left_dafeult;
			ImageUtil.displayImage(homeNewCommodities.get(0).getAdv_pic(), ivLeftImage, ImageUtil.getImageOptions());
			ImageUtil.defaultResId = R.drawable.top_up_defaule;
			ImageUtil.displayImage(homeNewCommodities.get(1).getAdv_pic(), ivRightTopImage, ImageUtil.getImageOptions());
			ImageUtil.defaultResId = R.drawable.top_bottom_defaule;
			ImageUtil.displayImage(homeNewCommodities.get(2).getAdv_pic(), ivRightBottomImage, ImageUtil.getImageOptions());

			// The click targets are fixed part ids and names; they do not come from the payload
			// entries shown in the images.
			ivLeftImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PartFilterActivity_.intent(mActivity).partId("1").partName("发动机配件").start();
				}
			});
			ivRightTopImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PartFilterActivity_.intent(mActivity).partId("11").partName("汽车养护").start();
				}
			});
			ivRightBottomImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PartFilterActivity_.intent(mActivity).partId("5").partName("行走系配件").start();
				}
			});
		}
	}

	private void initMerchants() {
		final ArrayList<HomeMerchant> homeMerchants = mHome.getCmstore();
		ngvMerchants.setAdapter(new CommonAdapter<HomeMerchant>(getActivity(), homeMerchants, R.layout.item_main_merchant) {
			@Override
			public void convertView(int i, ViewHolder viewHolder, HomeMerchant item) {
				CircularImage image = viewHolder.getView(R.id.main_merchant_image);
				ImageUtil.defaultResId = R.drawable.index_sp_default;
				ImageUtil.displayImage(item.getStore_label(), image, ImageUtil.getImageOptions());
				ImageView isVip = viewHolder.getView(R.id.main_merchant_vip);
				// grade_id is parsed as an integer, and values above 1 get the VIP icon. A
				// non-numeric value makes Integer.parseInt throw.
				if (Integer.parseInt(item.getGrade_id()) > 1) {
					isVip.setImageResource(R.drawable.per_vip);
				}
				TextView name = viewHolder.getView(R.id.main_merchant_name);
				name.setText(item.getStore_name());
				TextView auth = viewHolder.getView(R.id.main_merchant_auth);
				// A store_auth of "0" shows the unverified icon and label, and any other value
				// shows verified. setBounds is needed because setCompoundDrawables draws each
				// drawable with the bounds already set on it.
				if (item.getStore_auth().equals("0")) {
					Drawable drawable = MainFragment.this.getResources().getDrawable(R.drawable.dem_auth_no);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					auth.setCompoundDrawables(drawable, null, null, null);
					auth.setText("未认证");
				} else {
					Drawable drawable = MainFragment.this.getResources().getDrawable(R.drawable.dem_auth);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					auth.setCompoundDrawables(drawable, null, null, null);
					auth.setText("已认证");
				}
			}
		});
		ngvMerchants.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position indexes homeMerchants directly, matching the adapter's row
				// order.
				MerchantDetailsActivity_.intent(getActivity()).sellerMemberId(homeMerchants.get(position).getMember_id()).start();
			}
		});
	}

	private void initHotCommodity() {
		final ArrayList<HomeHotCommodity> commodities = mHome.getHotGoods();
		nslvRecommend.setAdapter(new CommonAdapter<HomeHotCommodity>(getActivity(), commodities, R.layout.item_main_commodity) {
			@Override
			public void convertView(int i, ViewHolder viewHolder, final HomeHotCommodity item) {
				LinearLayout layout = viewHolder.getView(R.id.commodity_recommend);
				TextView desc = viewHolder.getView(R.id.commodity_recommend_desc);
				TextView name = viewHolder.getView(R.id.commodity_recommend_name);
				TextView auth = viewHolder.getView(R.id.commodity_recommend_auth);
				TextView price = viewHolder.getView(R.id.commodity_recommend_price);
				ImageView image = viewHolder.getView(R.id.commodity_recommend_image);
				desc.setText(item.getGoods_name());
				name.setText(item.getStore_name());
				if (item.getStore_auth().equals("0")) {
					Drawable drawable = MainFragment.this.getResources().getDrawable(R.drawable.dem_auth_no);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					auth.setCompoundDrawables(drawable, null, null, null);
					auth.setText("未认证");
				} else {
					Drawable drawable = MainFragment.this.getResources().getDrawable(R.drawable.dem_auth);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					auth.setCompoundDrawables(drawable, null, null, null);
					auth.setText("已认证");
				}
				// Login is checked each time a row is bound, so prices show as a min~max range
				// only for logged-in users; guests see the member-only text.
				if (UserUtil.isLogin(mActivity)){
					price.setText("¥ "+item.getGoods_minprice()+"~"+item.getGoods_maxprice());
				} else {
					price.setText(R.string.only_member_visiable);
				}
				ImageUtil.defaultResId = R.drawable.index_sp_default;
				ImageUtil.displayImage(item.getGoods_image(), image, ImageUtil.getImageOptions());

				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CommodityDetailsActivity_.intent(getActivity()).goodsId(item.getGoods_id()).start();
					}
				});
			}
		});
	}

	/**
	 * Fetches unread counts and shows their sum on the badge; logged-out users get no request and
	 * a hidden badge.
	 */
	private void getMessageNumber() {
		boolean isLogin = UserUtil.isLogin(getActivity());
		if (isLogin) {
			// The seller flag is read from stored preferences and defaults to false, which selects
			// the buyer endpoint.
			boolean isSeller = (boolean) SPUtils.get(getActivity(), "is_seller", false);
			String messageCenterApi = isSeller ? "http://api.shop.example/AppService/Service/getSellerMsgIndex.html"
					: "http://api.shop.example/AppService/Service/getBuyerMsgIndex.html";
			HttpClient.get(messageCenterApi, new RequestParams(), new HttpHandler<MessageCenterResult>() {
				@Override
				public void onSuccess(MessageCenterResult messageCenterResult) {
					MessageCenter messageCenter = messageCenterResult.getData();
					int pushNumber = 0;
					// A push count that is null or empty counts as 0, while the demand and goods
					// counts are parsed directly. For example, push "", demand "2" and goods "3"
					// shows 5.
					String temp = messageCenter.getPush_order_msg_count();
					if (temp != null && temp.length() > 0) {
						pushNumber =  Integer.parseInt(temp);
					}
					int needNumber = Integer.parseInt(messageCenter.getDemand_order_msg_count());
					int partNumber = Integer.parseInt(messageCenter.getGoods_order_msg_count());
					int totalNumber = pushNumber + needNumber + partNumber;
					// A total of zero hides the badge instead of showing "0".
					if (totalNumber > 0) {
						tvMessageNumber.setText(String.valueOf(totalNumber));
						tvMessageNumber.setVisibility(View.VISIBLE);
					} else {
						tvMessageNumber.setVisibility(View.GONE);
					}
				}
			});
		} else {
			tvMessageNumber.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		// The badge is refreshed on every resume, before the superclass handling, so it reflects
		// changes made on other screens.
		getMessageNumber();
		super.onResume();
	}
}
