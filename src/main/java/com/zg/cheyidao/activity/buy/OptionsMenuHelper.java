/*
 * Loads one purchase request, with its offers and all parts, and turns it into view state. refresh
 * shows loading, makes the request, and on success passes the data to show. show works out three
 * flags: whether the request is open, whether the current user is its buyer, and whether this
 * seller has already offered. These flags set the status bar, bottom bar, close menu and which
 * layout is used. Everything goes through the BuyDetailsView interface, so the helper holds no
 * Activity.
 */
package com.zg.cheyidao.activity.buy;

import android.graphics.drawable.Drawable;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.DemandDetailsInfo;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.util.UserSession;

/**
 * 加载求购单（含报价和全部配件），按求购单状态和当前用户决定状态条、底部按钮、关闭菜单和显示模式
 */
public class OptionsMenuHelper {

    private final BuyDetailsView view;
    private final String demandId;
    private final boolean isWhole;

    public OptionsMenuHelper(BuyDetailsView view, String demandId, boolean isWhole) {
        this.view = view;
        this.demandId = demandId;
        this.isWhole = isWhole;
    }

    /**
     * Can be called again to reload; each call sends a new request.
     */
    public void refresh() {
        view.showLoading();
        view.getApiRequest().url("http://api.partsmarket.example/AppBV3/Buyer/getDemandDetail.html")
                .param("demandId", demandId)
                .param("isWhole", isWhole ? "1" : "0")
                .get(new ApiRequestCallBack<DemandDetailsInfo>() {
                    @Override
                    public void onSuccess(DemandDetailsInfo info) {
                        view.hideLoading();
                        show(info);
                    }

                    @Override
                    public void onFailure(String message) {
                        // Loading is hidden before the base failure handling, so the spinner is
                        // not left showing.
                        view.hideLoading();
                        super.onFailure(message);
                    }
                });
    }

    private void show(DemandDetailsInfo info) {
        Demand demand = info.getDemand_detail();
        // Open means offers are still being taken and is_closed is "0"; a closed request is never
        // open.
        boolean open = demand.is_offering() && "0".equals(demand.getIs_closed());
        // Sellers are never owners, even if their id matches the request's member_id.
        boolean owner = !UserSession.isSeller() && UserSession.getUserId().equals(demand.getMember_id());
        boolean offered = false;
        if (info.getDemand_offer_list() != null) {
            for (Offer offer : info.getDemand_offer_list()) {
                // Uses |= over the whole list, so one matching offer anywhere makes offered true.
                offered |= UserSession.getUserId().equals(offer.getSeller_id());
            }
        }
        view.setDemandDetails(info);
        // For example, an open request gets green and the wait icon, is_closed "1" gets gray, and
        // any other state gets red.
        view.setStatus(status(info.getDemand_state_name(), open, "1".equals(demand.getIs_closed())));
        view.setPhoneNumber(demand.getBuyer_mobile());
        if (UserSession.isSeller()) {
            // For example, a seller viewing an open request they already offered on gets state 0
            // and the text "修改报价"; once it closes they get state 1 with contact only.
            view.setBottomState(open ? 0 : 1);
            view.setAddOfferText(offered ? "修改报价" : "我要报价");
        } else {
            // Buyers never see the bottom bar, whether or not they own the request.
            view.setBottomState(2);
        }
        // Only the owner of an open request can close it.
        view.setCloseMenuVisible(owner && open);
        // The owner always gets the offer layout, even with no offers; anyone else gets it only
        // when at least one offer exists.
        if (owner || (info.getDemand_offer_list() != null && !info.getDemand_offer_list().isEmpty())) {
            view.showOfferDetails(info);
        } else {
            view.showDetails(info);
        }
    }

    /**
     * 报价中为绿色，已关闭为灰色，其余（成交之后的各状态）为红色
     */
    private StatusViewData status(String text, boolean open, boolean closed) {
        // Open takes priority over closed when picking the color, and the icon below follows the
        // same order.
        int color = view.getContext().getResources().getColor(open ? R.color.green : closed ? R.color.text_gray : R.color.red);
        Drawable icon = view.getContext().getResources().getDrawable(open ? R.drawable.per_wait : closed ? R.drawable.sel_can_icon : R.drawable.per_achieve);
        // A Drawable has empty bounds until they are set, so it is sized to its intrinsic size
        // here.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // The text color is always white; only the background color and icon depend on the state.
        return new StatusViewData(text, view.getContext().getResources().getColor(R.color.white), color, icon);
    }
}
