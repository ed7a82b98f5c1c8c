/*
 * Shows one seller's offer for a demand. Extras are injected before init runs. init picks the
 * title from isOrder and requests the offer detail by offerId and sellerId. The callback then
 * fills the seller name, price, shipping, warranty and description views.
 */
package com.zg.cheyidao.activity.commodity;

import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.OfferDetails;
import com.zg.cheyidao.bean.result.OfferDetailsResult;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 报价详情：一个卖家对需求的报价（价格、运费、保修、说明）
 */
@EActivity(R.layout.activity_commodity_price)
public class CommodityPriceActivity extends BaseActivity {

    @Extra
    String offerId;
    @Extra
    String sellerId;
    @Extra
    String needId;
    @Extra
    boolean isSelect;
    @Extra
    boolean isOrder;

    @ViewById
    TextView tvSellerName, tvOfferPrice, tvLogisticsPrice, tvWarranty, tvOfferDescription;

    @AfterViews
    protected void init() {
        // isOrder true titles the screen "订单报价"; otherwise it is "报价详情".
        setTitle(isOrder ? "订单报价" : "报价详情");
        RequestParams params = new RequestParams();
        params.put("offerId", offerId);
        params.put("sellerId", sellerId);
        HttpClient.get("http://api.service.example/AppBV3/Buyer/getDemandOfferDetail.html", params, new HttpHandler<OfferDetailsResult>() {
            @Override
            public void onSuccess(OfferDetailsResult offerDetailsResult) {
                // The offer itself is taken from the result's data field.
                OfferDetails offer = offerDetailsResult.getData();
                tvSellerName.setText(offer.getSeller_name());
                // The price is shown as received with a ¥ prefix and no number formatting, so
                // "12.5" shows as "¥12.5".
                tvOfferPrice.setText("¥" + offer.getOffer_price());
                // An empty shipping price is shown as free shipping ("包邮"); otherwise, for
                // example, "10" becomes "¥10".
                tvLogisticsPrice.setText(StringUtil.isEmpty(offer.getLogistics_price()) ? "包邮" : "¥" + offer.getLogistics_price());
                // The warranty text is shown exactly as the server sends it.
                tvWarranty.setText(offer.getIs_warranty());
                // An empty description falls back to "暂无说明".
                tvOfferDescription.setText(StringUtil.isEmpty(offer.getOffer_description()) ? "暂无说明" : offer.getOffer_description());
            }
        });
    }
}
