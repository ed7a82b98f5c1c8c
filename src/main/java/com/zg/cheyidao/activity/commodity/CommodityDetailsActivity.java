/*
 * Shows one goods item and lets the user favorite it, call its store or start an order. When the
 * views are bound, init records the current user id, creates the progress bar and sends the detail
 * request for the goodsId extra. The response fills the text views, the image pager and the two
 * tab fragments. It also stores commodityMemberId, isFavorite, goodsStorage, storeTel and
 * sellerMemberId, which the click handlers read later. Because of this, collect, contact and order
 * behave differently before and after the response arrives. The radio buttons swap fragments
 * inside ll_add_frag, and a checked-change listener animates the indicator view under them.
 */
package com.zg.cheyidao.activity.commodity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.common.commonlibrary.widget.CircularImage;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.merchant.MerchantDetailsActivity_;
import com.zg.cheyidao.bean.bean.GoodsDetails;
import com.zg.cheyidao.bean.bean.GoodsImage;
import com.zg.cheyidao.bean.result.GoodsData;
import com.zg.cheyidao.fragment.commodity.CommidityEvaluateFragment;
import com.zg.cheyidao.fragment.commodity.CommidityEvaluateFragment_;
import com.zg.cheyidao.fragment.commodity.CommodityIntroduceFragment;
import com.zg.cheyidao.fragment.commodity.CommodityIntroduceFragment_;
import com.zg.cheyidao.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 商品详情
 */
@EActivity(R.layout.activity_commodity_details)
public class CommodityDetailsActivity extends BaseActivity {

    /**
     * Image pager at the top; initAd installs its adapter and page listener after the detail
     * response.
     */
    @ViewById
    CustomViewpager imgCommodityPic;
    @ViewById
    CircularImage imgCommodityShoper;
    @ViewById
    TextView tvCommodityTitle;
    @ViewById
    TextView tvCommodityPrice;
    @ViewById
    TextView tvCommodityGoodRate;//好评率
    @ViewById
    TextView tvCommodityTotalScore;//综合评分
    @ViewById
    TextView tvCommodityBottomShoper;//店铺名
    @ViewById
    TextView tvCommodityBottomTrade;//至今交易额
    @ViewById
    TextView tvCommodityBottomTradeNum;//交易额
    @ViewById
    TextView tvCommodityCollect;
    @ViewById
    TextView tvCommodityLine;
    @ViewById
    RadioButton btnIntroduce;
    @ViewById
    RadioButton btnEval;
    @ViewById
    RadioGroup rgGroup;
    @ViewById(R.id.tv_scroll_view)
    TextView scrollView;
    @ViewById
    TextView tvCommodityDetailsLine;
    @ViewById
    TextView tvCommodityPriceChangeShow;
    @ViewById
    LinearLayout llAddFrag;
    @ViewById
    LinearLayout llGoodsAd;
    @ViewById
    LinearLayout llIntroEval;
    @ViewById
    TabLayout idViewPagerIndicator;

    @ViewById
    TextView tvGoodsAdNum;
    @ViewById(R.id.tv_goods_ad_total)
    TextView tvGoodsAdTotal;
    @ViewById
    TextView tvGoodsStoreRate;//好评率
    @ViewById
    TextView tvGoodsStoreTotalScore;//综合评分
    @ViewById
    RelativeLayout rlMerchants; //商家信息条

    /**
     * btnUploadorder has no click listener until setClick runs inside the detail response.
     */
    @ViewById
    RelativeLayout btnGoodsdetailCollect,btnUploadorder,btnGoodsdetailConnect;


    /**
     * Created in init; shown before each favorite request and dismissed in that request's
     * callbacks.
     */
    private AwaitProgressBar progressBar;

    /**
     * Both fragments are built when the activity is constructed, so the tab handlers can switch
     * between them at any time; their arguments are set only in setInfo.
     */
    private CommodityIntroduceFragment commodityIntroduceFragment = CommodityIntroduceFragment_
            .builder().build();
    private CommidityEvaluateFragment commidityEvaluateFragment = CommidityEvaluateFragment_
            .builder().build();
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private GoodsDetails mGoodsDetails;//商品详情

