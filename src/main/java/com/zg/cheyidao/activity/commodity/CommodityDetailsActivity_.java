/*
 * Binds the parent activity's goods id, views and click handlers before the parent's init() runs.
 * Callers start the screen through IntentBuilder_, which stores the goods id under the "goodsId"
 * extra. onCreate routes view-change registration to this instance's notifier and copies the
 * extras into goodsId. It then sets the layout, and the resulting view-change callback looks up
 * every view field, attaches the click listeners and finally calls init(). Whenever the intent is
 * replaced, goodsId is read again from the new extras.
 */
package com.zg.cheyidao.activity.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.widget.CircularImage;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.ChildViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommodityDetailsActivity_ extends CommodityDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key that the builder writes under; injectExtras_ reads the same literal, so both sides must
     * stay in step.
     */
    public static final String GOODS_ID_EXTRA = "goodsId";
    /**
     * Belongs to this instance: it collects the listener registered in init_ and fires it each
     * time a setContentView overload finishes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    /**
     * Must run while this instance's notifier is the current one, because
     * registerOnViewChangedListener adds this activity to whichever notifier is current at that
     * moment.
     */
    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * If there are no extras or the key is absent, goodsId keeps whatever value it already had, so
     * an intent without the extra does not clear it.
     */
    private void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null)
        {
            if (extras_.containsKey("goodsId"))
            {
                goodsId = extras_.getString("goodsId");
            }
        }
    }

    /**
     * On SDK levels below 5, a first press of KEYCODE_BACK (4) calls onBackPressed, and the
     * repeat-count check stops a held key from firing it again. The event is still passed on to
     * super either way.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The order matters. The notifier swap makes the registration in init_ land here, and
        // init_ runs before super.onCreate so the parent already sees goodsId. The previous
        // notifier is restored before setContentView, so onViewChanged fires from this instance's
        // own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_commodity_details);
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Fires only after the layout is attached, so the lookups in onViewChanged can find the
        // inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setIntent(Intent newIntent)
    {
        // Keeps goodsId in sync with the newest intent, for example when a new intent replaces the
        // current one.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * A view missing from the layout leaves its field null. Only the four clickable views are
     * null-checked, and every one of them forwards to the same click(view) handler. init() is
     * called last so that it sees all the bound fields.
     */
    public void onViewChanged(HasViews hasViews)
    {
        idViewPagerIndicator = (TabLayout)hasViews.findViewById(R.id.id_view_pager_indicator);
        imgCommodityShoper = (CircularImage)hasViews.findViewById(R.id.img_commodity_shoper);
        llAddFrag = (LinearLayout)hasViews.findViewById(R.id.ll_add_frag);
        llIntroEval = (LinearLayout)hasViews.findViewById(R.id.ll_intro_eval);
        tvCommodityGoodRate = (TextView)hasViews.findViewById(R.id.tv_commodity_good_rate);
        tvCommodityCollect = (TextView)hasViews.findViewById(R.id.tv_commodity_collect);
        tvGoodsAdTotal = (TextView)hasViews.findViewById(R.id.tv_goods_ad_total);
        tvCommodityBottomTrade = (TextView)hasViews.findViewById(R.id.tv_commodity_bottom_trade);
        tvCommodityBottomShoper = (TextView)hasViews.findViewById(R.id.tv_commodity_bottom_shoper);
        btnGoodsdetailCollect = (RelativeLayout)hasViews.findViewById(R.id.btn_goodsdetail_collect);
        tvCommodityTitle = (TextView)hasViews.findViewById(R.id.tv_commodity_title);
        tvCommodityLine = (TextView)hasViews.findViewById(R.id.tv_commodity_line);
        btnEval = (RadioButton)hasViews.findViewById(R.id.btn_eval);
        tvCommodityTotalScore = (TextView)hasViews.findViewById(R.id.tv_commodity_total_score);
        tvGoodsAdNum = (TextView)hasViews.findViewById(R.id.tv_goods_ad_num);
        btnGoodsdetailConnect = (RelativeLayout)hasViews.findViewById(R.id.btn_goodsdetail_connect);
        tvCommodityBottomTradeNum = (TextView)hasViews.findViewById(R.id.tv_commodity_bottom_trade_num);
        btnUploadorder = (RelativeLayout)hasViews.findViewById(R.id.btn_uploadorder);
        imgCommodityPic = (ChildViewPager)hasViews.findViewById(R.id.img_commodity_pic);
        btnIntroduce = (RadioButton)hasViews.findViewById(R.id.btn_introduce);
        rlMerchants = (RelativeLayout)hasViews.findViewById(R.id.rl_merchants);
        scrollView = (TextView)hasViews.findViewById(R.id.tv_scroll_view);
        tvCommodityPrice = (TextView)hasViews.findViewById(R.id.tv_commodity_price);
        rgGroup = (RadioGroup)hasViews.findViewById(R.id.rg_group);
        tvGoodsStoreTotalScore = (TextView)hasViews.findViewById(R.id.tv_goods_store_total_score);
        tvGoodsStoreRate = (TextView)hasViews.findViewById(R.id.tv_goods_store_rate);
        tvCommodityDetailsLine = (TextView)hasViews.findViewById(R.id.tv_commodity_details_line);
        tvCommodityPriceChangeShow = (TextView)hasViews.findViewById(R.id.tv_commodity_price_change_show);
        llGoodsAd = (LinearLayout)hasViews.findViewById(R.id.ll_goods_ad);
        if (btnGoodsdetailCollect != null)
        {
            btnGoodsdetailCollect.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    click(view);
                }

            }
);
        }
        if (btnGoodsdetailConnect != null)
        {
            btnGoodsdetailConnect.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    click(view);
                }

            }
);
        }
        if (btnIntroduce != null)
        {
            btnIntroduce.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    click(view);
                }

            }
);
        }
        if (btnEval != null)
        {
            btnEval.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    click(view);
                }

            }
);
        }
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context)
        {
            super(context, CommodityDetailsActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, and the fragment is kept so that a later
         * result is routed back to it.
         */
        public IntentBuilder_(Fragment fragment)
        {
            super(fragment.getActivity(), CommodityDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * With a fragment, the result is delivered to that fragment's onActivityResult; otherwise
         * the base builder starts it from the context.
         */
        public void startForResult(int requestCode)
        {
            if (fragmentSupport_ != null)
            {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else
            {
                super.startForResult(requestCode);
            }
        }

        /**
         * Returns the builder so calls can be chained, e.g. intent(context).goodsId("42") stores
         * "42" under "goodsId".
         */
        public IntentBuilder_ goodsId(String goodsId)
        {
            return super.extra("goodsId", goodsId);
        }
    }

}
