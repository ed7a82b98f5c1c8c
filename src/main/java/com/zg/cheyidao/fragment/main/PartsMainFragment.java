package com.zg.cheyidao.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.common.commonlibrary.widget.IndicatePager;
import com.zg.cheyidao.widget.NoScrollGridView;
import com.zg.cheyidao.widget.NoScrollListView;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.MainActivity;
import com.zg.cheyidao.activity.commodity.CommodityDetailsActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.merchant.MerchantDetailsActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.part.PartFilterActivity_;
import com.zg.cheyidao.bean.bean.Ad;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.bean.bean.PartsHomeInfo;
import com.zg.cheyidao.bean.bean.RecommendGoods;
import com.zg.cheyidao.bean.bean.RecommendStore;
import com.zg.cheyidao.bean.result.MessageCenterResult;
import com.zg.cheyidao.bean.result.PartsHomeInfoResult;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("unchecked")
@EFragment(R.layout.fragment_parts_main)
public class PartsMainFragment extends BaseFragment {

    @ViewById(R.id.id_refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    @ViewById
    Toolbar tbPartsMain;
    @ViewById
    IndicatePager ipPartTopBanner;
    @ViewById
    ImageView ivLeft;
    @ViewById
    ImageView ivRightTop;
    @ViewById
    ImageView ivRightBelow;
    @ViewById
    NoScrollGridView gvGreatMerchant;
    @ViewById
    ImageView ivLeftTop;
    @ViewById
    ImageView ivLeftBelow;
    @ViewById
    ImageView ivRight;
    @ViewById
    ImageView ivBelow;
    @ViewById
    NoScrollListView lvPartsRecommend;
    @ViewById
    LinearLayout llPartsMainLayout;
    @ViewById
    TextView partMainMessageNumber;
    @ViewById
    ImageButton partMainMessage;
    @ViewById
    TextView tvFilter;

    @AfterViews
    protected void init() {
        // On KitKat and later inside MainActivity, the toolbar is made taller by the status-bar
        // height and padded by the same amount, so it sits under the status bar while its content
        // stays below it. Everywhere else it is just the action-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mActivity instanceof MainActivity) {
            tbPartsMain.getLayoutParams().height = CommonUtil.getActionBarHeight(mActivity) + CommonUtil.getStatusBarHeight(mActivity);
            tbPartsMain.setPadding(0, CommonUtil.getStatusBarHeight(mActivity), 0, 0);
        } else {
            tbPartsMain.getLayoutParams().height = CommonUtil.getActionBarHeight(mActivity);
        }
        getMessageNumber();

        // Every pull reloads both the home data and the badge count.
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                getPartsHomeInfo();
                getMessageNumber();
            }
        });
        // The first load goes through autoRefresh, 300 ms after setup, so it takes the same path
        // as a manual pull and shows the indicator.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 300);
        // Keeps the grid and list from taking focus when their adapters fill, which can pull the
        // page's scroll position to them.
        gvGreatMerchant.setFocusable(false);
        lvPartsRecommend.setFocusable(false);
    }


    @Click(R.id.tv_filter)
    protected void enterPartFilter(){
        PartFilterActivity_.intent(getActivity()).start();
    }

    /**
     * Both branches use request code 1. onActivityResult refreshes the badge whatever the code or
     * result, so coming back from login updates it too.
     */
    @Click(R.id.part_main_message)
    protected void msg(){
        boolean isLogin = UserUtil.isLogin(getActivity());
        if(isLogin){
            MessageCenterActivity_.intent(getActivity()).startForResult(1);
        }else{
            LoginActivity_.intent(getActivity()).startForResult(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMessageNumber();
    }

    /**
     * Each section of the response goes to its own setter. Only setMerchantType and
     * setMerchantAction check their list for null or length.
     */
    private void getPartsHomeInfo() {
        String url = "http://api.example/AppService/Service/partsHome.html";
        HttpClient.get(url, null, new HttpHandler<PartsHomeInfoResult>() {
            @Override
            public void onSuccess(PartsHomeInfoResult partsHomeInfoResult) {
                PartsHomeInfo partsHomeInfo = partsHomeInfoResult.getData();
                setTopBannerAdapter(partsHomeInfo.getAdsBanner());
                setMerchantType(partsHomeInfo.getAdsCmGoods());
                setGreatMerchant(partsHomeInfo.getCmstore());
                setMerchantAction(partsHomeInfo.getStoreAct());
                setRecommendParts(partsHomeInfo.getCmGoods());
            }

            // The indicator is stopped here rather than in onSuccess, so stopping it does not
            // depend on a successful response.
            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * A fresh adapter is installed on every refresh. The banner loops endlessly and starts rolling
     * at once.
     */
    @SuppressWarnings("deprecation")
	private void setTopBannerAdapter(final List<Ad> adList) {
        ipPartTopBanner.setInfinitiRoll(true);
        ipPartTopBanner.setIndicatorRes(R.drawable.dot_gray, R.drawable.dot_orange);
        ipPartTopBanner.setIndicatorVisibility(true);
        ipPartTopBanner.setViewPagerAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Pages are inflated on demand and removed in destroyItem. The returned page is the
            // view itself, which is what isViewFromObject compares.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_main_ad, null);
                ImageView image = (ImageView) view.findViewById(R.id.ad_pager_image);

                // ImageUtil.defaultResId is one static placeholder shared by every displayImage
                // call, so it must be set right before each call. The same pattern repeats below
                // and in the adapters.
                ImageUtil.defaultResId = R.drawable.dem_banner_default;
                ImageUtil.displayImage(adList.get(position).getAdv_pic(), image);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ipPartTopBanner.startRoll();
    }

    /**
     * Needs at least three ads, mapped by index to the left, upper-right and lower-right tiles.
     * With fewer or none, the tiles keep their previous image and click target. Clicks open the
     * part filter with a fixed part id and name, not with anything from the ad.
     */
    private void setMerchantType(List<Ad> adList) {
        if (adList != null && adList.size() >= 3) {

            ImageUtil.defaultResId = R.drawable.top_left_dafeult;
            ImageUtil.displayImage(adList.get(0).getAdv_pic(), ivLeft);
            ImageUtil.defaultResId = R.drawable.top_up_defaule;
            ImageUtil.displayImage(adList.get(1).getAdv_pic(), ivRightTop);
            ImageUtil.defaultResId = R.drawable.top_bottom_defaule;
            ImageUtil.displayImage(adList.get(2).getAdv_pic(), ivRightBelow);

            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PartFilterActivity_.intent(mActivity).partId("1").partName("发动机配件").start();
                }
            });
            ivRightTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PartFilterActivity_.intent(mActivity).partId("7").partName("车身配件").start();
                }
            });
            ivRightBelow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PartFilterActivity_.intent(mActivity).partId("43").partName("滤清器").start();
                }
            });
        }
    }

    /**
     * Needs at least four ads, mapped by index to the four activity tiles. With fewer or none,
     * nothing changes. As in setMerchantType, clicks use fixed part ids rather than ad data.
     */
    private void setMerchantAction(List<Ad> adList) {
        if (adList != null && adList.size() >= 4) {
            ImageUtil.defaultResId = R.drawable.acti_left_up;
            ImageUtil.displayImage(adList.get(0).getAdv_pic(), ivLeftTop);
            ImageUtil.defaultResId = R.drawable.acti_left_bottom;
            ImageUtil.displayImage(adList.get(1).getAdv_pic(), ivLeftBelow);
            ImageUtil.defaultResId = R.drawable.acti_right_default;
            ImageUtil.displayImage(adList.get(2).getAdv_pic(), ivRight);
            ImageUtil.defaultResId = R.drawable.acti_bottom_default;
            ImageUtil.displayImage(adList.get(3).getAdv_pic(), ivBelow);

            ivLeftTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PartFilterActivity_.intent(mActivity).partId("120").partName("轮胎").start();
                }
            });
            ivLeftBelow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PartFilterActivity_.intent(mActivity).partId("149").partName("车载导航").start();
                }
            });
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PartFilterActivity_.intent(mActivity).partId("239").partName("润滑油/机油").start();
                }
            });
        }

    }

    private void setGreatMerchant(List<RecommendStore> recommendStoreList) {
        // The adapter is replaced on each refresh, so rows always reflect the latest response.
        gvGreatMerchant.setAdapter(new CommonAdapter<RecommendStore>(mActivity, recommendStoreList, R.layout.item_parts_great_merchant) {
            @Override
            public void convertView(int i, ViewHolder viewHolder, final RecommendStore item) {
                ImageUtil.defaultResId = R.drawable.default_icon;
                viewHolder.setImage(R.id.iv_header, item.getStore_label());
                viewHolder.setText(R.id.tv_name, item.getStore_name());
                viewHolder.setText(R.id.tv_attestation, item.getStore_auth_name());
                // grade_id must be a numeric string. Grades above 1 show the VIP badge: "2" shows
                // it, "1" hides it. Both branches set visibility because rows are reused.
                if (Integer.parseInt(item.getGrade_id()) > 1) {
                    viewHolder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_vip).setVisibility(View.GONE);
                }
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MerchantDetailsActivity_.intent(mActivity).sellerMemberId(item.getMember_id()).start();
                    }
                });
            }
        });
    }

    private void setRecommendParts(List<RecommendGoods> recommendGoodsList) {
        lvPartsRecommend.setAdapter(new CommonAdapter<RecommendGoods>(mActivity, recommendGoodsList, R.layout.item_recommend_parts) {
            @Override
            public void convertView(int i, ViewHolder viewHolder, final RecommendGoods item) {
                ImageUtil.defaultResId = R.drawable.index_sp_default;
                viewHolder.setImage(R.id.iv_parts_image, item.getGoods_image());
                viewHolder.setText(R.id.tv_name, item.getGoods_name());
                // Login is checked per row at bind time. Only logged-in users see the price range,
                // e.g. "¥12~30"; everyone else gets a members-only notice.
                if(UserUtil.isLogin(mActivity)){
                    viewHolder.setText(R.id.tv_price, "¥" + item.getGoods_minprice() + "~" + item.getGoods_maxprice());
                }else{
                    viewHolder.setText(R.id.tv_price, "仅会员可见");
                }
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommodityDetailsActivity_.intent(mActivity).goodsId(item.getGoods_id()).start();
                    }
                });
            }
        });
    }
    
    /**
     * Does nothing when logged out, so the badge keeps its last state. Sellers and buyers use
     * different endpoints, chosen by the stored "is_seller" flag, which reads as false if never
     * stored.
     */
    private void getMessageNumber(){
        boolean isLogin = UserUtil.isLogin(getActivity());
        if(isLogin){ 
        	boolean isSeller = (Boolean) SPUtils.get(getActivity(), "is_seller", false);
        	HttpClient.get(isSeller ? "http://api.example/AppService/Service/getSellerMsgIndex.html" : "http://api.example/AppService/Service/getBuyerMsgIndex.html", new RequestParams(), new HttpHandler<MessageCenterResult>() {
	            @Override
	            public void onSuccess(MessageCenterResult messageCenterResult) {
	                MessageCenter messageCenter = messageCenterResult.getData();
	                int pushNumber = 0;
	                String tempNumber = messageCenter.getPush_order_msg_count();
	                // A missing or empty push count counts as 0. The other two counts must be
	                // numeric strings. Example: push "", demand "2", goods "3" gives a badge of 5;
	                // a total of 0 hides the badge.
	                if(tempNumber != null && tempNumber.length() > 0) pushNumber = Integer.parseInt(tempNumber);
	                int needNumber = Integer.parseInt(messageCenter.getDemand_order_msg_count());
	                int partNumber = Integer.parseInt(messageCenter.getGoods_order_msg_count());
	                int totalNumber = pushNumber + needNumber + partNumber;
	                if(totalNumber > 0){
	                    partMainMessageNumber.setText(String.valueOf(totalNumber));
	                    partMainMessageNumber.setVisibility(View.VISIBLE);
	                }else{
	                    partMainMessageNumber.setVisibility(View.GONE);
	                }
	            }
	        });
        } else {
            partMainMessageNumber.setVisibility(View.GONE);
        }
    }
    
    /**
     * Refreshes the badge whenever the page comes back. After a result from msg this runs
     * alongside onActivityResult, so two requests go out.
     */
    @Override
    public void onResume() {
        getMessageNumber();
        super.onResume();
    }
}