    /**
     * Owner of the goods; compared with the current user to block favoriting, contacting or buying
     * one's own goods.
     */
    private String commodityMemberId,//商品所属会员ID
            sellerMemberId;//商家menmberID
    /**
     * Holds "0" or "1" from the server; stays null until the response, and while null a collect
     * tap does nothing.
     */
    private String isFavorite;

    private String IntroDetails;
    /**
     * Captured once in init; setClick uses it to decide whether the user is logged in.
     */
    private String menberId;
    /**
     * The value "0" selects the out-of-stock branch in setClick.
     */
    private String goodsStorage;
    /**
     * Injected from the launching Intent; sent in the detail request, passed to both fragments and
     * forwarded to the order screen.
     */
    @Extra
    String goodsId;
    /**
     * A null value makes the contact dialog show only an OK button, with no call.
     */
    private String storeTel;//商家电话
    private String storeLable;//商家头像

    @AfterViews
    protected void init() {
        menberId = UserUtil.getUserId(getApplicationContext());

        progressBar = new AwaitProgressBar(this);
        // The request is asynchronous, so the fields it fills are still null when init returns.
        setInfo();


        commodityIntroduceFragment.mTitle = "商品介绍";
        commidityEvaluateFragment.mTitle = "商品评价";

        // This listener only animates the indicator; the fragment swap for the same buttons
        // happens in the @Click handler.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing the evaluation tab slides the indicator left to right; the introduction
                // tab slides it back.
                if (checkedId == R.id.btn_eval) {
                    Animation animations = AnimationUtils.loadAnimation(CommodityDetailsActivity.this, R.anim.from_left_to_right);
                    scrollView.startAnimation(animations);
                }
                if (checkedId == R.id.btn_introduce) {
                    Animation animation = AnimationUtils.loadAnimation(CommodityDetailsActivity.this, R.anim.from_right_to_left);
                    scrollView.startAnimation(animation);
                }
            }
        });

    }

    /**
     * One handler serves both tab buttons and the collect and contact buttons; other ids fall
     * through to default.
     */
    @Click({R.id.btn_introduce, R.id.btn_eval,R.id.btn_goodsdetail_collect,R.id.btn_goodsdetail_connect})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.btn_introduce://商品介绍
                // The evaluation fragment is passed first and the introduction fragment second;
                // the evaluation case passes them in the reverse order.
                switchFragment(R.id.ll_add_frag, commidityEvaluateFragment, commodityIntroduceFragment);
                break;
            case R.id.btn_eval://商品评价
                switchFragment(R.id.ll_add_frag, commodityIntroduceFragment, commidityEvaluateFragment);
                break;
            case R.id.btn_goodsdetail_collect://商品收藏
                collectCommodity();
                break;
            case R.id.btn_goodsdetail_connect://商品联系
                contactCommodity();
                break;
            default:
                break;
        }
    }

    /**
     * 收藏商品 / 取消收藏
     */
    private void collectCommodity() {
        // The user id is read again at tap time, so a login made after the screen opened is seen
        // here.
        String memberId = UserUtil.getUserId(getApplicationContext());
        if (memberId != null && memberId.length() > 0) {
            // A null isFavorite means the detail response has not arrived, so the tap is ignored
            // without a message.
            if (isFavorite != null) {
                if (isFavorite.equals("0")) {
                    // The own-goods check applies only when adding a favorite, not when removing
                    // one.
                    if (memberId.equals(commodityMemberId)) {
                        ToastUtil.show("您不能收藏自己的商品");
                    } else {
                        progressBar.show();
                        RequestParams params = new RequestParams();
                        // mGoodsDetails is set in the same response that sets isFavorite, so it is
                        // non-null whenever this branch is reached.
                        params.put("favId", mGoodsDetails.getGoods_id());
                        params.put("favType", "goods");
                        HttpClient.post("http://api.shop.example/AppService/Service/addFavorite.html", params, new HttpHandler<Result>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                progressBar.dismiss();
                            }

                            @Override
                            public void onSuccess(Result result) {
                                ToastUtil.show("收藏商品成功");
                                // On success the highlighted icon replaces the plain one and
                                // isFavorite becomes "1", so the next tap removes the favorite.
                                Drawable drawable = getResources().getDrawable(
                                        R.drawable.sjxq_colle_hov);
                                drawable.setBounds(0, 0,
                                        drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());
                                tvCommodityCollect.setCompoundDrawables(drawable,
                                        null, null, null);
                                isFavorite = "1";
                                progressBar.dismiss();
                            }
                        });

                    }

                } else if (isFavorite.equals("1")) {
                    progressBar.show();
                    RequestParams params = new RequestParams();
                    params.put("favId", mGoodsDetails.getGoods_id());
                    params.put("favType", "goods");
                    HttpClient.post("http://api.shop.example/AppService/Service/doFavoriteDel.html", params, new HttpHandler<Result>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                        }

                        @Override
                        public void onSuccess(Result result) {
                            ToastUtil.show("已取消收藏");
                            Drawable drawable = getResources().getDrawable(
                                    R.drawable.sjxq_colle);
                            drawable.setBounds(0, 0,
                                    drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            tvCommodityCollect.setCompoundDrawables(drawable,
                                    null, null, null);
                            isFavorite = "0";
                            progressBar.dismiss();
                        }
                    });
                }
            }
        } else {
            ToastUtil.show("登陆后才能收藏商品");
        }

    }

    /**
     * 联系卖家电话
     */
    private void contactCommodity() {
        // Contacting requires a login and then either an authenticated buyer or a seller.
        String memberId = UserUtil.getUserId(getApplicationContext());
        if (memberId != null && memberId.length() > 0) {
            if (UserSession.isAuthenticated() || UserSession.isSeller()) {
                if (memberId.equals(commodityMemberId)) {
                    ToastUtil.show("您不能联系自己");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Only null counts as having no phone number here.
                    if (storeTel == null) {
                        builder.setTitle("暂无数据");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });


                    } else {

                        builder.setTitle("呼叫： " + storeTel);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which on Android needs the CALL_PHONE permission.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                        .parse("tel:" + storeTel));
                                startActivity(intent);

                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                    }
                    // Both branches share this create-and-show step; only the title and buttons
                    // differ.
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            } else {
                ToastUtil.show("需要认证才能联系商家");
            }
        } else {
            ToastUtil.show("登陆后才能联系商家");
        }

    }


    /**
     * A single default banner, shown as the only page when the goods has no images.
     */
    final int[] ad = {R.drawable.index_banner_default};
    /**
     * Number of goods images; it stays 0 until the response, and getCount falls back to ad.length
     * while it is 0.
     */
    private int length;
    /**
     * Image URLs, appended in the order the server lists them; the pager page at a given position
     * reads the URL at the same index.
     */
    private ArrayList<String> imagePath = new ArrayList<>();


    /**
     * blank=true pages through the local ad resources, and blank=false loads the URLs in
     * imagePath.
     */
    private void initAd(final boolean blank) {

        imgCommodityPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Example: three images give three pages, and none gives a single default-banner
                // page.
                return length == 0 ? ad.length : length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is inflated fresh; instantiateItem must add it to the container and
                // return it, because isViewFromObject matches pages by identity.
                View view = getLayoutInflater().inflate(R.layout.item_main_ad, null);
                ImageView image = (ImageView) view.findViewById(R.id.ad_pager_image);
                if (blank) {
                    image.setImageResource(ad[position]);
                } else {
                    // This assignment sets ImageUtil's static default resource before the load, so
                    // it also affects later displayImage calls.
                    ImageUtil.defaultResId = R.drawable.index_banner_default;
                    ImageUtil.displayImage(imagePath.get(position), image);

                }

                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager releases are removed from the container, so the pager keeps only
                // a few pages attached at a time.
                container.removeView((View) object);
            }
        });

        imgCommodityPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page index to a one-based counter; index 2 shows "3",
                // next to the total in tvGoodsAdTotal.
                tvGoodsAdNum.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }


    /**
     * 商品详情界面及设置信息
     */
    public void setInfo() {

        RequestParams requestParams = new RequestParams();

        requestParams.put("goodsId", goodsId);
        // The current user id goes with the request so the response can carry this user's favorite
        // state.
        requestParams.put("memberId", UserUtil.getUserId(getApplicationContext())); //当前用户ID
        HttpClient.post("http://api.shop.example/AppService/Service/getGoodsDetail.html", requestParams, new HttpHandler<GoodsData>() {
            @Override
            public void onSuccess(GoodsData goodsData) {
                mGoodsDetails = goodsData.getData();


                IntroDetails = goodsData.getData().getGoods_body();

                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("details", IntroDetails);

                // The same bundle, holding the goods id and body text, goes to both fragments
                // before the introduction fragment is added.
                commidityEvaluateFragment.setArguments(bundle);
                commodityIntroduceFragment.setArguments(bundle);
                addFragment(R.id.ll_add_frag, commodityIntroduceFragment, false);


                // commodityMemberId must be set before setClick runs below, because setClick
                // compares it with the user id.
                commodityMemberId = mGoodsDetails.getStore().getMember_id();

                // With one or more images, each image path is collected and the real count becomes
                // the pager total; otherwise the total is the default banner count, 1.
                if (goodsData.getData().getImages().size() >= 1) {
                    ArrayList<GoodsImage> mlist = goodsData.getData().getImages();
                    length = mlist.size();
                    for (int i = 0; i < mlist.size(); i++) {
                        imagePath.add(mlist.get(i).getGoods_image());
                    }

                    tvGoodsAdTotal.setText(String.valueOf(length));
                    initAd(false);
                } else {
                    initAd(true);

                    tvGoodsAdTotal.setText("" + ad.length);
                }

                // goodsStorage must be stored before setClick, which checks it for the
                // out-of-stock case.
                goodsStorage = goodsData.getData().getGoods_storage();
                setClick();  //判断是否登入,是否认证买家,库存及是否自己的商品 以设置点击事件
                tvCommodityTitle.setText(goodsData.getData().getGoods_name());//商品标题
                // The price range, shown as min～max, appears only to logged-in users; others see a
                // members-only label.
                if (UserUtil.isLogin(getApplicationContext())) {
                    tvCommodityPrice.setText("¥ " +
                                    goodsData.getData().getGoods_minprice() + "～" + goodsData.getData().getGoods_maxprice()
                    );//商品价格
                } else {
                    tvCommodityPrice.setText("¥仅会员可见");
                }
                // The label text is built even when the value is missing, but the helper checks
                // the raw value, so a null rate shows "暂无数据" instead of "好评率：null%".
                isTextViewNullOrEmptyString(tvCommodityGoodRate, "好评率：" + goodsData.getData().getPraise_rate() + "%", "暂无数据", goodsData.getData().getPraise_rate());
                isTextViewNullOrEmptyString(tvCommodityTotalScore, "综合评分：" + goodsData.getData().getEvaluation_good_star(), "暂无数据", goodsData.getData().getEvaluation_good_star());
                isTextViewNullOrEmptyString(tvCommodityBottomShoper, goodsData.getData().getStore().getStore_name(), "暂无数据", goodsData.getData().getStore().getStore_name());
                storeLable = goodsData.getData().getStore().getStore_label();
                isTextViewNullOrEmptyString(tvCommodityBottomTradeNum,"\u00a5 " + goodsData.getData().getStore().getThree_amount(), "暂无数据", goodsData.getData().getStore().getThree_amount());

                isTextViewNullOrEmptyString(tvGoodsStoreRate,"好评率：" + goodsData.getData().getStore().getPraise_rate() + "%", "暂无数据", goodsData.getData().getStore().getPraise_rate());
                isTextViewNullOrEmptyString(tvGoodsStoreTotalScore,"综合评分：" + goodsData.getData().getStore().getAvg_score(), "暂无数据", goodsData.getData().getStore().getAvg_score());

                // When the store has no label image, a local default picture is shown instead.
                if (!"".equals(storeLable) && storeLable != null) {
                    ImageUtil.displayImage(goodsData.getData().getStore().getStore_label(), imgCommodityShoper);
                }else{
                    imgCommodityShoper.setImageResource(R.drawable.index_sp_default);
                }
                isFavorite = goodsData.getData().getIs_favorite();
                // The collect icon is updated only when the server sent a non-empty favorite flag;
                // otherwise the layout's own drawable stays.
                if (isFavorite != null && !"".equals(isFavorite)) {
                    setDrawableLeftSelector(R.drawable.sjxq_colle,
                            R.drawable.sjxq_colle_hov, tvCommodityCollect);

                }
                //获取商家电话
                storeTel = goodsData.getData().getStore().getStore_tel();

                // The seller id is captured here, and the merchant-bar listener is attached only
                // now, so tapping the bar before the response does nothing.
                sellerMemberId = goodsData.getData().getStore().getMember_id();//用于商家详情界面
                rlMerchants.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { //商家信息
                        // The merchant screen receives the seller's member id under the key
                        // sellerMemberId.
                        MerchantDetailsActivity_.intent(CommodityDetailsActivity.this).extra("sellerMemberId", sellerMemberId)
                                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .start();
                    }
                });


            }
        });

    }

    /**
     * 设置左Drawable图像选择
     * 收藏
     */

    public void setDrawableLeftSelector(int id, int idChecked,
                                        final TextView textView) {
        // If isFavorite is neither "0" nor "1", drawable stays null and the left drawable is
        // cleared.
        Drawable drawable = null;
        if (isFavorite.equals("0")) {
            drawable = getResources().getDrawable(id);
            // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets
            // bounds equal to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        if (isFavorite.equals("1")) {
            drawable = getResources().getDrawable(idChecked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }

        textView.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * @param textView 需要设置文字的区域
     * @param content  设置中显示的内容
     * @param noData   判断值为空字符串时显示的内容
     * @param judge    判断值
     */
    private void isTextViewNullOrEmptyString(TextView textView, String content, String noData, String judge) {
        // Shows noData when judge is null or empty, and content otherwise; content is always built
        // before this call.
        if (judge == null || "".equals(judge)) {
            textView.setText(noData);
        } else {
            textView.setText(content);
        }

    }


    /**
     * 判断是否登入,是否认证买家,库存及是否自己的商品 以设置点击事件
     */
    private void setClick() {
        // This id is read again for the ownership check, while the login test uses menberId from
        // init.
        String memberId = UserUtil.getUserId(getApplicationContext());


        // With no logged-in user, ordering only prompts the user to log in.
        if ("".equals(menberId) || menberId == null) {
            btnUploadorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show("请登陆");
                }
            });

        } else {
            // Unlike contacting, ordering accepts only authenticated buyers; being a seller is not
            // enough.
            if (UserSession.isAuthenticated()) {
                // Stock is checked before ownership, so an out-of-stock item shows the stock
                // message even to its owner.
                if ("0".equals(goodsStorage)) {
                    btnUploadorder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.show("库存不足");
                        }
                    });
                } else {
                    if (memberId.equals(commodityMemberId)) {
                        btnUploadorder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.show("您不能购买自己的商品");
                            }
                        });
                    } else {
                        btnUploadorder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a logged-in, authenticated non-owner ordering in-stock
                                // goods reaches the order screen, which receives goodsId.
                                CommodityOrderUploadActivity_.intent(CommodityDetailsActivity.this)
                                        .extra("goodsId", goodsId)
                                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .start();
                            }
                        });
                    }
                }
            } else {
                // Logged-in users who are not authenticated buyers are told to finish
                // authentication on the web.
                btnUploadorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show("你还未成为认证买家,请到网页端完成认证");
                    }
                });
            }
        }
    }


}
