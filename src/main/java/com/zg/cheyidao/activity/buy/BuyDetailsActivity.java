/*
 * Shows one purchase demand in either a details mode or an offers mode, implementing
 * BuyDetailsView, whose methods push data in. Callers use setStatus, setDemandDetails,
 * setBottomState and the two show methods; pageState records which mode's fragments already exist,
 * so a repeat call in the same mode updates them instead of creating new ones. The bottom bar
 * opens a call dialog using the stored phone number or starts the offer editor for demandId. The
 * options menu holds a hidden close item, and an OptionsMenuHelper built with demandId and isWhole
 * is refreshed when message 16 arrives.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.DemandDetailsInfo;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.buy.BuyDetailsFragment;
import com.zg.cheyidao.fragment.buy.BuyDetailsFragment_;
import com.zg.cheyidao.fragment.buy.BuyOfferListFragment;
import com.zg.cheyidao.fragment.buy.BuyOfferListFragment_;
import com.zg.cheyidao.net.request.ApiRequest;
import com.zg.cheyidao.presenter.OfferDetailsPresenter;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 求购详情
 * 提供了两种模式，求购单信息模式，求购单报价模式
 *
 */
public class BuyDetailsActivity extends BaseActivity implements BuyDetailsView {

    /**
     * 页面状态，1表示详细信息模式
     * 2表示报价详情模式
     */
    private int pageState;

    /**
     * 求购单ID
     */
    String demandId;

    /**
     * Read from the isWhole extra and handed only to OptionsMenuHelper.
     */
    boolean isWhole = false;

    /**
     * 手机号
     */
    String phoneNumber;

    FrameLayout statusLayout;

    TextView statusText;

    TextView titleText;

    TextView areaText;

    TextView brandText;

    TextView demandNumberText;

    FrameLayout detailsLayout;

    FrameLayout offerDetailsLayout;

    LinearLayout bottomLayout;

    FrameLayout contactBuyerLayout;

    FrameLayout addOfferLayout;

    TextView addOfferText;

    private OfferDetailsPresenter offerDetailsPresenter;

    private BuyDetailsFragment detailsFragment;

    private BuyOfferListFragment offerListFragment;

    /**
     * fragments
     */
    List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Created once and attached again by each setCloseMenuVisible call.
     */
    private MenuItem.OnMenuItemClickListener closeMenuListener = new CloseMenuItemListener(this);

    private MenuItem closeMenuItem;

    private OptionsMenuHelper optionsMenuHelper;

    /**
     * 加载中对话框
     */
    LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // Any exception from show is printed and swallowed, so the caller carries on.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        // loadingDialog exists only after initPresenters has run.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public ApiRequest getApiRequest() {
        return newRequest();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The close item is the first one added, so getItem(0) returns it; it stays hidden until
        // setCloseMenuVisible(true), which needs this method to have run.
        menu.add("关闭");
        closeMenuItem = menu.getItem(0);
        MenuItemCompat.setShowAsAction(closeMenuItem, 2);
        closeMenuItem.setVisible(false);

        // Built here with the extras already read; the refresh in handleMessage needs this to have
        // run first.
        optionsMenuHelper = new OptionsMenuHelper(this, demandId, isWhole);
        optionsMenuHelper.refresh();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public int[] getFragmentContainerIds() {
        return new int[]{16};
    }

    @Override
    public void setStatus(StatusViewData viewData) {
        statusText.setText(viewData.getText());
        statusText.setTextColor(viewData.getTextColor());
        statusLayout.setBackgroundColor(viewData.getBackgroundColor());

        // The icon goes in the left slot; setCompoundDrawables uses the drawable's existing
        // bounds, so the icon must already have them set.
        statusText.setCompoundDrawables(viewData.getIcon(), null, null, null);
    }

    @Override
    public void setDemandDetails(DemandDetailsInfo detailsInfo) {
        Demand demand = detailsInfo.getDemand_detail();
        titleText.setText(demand.getDemand_title());
        areaText.setText(demand.getArea_province());
        brandText.setText(demand.getCar_brand_name());
        demandNumberText.setText("求购编号: " + demand.getDemand_number());
    }

