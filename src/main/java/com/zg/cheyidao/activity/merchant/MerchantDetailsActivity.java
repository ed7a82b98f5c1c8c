/*
 * Shows one merchant's details for the seller passed in as sellerMemberId, with an introduction
 * page and a reviews page in a pager. init starts a single detail request through setInfo, then
 * builds the two fragments. The request callback later fills the shared fields (store details,
 * owner id, favourite flag, phone, store id) that the click handlers read. Until that callback has
 * run, those fields are null, so the favourite toggle does nothing and calling or browsing gets no
 * phone number or store id.
 */
package com.zg.cheyidao.activity.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BasePagerActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.StoreDetails;
import com.zg.cheyidao.bean.result.StoreData;
import com.zg.cheyidao.fragment.merchant.MerchantCommentFragment;
import com.zg.cheyidao.fragment.merchant.MerchantCommentFragment_;
import com.zg.cheyidao.fragment.merchant.MerchantIntroduceFragment;
import com.zg.cheyidao.fragment.merchant.MerchantIntroduceFragment_;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 商家详情
 */
@EActivity(R.layout.activity_merchant_details)
public class MerchantDetailsActivity extends BasePagerActivity {

    /**
     * Seller member id taken from the launching intent; it is sent in the detail request and
     * passed to the reviews fragment.
     */
    @Extra
    String sellerMemberId;
    @ViewById
    ViewPager idViewPager;
    @ViewById
    TabLayout idViewPagerIndicator;
    @ViewById
    LinearLayout llMerchantConnect;
    @ViewById
    TextView tvMerchantCollect;
    @ViewById
    TextView tvStorePraiseRate;
    @ViewById
    TextView tvStoreAvgScore;
    @ViewById
    TextView tvStoreThreeAmount;
    @ViewById
    TextView tvLookCommodity;
    private AwaitProgressBar progressBar;
    /**
     * Holds the introduction fragment first, then the reviews fragment, in the order init adds
     * them before handing the list to the pager adapter.
     */
    private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    private MerchantCommentFragment merchantCommentFragment;
    private MerchantIntroduceFragment merchantIntroduceFragment;
    private StoreDetails mStoreDetails;
    /**
     * Favourite state as the server sends it: "0" means not saved and "1" means saved. Null until
     * the detail request succeeds, and any other value leaves the toggle with no effect.
     */
    private String isFavorite;
    /**
     * Member id of the store's owner, compared with the logged-in user id to stop users saving or
     * calling their own store.
     */
    private String merchantMemberId;
    /**
     * Store phone number from the detail response; an empty or null value means the call dialog
     * offers only a cancel button.
     */
    private String Tel;
    /**
     * Store id handed to the commodity list screen; it is null if that screen is opened before the
     * detail response arrives.
     */
    private String storeId;

    @AfterViews
    protected void init() {

        progressBar = new AwaitProgressBar(this);
        //设置SroreDetail对象
        setInfo();
        // Only the reviews fragment is given the seller id; the introduction fragment gets its
        // text later from setInfo's callback.
        merchantCommentFragment = MerchantCommentFragment_.builder().arg("sellerMemberId", sellerMemberId).build();
        merchantIntroduceFragment = MerchantIntroduceFragment_.builder().build();
        merchantIntroduceFragment.mTitle = "商家介绍";
        merchantCommentFragment.mTitle = "商家评价";
        fragmentList.add(merchantIntroduceFragment);
        fragmentList.add(merchantCommentFragment);
        setViewPagerAdapter(fragmentList);
    }

