/*
 * Shows one demand order (a buyer's request and its offers) for either a buyer or a seller, and
 * runs the actions on it: calling the other party, confirming receipt, closing, deleting, editing
 * and refunding. Details come from a role-dependent endpoint. The parsed state number and the
 * order go to NeedOrderDetailsUtil together with this activity, which gives the helper access to
 * the public setters below for filling the title, state bar, offer row, bottom buttons and menu
 * item. The first fetch is made from onCreateOptionsMenu, after the menu item exists. Later
 * resumes fetch again. One shared progress bar covers every request, and each successful close,
 * delete or receipt call finishes the activity.
 */
package com.zg.cheyidao.activity.account;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BasePagerActivity;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.common.commonlibrary.widget.PopupWindows;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.commodity.CommodityPriceActivity_;
import com.zg.cheyidao.activity.order.OrderRefundActivity_;
import com.zg.cheyidao.activity.requirepage.RequireBrandSelectActivity_;
import com.zg.cheyidao.bean.bean.NeedOrder;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.bean.result.NeedOrderDetailsResult;
import com.zg.cheyidao.utils.ActionUtil;
import com.zg.cheyidao.utils.NeedOrderDetailsUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_need_order_details)
public class NeedOrderDetailsActivity extends BasePagerActivity {

    @Extra
    String stateId;
    @Extra
    String demandId;

    @ViewById
    TextView tvNeedOfferPrice;
    @ViewById
    TextView tvNeedTitle;
    @ViewById
    RelativeLayout rlNeedState;
    @ViewById
    TextView tvNeedState;
    @ViewById
    LinearLayout llNeedPagerLayout;
    @ViewById
    LinearLayout llNeedBottomView;
    @ViewById
    RelativeLayout rlNeedOfferLayout;
    @ViewById
    TextView tvConnection;
    @ViewById
    LinearLayout llConnectionMerchant;
    @ViewById
    TextView tvNeedOfferName;
    @ViewById(R.id.tv_refund)
    TextView tvRefund;
    @ViewById
    LinearLayout llRefund;
    @ViewById
    LinearLayout llNeedDetailsLayout;
    @ViewById
    LinearLayout llNeedDetailsAction;
    @ViewById
    TextView tvNeedOrderAction;
    @ViewById
    FrameLayout flNeedDetailsLayout;

    private NeedOrder needOrder;
    private MenuItem menuItem;
    private PopupWindows deleteAction;
    private NeedOrderDetailsUtil needOrderDetailsUtil;
    private AwaitProgressBar progressBar;
    /**
     * Stays true until onCreateOptionsMenu has made the first fetch, so the first onResume does
     * not fetch before menuItem is assigned. After that, every resume reloads the order, for
     * example when returning from the editor or the refund screen.
     */
    private boolean isInit=true;

    /**
     * The helper and progress bar must exist before getNeedOrderDetails runs, because its
     * callbacks use both. The contact button's label follows the current user's role.
     */
    @AfterViews
    protected void init() {
        if(UserSession.isSeller()){
            tvConnection.setText("联系买家");
        }else{
            tvConnection.setText("联系商家");
        }
        needOrderDetailsUtil = new NeedOrderDetailsUtil();
        progressBar = new AwaitProgressBar(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isInit) {
            getNeedOrderDetails();
        }
    }