    @Override
    public void setBottomState(int state) {
        // Any state other than 0, 1 or 2 leaves all three views as they were.
        switch (state) {
            case 0: // 0显示
                bottomLayout.setVisibility(View.VISIBLE);
                contactBuyerLayout.setVisibility(View.VISIBLE);
                addOfferLayout.setVisibility(View.VISIBLE);
                break;
            case 1: // 1不能添加报价
                bottomLayout.setVisibility(View.VISIBLE);
                contactBuyerLayout.setVisibility(View.VISIBLE);
                addOfferLayout.setVisibility(View.GONE);
                break;
            case 2: // 2不显示，
                bottomLayout.setVisibility(View.GONE);
                contactBuyerLayout.setVisibility(View.GONE);
                addOfferLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 16 is handled here; other messages just go to the base class.
        switch (msg.what) {
            case 16:
                optionsMenuHelper.refresh();
                break;
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // Stored for showCallDialog; until it is set, the dialog text shows null.
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void setAddOfferText(String string) {
        addOfferText.setText(string);
    }

    @Override
    public void showDetails(DemandDetailsInfo detailsInfo) {
        offerDetailsLayout.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);

        // With pageState 0 or 2 a new details fragment is added to buy_details_layout; only a
        // second call in mode 1 reuses it.
        if (pageState == 1) {
            // 更新Fragment
            detailsFragment.setDemandDetails(detailsInfo);
        } else {
            // 创建新的Fragment
            detailsFragment = BuyDetailsFragment_.builder().demandDetails(detailsInfo).build();
            addFragment(R.id.buy_details_layout, detailsFragment, false);
        }

        pageState = 1;
    }

    @Override
    public void setCloseMenuVisible(boolean visible) {
        closeMenuItem.setVisible(visible);
        closeMenuItem.setOnMenuItemClickListener(closeMenuListener);
    }

    @Override
    public void showOfferDetails(DemandDetailsInfo detailsInfo) {
        detailsLayout.setVisibility(View.GONE);
        offerDetailsLayout.setVisibility(View.VISIBLE);

        Demand demand = detailsInfo.getDemand_detail();
        List<Offer> offers = detailsInfo.getDemand_offer_list();

        // Example: a first call with pageState 1 creates both fragments and attaches the
        // presenter; a later call with pageState 2 only feeds new offers and the demand to the
        // existing fragments and refreshes the list.
        if (pageState == 2) {
            // 更新两个Fragment
            detailsFragment.setDemandDetails(detailsInfo);

            offerListFragment.setOffers(offers);
            offerListFragment.setDemand(demand);
            offerListFragment.refreshOffers();
        } else {
            // 创建新的Fragment
            detailsFragment = BuyDetailsFragment_.builder()
                                                 .demandDetails(detailsInfo)
                                                 .build();
            // simpleName labels each fragment before the list is handed to the presenter.
            detailsFragment.simpleName = "详细信息";

            offerListFragment = BuyOfferListFragment_.builder()
                                                     .offers((Serializable) offers)
                                                     .demand(demand)
                                                     .build();
            offerListFragment.simpleName = "报价详情";

            // 求购人本人查看报价中且未关闭的求购单时，报价列表排在前面
            if (UserSession.isLogin()
                    && UserSession.getUserId().equals(demand.getMember_id())
                    && demand.is_offering()
                    && "0".equals(demand.getIs_closed())) {
                // isLogin is tested first, so getUserId is only compared when logged in; the order
                // added here decides which fragment comes first when attached.
                fragments.add(offerListFragment);
                fragments.add(detailsFragment);
            } else {
                fragments.add(detailsFragment);
                fragments.add(offerListFragment);
            }
            // attach runs only after both fragments are in the list.
            offerDetailsPresenter.attach(fragmentManager);
        }

        pageState = 2;
    }


    protected void initPresenters() {
        // Called after the views are bound; it must precede showLoading, hideLoading and
        // showOfferDetails, which use the dialog and presenter.
        loadingDialog = new LoadingDialog(this);

        // The host is given this activity twice and is bound to the buy_offer_details_layout
        // container.
        DetailsLayoutHost layoutHost = new DetailsLayoutHost(this, this, R.id.buy_offer_details_layout);
        offerDetailsPresenter = new OfferDetailsPresenter(layoutHost);
    }

    protected void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder
            .setTitle("提示")
            .setMessage("是否拨打电话：" + phoneNumber + "？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", new CallDialogConfirmListener(this));
        // Cancel has a null listener, so it only closes the dialog; confirm goes to
        // CallDialogConfirmListener.
        builder.show();
    }

    protected void openEditOffer() {
        // Started with start rather than for a result, so nothing comes back here.
        EditOfferActivity_.builder(this)
                          .demandId(demandId)
                          .start();
    }

}