    @Click({R.id.ll_merchant_connect, R.id.tv_look_commodity, R.id.ll_collect_merchant})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.ll_merchant_connect:
                //跳转到商家服务电话
                contactCommodity();
                break;
            case R.id.tv_look_commodity:
                //跳转到商家的所有商品列表
                MerchantCommodityActivity_.intent(this).extra("storeId", storeId).start();
                break;
            case R.id.ll_collect_merchant:
                //收藏此商家
                collectMerchant();
                break;
            default:
                break;
        }
    }

    /**
     * 收藏此商家
     */
    private void collectMerchant() {
        // A null or empty user id counts as logged out, and the method then shows only the login
        // prompt.
        String memberId = UserUtil.getUserId(getApplicationContext());
        if (memberId != null && memberId.length() > 0) {
            // A null flag means the details have not loaded, and a click then does nothing at all.
            if (isFavorite != null) {
                if (isFavorite.equals("0")) {
                    // A user's own store can't be saved, so the add request is never sent for it.
                    if (memberId.equals(merchantMemberId)) {
                        ToastUtil.show("您不能收藏自己");
                    } else {
                        progressBar.show();
                        RequestParams params = new RequestParams();
                        // The favourite is keyed by store id, not by the seller member id used in
                        // the detail request.
                        params.put("favId", mStoreDetails.getStore_id());
                        params.put("favType", "store");

                        HttpClient.post("http://api.store-app.example/AppService/Service/addFavorite.html", params,
                                new HttpHandler<Result>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The progress bar is dismissed here and again in onSuccess, so
                                // both paths close it.
                                progressBar.dismiss();
                            }

                            @Override
                            public void onSuccess(Result result) {
                                ToastUtil.show("收藏商家成功");

                                Drawable drawable = getResources().getDrawable(R.drawable.sjxq_colle_hov);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvMerchantCollect.setCompoundDrawables(drawable, null, null, null);

                                // The flag flips only after the server reports success, so a
                                // failed request keeps the old state and icon.
                                isFavorite = "1";
                                progressBar.dismiss();
                            }
                        });
                    }
                } else if (isFavorite.equals("1")) {

                    progressBar.show();
                    RequestParams params = new RequestParams();
                    params.put("favId", mStoreDetails.getStore_id());
                    params.put("favType", "store");

                    HttpClient.post("http://api.store-app.example/AppService/Service/doFavoriteDel.html", params,
                            new HttpHandler<Result>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                        }

                        @Override
                        public void onSuccess(Result result) {

                            ToastUtil.show("已取消收藏");

                            Drawable drawable = getResources().getDrawable(R.drawable.sjxq_colle);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvMerchantCollect.setCompoundDrawables(drawable, null, null, null);

                            isFavorite = "0";
                            progressBar.dismiss();
                        }
                    });
                }
            }
        } else {
            ToastUtil.show("登陆后才能收藏商家");
        }
    }

    /**
     * 点击联系商家
     */
    private void contactCommodity() {
        String memberId = UserUtil.getUserId(getApplicationContext());
        if (memberId != null && memberId.length() > 0) {
            // Blocks only users who are neither authenticated nor sellers; being either one is
            // enough to continue.
            if (!UserSession.isAuthenticated() && !UserSession.isSeller()) {
                ToastUtil.show("需要认证才能联系商家");
            } else {
                if (memberId.equals(merchantMemberId)) {
                    ToastUtil.show("您不能联系自己");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The title shows the number when present, and otherwise the no-data text.
                    if (!"".equals(Tel) && Tel != null) {
                        builder.setTitle("呼叫： " + Tel);
                    } else {
                        builder.setTitle("暂无数据");

                    }
                    // The confirm button exists only when there is a number to dial; otherwise the
                    // dialog can only be cancelled.
                    if (!"".equals(Tel) && Tel != null) {
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL dials right away instead of opening the dialer, and
                                // Android needs the CALL_PHONE permission for it.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Tel));
                                startActivity(intent);
                            }
                        });
                    }
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        } else {
            ToastUtil.show("登陆后才能联系商家");
        }
    }

    /**
     * Fetches the seller's details and fills the screen. All view updates and shared-field writes
     * happen in the success callback, and any other outcome leaves the screen and fields
     * untouched.
     */
    public void setInfo() {
        //设置商家基本信息
        RequestParams requestParams = new RequestParams();
        requestParams.put("sellerMemberId", sellerMemberId);
        HttpClient.post("http://api.store-app.example/AppService/Service/getSellerDetail.html", requestParams,
                new HttpHandler<StoreData>() {
            @Override
            public void onSuccess(StoreData storeData) {
                mStoreDetails = storeData.getData();
                merchantMemberId = mStoreDetails.getMember_id();
                mActionBar.setTitle(storeData.getData().getStore_name());
                // An empty or null amount shows the no-data text; otherwise the amount is shown
                // with a yuan sign, for example "¥1200".
                if (!"".equals(storeData.getData().getThree_amount()) && storeData.getData().getThree_amount() != null) {
                    tvStoreThreeAmount.setText("¥" + storeData.getData().getThree_amount());
                }else{
                    tvStoreThreeAmount.setText("暂无数据");
                }

                isFavorite = storeData.getData().getIs_favorite();
                // The icon is set only when the server sent a flag; an empty flag is kept in the
                // field but shows no icon.
                if (isFavorite != null && !"".equals(isFavorite)) {
                    setDrawableLeftSelector(R.drawable.sjxq_colle, R.drawable.sjxq_colle_hov, tvMerchantCollect);
                }

                // The label is built before the check, so with a null praise rate it would read
                // "好评率： null%". The helper then shows "暂无数据" in its place, because it tests the
                // raw value.
                isTextViewNullOrEmptyString(tvStorePraiseRate, "好评率： " + storeData.getData().getPraise_rate() + "%", "暂无数据", storeData.getData().getPraise_rate());
                isTextViewNullOrEmptyString(tvStoreAvgScore, "综合评分： " + storeData.getData().getAvg_score(), "暂无数据", storeData.getData().getAvg_score());

                String intro = storeData.getData().getDescription();
                // An empty or null description shows the no-data text in the introduction page.
                if (!"".equals(intro)&&intro!=null) {
                    merchantIntroduceFragment.setText(storeData.getData().getDescription());
                }  else {
                    merchantIntroduceFragment.setText("暂无数据");
                }
                storeId = storeData.getData().getStore_id();
                Tel = storeData.getData().getStore_tel();

            }
        });
    }

    /**
     * 设置TextView左边图片选择器
     *
     * @param id
     * @param checkedId
     * @param v
     */
    public void setDrawableLeftSelector(int id, int checkedId, TextView v) {
        // For a flag other than "0" or "1" the drawable stays null, and the left icon is cleared.
        Drawable drawable=null;
        if(isFavorite.equals("0")) {
            drawable = getResources().getDrawable(id);
            // Bounds must be set because setCompoundDrawables draws with the drawable's own
            // bounds, and without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         }if(isFavorite.equals("1")) {
            drawable = getResources().getDrawable(checkedId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        v.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * 判断textView内容是否为空
     *
     * @param tv
     * @param content
     * @param isNull
     * @param nullTv
     */
    private void isTextViewNullOrEmptyString(TextView tv, String content, String isNull, String nullTv) {
        // Chooses by the raw value nullTv, not by content, since content always holds some label
        // text.
        if(!"".equals(nullTv)&&nullTv!=null) {
            tv.setText(content);
        }else{
            tv.setText(isNull);
        }

    }

    /**
     * Formats a numeric string with grouping and at most two decimals, for example "1234567.891"
     * becomes "1,234,567.89". Double.parseDouble throws on null or non-numeric input.
     */
    private String setFormat(String str) {
        double code = Double.parseDouble(str);
        // Takes the first locale the platform lists, which sets the grouping and decimal symbols,
        // so the output can differ from one device to another.
        Locale locale = Locale.getAvailableLocales()[0];
        NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
        ((DecimalFormat) nf).applyPattern("###,###,###.##");
        return nf.format(code);
    }
}
