/*
 * Shows an offer's price, warranty text and shipping charge, plus an optional logistics block and
 * an optional receiving-address block, taken from three fragment arguments. The no-argument
 * setLogistics draws everything after the views are bound. The three setters only store objects,
 * so a caller must call setLogistics() again afterwards, and only while the views exist, because
 * it writes straight to the view fields. The logistics and address blocks are hidden when their
 * object is null, and a null offer leaves the offer text views as they were.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.bean.bean.Logistics;
import com.zg.cheyidao.bean.bean.Offer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * description 需求物流和收货地址
 * <p/>
 */
@EFragment(R.layout.fragment_need_logistics)
public class NeedLogisticsFragment extends BaseFragment {

    /**
     * These arguments can also be replaced later through the setters below.
     */
    @FragmentArg
    Offer offer;
    @FragmentArg
    Logistics logistics;
    @FragmentArg
    Address address;
    @ViewById
    LinearLayout llLogisticsLayout;
    @ViewById(R.id.fl_receiving_address)
    FrameLayout flReceivingAddress;
    @ViewById
    TextView tvOfferPrice;
    @ViewById
    TextView tvOfferQuality;
    @ViewById
    TextView tvOfferLogistics;
    @ViewById
    TextView tvLogisticsCompany;
    @ViewById
    TextView tvLogisticsPhone;
    @ViewById
    TextView tvLogisticsPay;
    @ViewById(R.id.tv_name)
    TextView tvName;
    @ViewById
    TextView tvPhoneNum;
    @ViewById
    TextView tvAddress;

    @AfterViews
    protected void init() {
        setLogistics();
    }

    /**
     * This overload draws the views, while setLogistics(Logistics) only stores a value.
     */
    public void setLogistics() {
        if (offer != null) {
            tvOfferPrice.setText("¥" + offer.getOffer_price());
            tvOfferQuality.setText(offer.getIs_warranty());
            String paymethod = offer.getLogistics_paymethod();
            // Method "2" and method "3" each show a fixed label instead of an amount; any other
            // value, including null, shows logistics_price prefixed with ¥.
            if ("2".equals(paymethod)) {
                tvOfferLogistics.setText("包邮");
            } else if ("3".equals(paymethod)) {
                tvOfferLogistics.setText("货到付邮费");
            } else {
                tvOfferLogistics.setText("¥" + offer.getLogistics_price());
            }
        }
        if (logistics != null) {
            // Visibility is set in both branches, so redrawing after a setter can show a block
            // that was hidden before, or hide one that was shown.
            llLogisticsLayout.setVisibility(View.VISIBLE);
            tvLogisticsCompany.setText(logistics.getLogistics_company());
            tvLogisticsPhone.setText(logistics.getLogistics_number_tel());
            tvLogisticsPay.setText(logistics.getLogistics_fee_type());
        } else {
            llLogisticsLayout.setVisibility(View.GONE);
        }

        if (address != null) {
            flReceivingAddress.setVisibility(View.VISIBLE);
            tvName.setText(address.getTrue_name());
            tvPhoneNum.setText(address.getMob_phone());
            tvAddress.setText(address.getAddress());
        } else {
            flReceivingAddress.setVisibility(View.GONE);
        }
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
