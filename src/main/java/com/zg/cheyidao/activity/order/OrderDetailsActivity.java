/*
 * Shows one demand order and acts as the OrderDetailsView that RefundPresenter drives. The
 * presenter is created in onCreateOptionsMenu with demandId and isSeller and loads there; it then
 * calls back methods here that fill fields or reveal sections, while hideAll puts the optional
 * sections and the menu item out of sight. Because refundMenuItem and refundPresenter are set only
 * in onCreateOptionsMenu, those callbacks and message 14 rely on the menu having been built, and
 * the dialog used by showLoading comes from initViews.
 */
package com.zg.cheyidao.activity.order;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.Logistics;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.widget.LoadingDialog;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {

    TextView numberView;

    TextView sellerNameView;

    SimpleDraweeView avatarView;

    TextView titleView;

    TextView priceView;

    TextView provinceView;

    TextView carBrandView;

    FrameLayout addressLayout;

    TextView contactNameView;

    TextView contactPhoneView;

    TextView addressView;

    LinearLayout logisticsLayout;

    TextView logisticsCompanyView;

    TextView logisticsTelView;

    LinearLayout paymentLayout;

    TextView payModeView;

    TextView payPriceView;

    TextView subsidyView;

    TextView totalFeeView;

    LinearLayout actionsLayout;

    FrameLayout firstActionFrame;

    TextView firstActionText;

    FrameLayout secondActionFrame;

    FrameLayout secondActionClickFrame;

    TextView secondActionText;

    LinearLayout detailRow;

    TextView refundPriceView;

    LinearLayout refundLayout;

    String demandId;

    boolean isSeller;

    private LoadingDialog loadingDialog;

    private MenuItem refundMenuItem;

    private RefundPresenter refundPresenter;

    /**
     * Message 14 reloads through the presenter, which exists only after onCreateOptionsMenu; 19
     * closes the screen; other codes get only the base handling.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 14) {
            refundPresenter.load();
        } else if (msg.what == 19) {
            finish();
        }
    }

    @Override
    public void showMenuAction(MenuAction action) {
        // Reuses the single menu item created in onCreateOptionsMenu, taking its title and click
        // handling from action.
        refundMenuItem.setVisible(true);
        refundMenuItem.setTitle(action.getTitle());
        refundMenuItem.setOnMenuItemClickListener(action.getListener());
    }

    @Override
    public void showAddress(Address address) {
        addressLayout.setVisibility(View.VISIBLE);
        contactNameView.setText(address.getTrue_name());
        contactPhoneView.setTextColor(getResources().getColor(R.color.red));
        contactPhoneView.setText(address.getMob_phone());
        // Area text and street address are joined and tabs removed, so "A\tB" plus "C" shows as
        // "ABC".
        String area = address.getArea_info() + address.getAddress();
        addressView.setText(area.replace("\t", ""));
    }

    @Override
    public void showDemandState(Demand demand) {
        getSupportActionBar().setTitle(demand.getDemand_state_name());
    }

    @Override
    public void showLogistics(Logistics logistics) {
        logisticsLayout.setVisibility(View.VISIBLE);
        logisticsCompanyView.setText(logistics.getLogistics_company());
        logisticsTelView.setText(logistics.getLogistics_number_tel());
    }

    @Override
    public void showActionButtons(ActionButton[] actions) {
        actionsLayout.setVisibility(View.VISIBLE);
        firstActionFrame.setVisibility(View.GONE);
        // Both buttons are hidden first so a slot left null by this call does not keep a button
        // from an earlier call; actions needs at least two entries.
        secondActionFrame.setVisibility(View.GONE);

        ActionButton leftAction = actions[0];
        ActionButton rightAction = actions[1];

        if (leftAction != null) {
            firstActionFrame.setVisibility(View.VISIBLE);
            firstActionText.setText(leftAction.getText());
            // setCompoundDrawables draws using the drawable's bounds, so a drawable without bounds
            // set does not appear.
            firstActionText.setCompoundDrawables(leftAction.getDrawable(), null, null, null);
            firstActionFrame.setOnClickListener(leftAction.getClickListener());
        }

        if (rightAction != null) {
            secondActionFrame.setVisibility(View.VISIBLE);
            secondActionText.setText(rightAction.getText());
            secondActionText.setCompoundDrawables(rightAction.getDrawable(), null, null, null);
            // The right click handler goes on secondActionClickFrame, while visibility is set on
            // secondActionFrame.
            secondActionClickFrame.setOnClickListener(rightAction.getClickListener());
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDemandDetail(Demand demand) {
        numberView.setText("求购编号：" + demand.getDemand_number());
        sellerNameView.setText(demand.getSeller_name());
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        avatarView.getHierarchy().setRoundingParams(roundingParams);
        avatarView.setImageURI(Uri.parse(demand.getMember_avatar()));
        titleView.setText(demand.getDemand_title());
        priceView.setText(demand.getOrder_price());
        provinceView.setText(demand.getArea_province());
        carBrandView.setText(demand.getCar_brand_name());
        detailRow.setOnClickListener(new DetailRowClickListener(this, demand));
        sellerNameView.setOnClickListener(new SellerNameClickListener(this, demand));
    }

    @Override
    public void hideAll() {
        // Touches refundMenuItem, so it needs the menu built; header fields set by
        // showDemandDetail are left as they are.
        refundMenuItem.setVisible(false);
        logisticsLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.GONE);
        paymentLayout.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
        refundLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPayment(Demand demand) {
        paymentLayout.setVisibility(View.VISIBLE);
        payModeView.setText(demand.getPay_mode());
        payPriceView.setText(demand.getOrder_price());
        // Subsidy is shown with a leading minus, so "5" displays as "-5".
        subsidyView.setText("-" + demand.getSubsidy_price());
        totalFeeView.setText(demand.getTotal_fee());
    }

    @Override
    public ApiRequest2 getRequest() {
        return newRequest();
    }

    @Override
    public void showRefund(Demand demand) {
        refundLayout.setVisibility(View.VISIBLE);
        refundPriceView.setText(demand.getOrder_price());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Any exception from show is printed and swallowed, so the load goes on without the
        // dialog.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("申请退款");
        // Taken at index 0 right after adding, which holds while this is the only item added here;
        // showAsAction 2 is SHOW_AS_ACTION_ALWAYS, and the item stays hidden until showMenuAction.
        refundMenuItem = menu.getItem(0);
        MenuItemCompat.setShowAsAction(refundMenuItem, 2);
        refundMenuItem.setVisible(false);
        // The presenter is created and loads only once the menu exists, since its callbacks use
        // refundMenuItem.
        refundPresenter = new RefundPresenter(this, demandId, isSeller);
        refundPresenter.load();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public int[] getFragmentContainerIds() {
        // Returns the same two codes that handleMessage acts on.
        return new int[]{
                14,
                19
        };
    }

    protected void initViews() {
        // showLoading and hideLoading use this dialog, so it must exist before the presenter's
        // first load.
        loadingDialog = new LoadingDialog(this);
    }
}