    @Click(R.id.ll_connection_merchant)
    protected void connectionMerchant() {
        // Before the first successful load needOrder is null, so a tap does nothing.
        if (needOrder != null) {
            String phoneStr;
            // The number is swapped by role: a seller gets the buyer's contact_tel and a buyer
            // gets the seller's seller_connect_tel. The empty-number toast is the same for both
            // roles.
            if(UserSession.isSeller()){
                phoneStr = needOrder.getContact_tel();
            }else{
                phoneStr = needOrder.getSeller_connect_tel();
            }
            if (StringUtil.isEmpty(phoneStr)) {
                ToastUtil.show("暂无商家联系方式");
            } else {
                // A final copy is needed because the anonymous listener below reads the number.
                final String s = phoneStr;
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("呼叫:" + phoneStr + "？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActionUtil.call(NeedOrderDetailsActivity.this, s);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                alertDialog.show();
            }
        }
    }

    /**
     * 获取订单详情
     */
    private void getNeedOrderDetails() {
        // The buyer endpoint is the default. For a seller the URL is replaced and sellerId is
        // added, while demandId is sent in both cases.
        RequestParams params = new RequestParams();
        String urlSuffix = "http://api.shop.example/AppService/Service/getBuyerCenterDemandDetail.html";
        if(UserSession.isSeller()) {
            params.put("sellerId", UserUtil.getUserId(this));
            urlSuffix = "http://api.shop.example/AppService/Service/getSellerCenterDemandDetail.html";
        }
        params.put("demandId", demandId);
        HttpClient.get(urlSuffix, params, new HttpHandler<NeedOrderDetailsResult>() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.setProgressText("获取订单详情...");
                progressBar.show();
            }

            @Override
            public void onSuccess(NeedOrderDetailsResult needOrderDetailsResult) {
                // needOrder is stored before the state is checked, so it stays set even if the
                // activity then finishes.
                needOrder = needOrderDetailsResult.getData();
                String stateId;
                // The state comes from state_id for sellers and from demand_state for buyers. For
                // example, "3" becomes 3 and is passed on, while a null or non-numeric value makes
                // parseInt throw, which shows a toast and closes the screen.
                if(UserSession.isSeller()){
                    stateId = needOrder.getState_id();
                }else{
                    stateId = needOrder.getDemand_state();
                }
                int stateIdInt;
                try {
                    stateIdInt = Integer.parseInt(stateId);
                }catch(Exception e) {
                    ToastUtil.show("状态值有误");
                    finish();
                    return;
                }
                needOrderDetailsUtil.setActivityContent(stateIdInt, NeedOrderDetailsActivity.this, needOrder);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * The pager layout and the plain details layout are exclusive: exactly one of them is visible
     * after each call.
     */
    public void setPagerViewVisibility(boolean pagerViewVisible) {
        if (pagerViewVisible) {
            llNeedPagerLayout.setVisibility(View.VISIBLE);
            llNeedDetailsLayout.setVisibility(View.GONE);
        } else {
            llNeedPagerLayout.setVisibility(View.GONE);
            llNeedDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setCompoundDrawables draws the drawable at its current bounds, so the caller has to set the
     * bounds first or the icon will not appear.
     */
    public void setStateText(NeedOrder needOrder, int bgColor, int textColor, Drawable drawable) {
        tvNeedTitle.setText(needOrder.getDemand_title());
        tvNeedState.setText(needOrder.getBack_message());
        rlNeedState.setBackgroundColor(bgColor);
        tvNeedState.setTextColor(textColor);
        tvNeedState.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Shows the current user's own offer in the shared offer row, or hides the row when myOffer is
     * null. Tapping the row opens the price screen for that offer and seller.
     */
    public void setMyNeedOffer(final Offer myOffer) {
        if (myOffer != null) {
            rlNeedOfferLayout.setVisibility(View.VISIBLE);
            tvNeedOfferName.setText("我的报价");
            tvNeedOfferPrice.setText("¥" + myOffer.getOffer_price());
            rlNeedOfferLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommodityPriceActivity_.intent(NeedOrderDetailsActivity.this).offerId(myOffer.getOffer_id())
                            .sellerId(myOffer.getSeller_id()).start();
                }
            });
        } else {
            rlNeedOfferLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same row as setMyNeedOffer, so whichever of the two is called last decides its text
     * and click target. Here the price screen is opened with isOrder(true).
     */
    public void setSelectOffer(final Offer offer) {
        if (offer != null) {
            rlNeedOfferLayout.setVisibility(View.VISIBLE);
            tvNeedOfferName.setText(offer.getSeller_name() + "报价");
            tvNeedOfferPrice.setText("¥" + offer.getOffer_price());
            rlNeedOfferLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommodityPriceActivity_.intent(NeedOrderDetailsActivity.this).offerId(offer.getOffer_id())
                            .sellerId(offer.getSeller_id()).isOrder(true).start();
                }
            });
        } else {
            rlNeedOfferLayout.setVisibility(View.GONE);
        }
    }

    public void setBottomViewVisibility(int visibility) {
        llNeedBottomView.setVisibility(visibility);
    }

    /**
     * At least two strings are required: the first is the refund label and the second is the main
     * action label. Fewer throws ArrayIndexOutOfBoundsException, and extra strings are ignored. A
     * null or empty label hides its button. The bottom bar is made visible on every call.
     */
    public void setActionText(View.OnClickListener clickListener, String... actionText) {
        llNeedBottomView.setVisibility(View.VISIBLE);
        String refundAction = actionText[0];
        String action = actionText[1];
        if (StringUtil.isEmpty(refundAction)) {
            llRefund.setVisibility(View.GONE);
        } else {
            llRefund.setVisibility(View.VISIBLE);
            tvRefund.setText(refundAction);
            llRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The refund screen opens only when is_apply_refund() is true. Otherwise the
                    // "already applied" toast is shown.
                    if (needOrder.is_apply_refund()) {
                        OrderRefundActivity_.builder(NeedOrderDetailsActivity.this).orderId(needOrder.getOrder_id()).start();
                    } else {
                        ToastUtil.show("已申请");
                    }
                }
            });
        }
        if (StringUtil.isEmpty(action)) {
            llNeedDetailsAction.setVisibility(View.GONE);
        } else {
            llNeedDetailsAction.setVisibility(View.VISIBLE);
            tvNeedOrderAction.setText(action);
            // Only the main action uses the caller's listener. setActionEnabled can switch this
            // button on and off afterwards.
            tvNeedOrderAction.setOnClickListener(clickListener);
        }
    }

    /**
     * A new popup is built on every call and kept in deleteAction so each option can dismiss it.
     * Edit hands the loaded needOrder to the editor, and close runs closeNeed.
     */
    public void deleteOrEdit() {
        View view = getLayoutInflater().inflate(R.layout.layout_need_order_action, null);
        deleteAction = new PopupWindows(this, getWindow(), view, true);
        view.findViewById(R.id.tv_edit_need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequireBrandSelectActivity_.intent(NeedOrderDetailsActivity.this).edit(true).needOrder(needOrder).start();
                deleteAction.dismiss();
            }
        });
        view.findViewById(R.id.tv_close_need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeNeed();
                deleteAction.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAction.dismiss();
            }
        });
        deleteAction.showPopupBottom();
    }

    /**
     * The request is sent only after the user confirms in the dialog. On success the activity
     * finishes, so the caller gets no refresh.
     */
    public void receipt(final String orderId) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确认收货?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RequestParams params = new RequestParams();
                        params.put("orderId", orderId);
                        HttpClient.get("http://api.shop.example/AppService/Service/sureReceive.html", params, new HttpHandler<Result>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                progressBar.setProgressText("确认收货...");
                                progressBar.show();
                            }

                            @Override
                            public void onSuccess(Result result) {
                                ToastUtil.show("确认收货成功");
                                finish();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                progressBar.dismiss();
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * The first menu item starts hidden and appears only once setMenuOrderHandle gives it a title
     * and listener. The first details fetch happens here, after menuItem is set, and isInit is
     * then cleared so that onResume takes over the reloads.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_need_order_handle, menu);
        menuItem = menu.getItem(0);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setVisible(false);
        getNeedOrderDetails();
        isInit = false;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A null title or listener hides the item. menuItem is assigned in onCreateOptionsMenu, so
     * this must not be called earlier.
     */
    public void setMenuOrderHandle(String title, MenuItem.OnMenuItemClickListener itemClickListener) {
        if (title == null || itemClickListener == null) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
            menuItem.setTitle(title);
            menuItem.setOnMenuItemClickListener(itemClickListener);
        }
    }

    // 关闭
    public void closeNeed() {
        // Uses the activity's demandId, so it closes the demand this screen was opened for.
        RequestParams params = new RequestParams();
        params.put("demandId", demandId);
        HttpClient.post("http://api.shop.example/AppService/Service/closeDemand.html", params, new HttpHandler<Result>() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.setProgressText("关闭需求...");
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("关闭需求成功！");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Sends the given orderId together with the activity's own demandId.
     */
    public void deleteNeed(String orderId) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("demandId", demandId);
        HttpClient.post("http://api.shop.example/AppService/Service/delDemandOrder.html", params, new HttpHandler<Result>() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.setProgressText("删除需求...");
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("删除需求成功！");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * The parameter shadows the demandId field, so the demand deleted is the one passed in, not
     * necessarily the one this screen was opened for. Only demandId is sent, not an order id.
     */
    public void sellerDeleteNeed(String demandId) {
        RequestParams params = new RequestParams();
        params.put("demandId", demandId);
        HttpClient.post("http://api.shop.example/AppService/Service/delDemandOrderBySeller.html", params, new HttpHandler<Result>() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.setProgressText("删除需求...");
                progressBar.show();
            }

            @Override
            public void onSuccess(Result result) {
                ToastUtil.show("删除需求成功！");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    public void setActionEnabled(boolean enabled) {
        tvNeedOrderAction.setEnabled(enabled);
    }

    /**
     * All fragments are removed in one transaction, using mFragmentManager from BasePagerActivity.
     * The list is then emptied so the caller can refill it without keeping references to removed
     * fragments.
     */
    public void clearViewPager(List<BaseFragment> fragmentList) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (BaseFragment baseFragment : fragmentList) {
            ft.remove(baseFragment);
        }
        ft.commit();
        fragmentList.clear();
    }

    /**
     * Dismissing here keeps a progress dialog from a request that is still pending from staying
     * attached to the window of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
