/*
 * Shows one demand's details and its offers as two pager tabs, reloading from getDemandDetail on
 * every resume. The first response builds both fragments and the pager adapter, and later
 * responses push the new data into those same fragments. The bottom action bar appears only for
 * logged-in sellers when the demand state is "1". Its action opens the offer editor unless the
 * viewer published the demand, and its label changes once the viewer's own offer is found. Contact
 * dials the demand's phone number after a confirmation dialog.
 */
package com.zg.cheyidao.activity.requirepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.activity.BasePagerActivity;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.AwaitProgressBar;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.EditOfferActivity_;
import com.zg.cheyidao.bean.bean.NeedDetails;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.bean.result.NeedDetailsResult;
import com.zg.cheyidao.fragment.requirepage.NeedOfferFragment;
import com.zg.cheyidao.fragment.requirepage.NeedOfferFragment_;
import com.zg.cheyidao.fragment.requirepage.RequireDetailsFragment;
import com.zg.cheyidao.fragment.requirepage.RequireDetailsFragment_;
import com.zg.cheyidao.util.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 需求页面 需求单的明细  功能：显示需求的详细信息及订单所有的报价
 */
@EActivity(R.layout.activity_require_details)
public class RequireDetailsActivity extends BasePagerActivity {

    /**
     * Sent as the demandId request parameter and passed on to the offer editor.
     */
    @Extra
    String needId;

    //当前用户自己的报价单的Id，若为null表示自己还没有报价
    private String offerId = null;
    //需求详情
    private NeedDetails needDetails;
    private AwaitProgressBar progressBar;
    private RequireDetailsFragment requireDetailsFragment;
    private NeedOfferFragment needOfferFragment;

    /**
     * Filled once, on the first response, with the details tab followed by the offers tab.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @ViewById
    TextView tvNeedTitle;
    @ViewById
    LinearLayout llNeedBottomView;
    @ViewById
    TextView tvConnection;
    @ViewById
    TextView tvNeedOrderAction;

    /**
     * The bottom bar stays hidden until a response decides whether it should show, and the contact
     * label depends only on the seller role.
     */
    @AfterViews
    protected void init() {
        tvNeedOrderAction.setText("我要报价");
        progressBar = new AwaitProgressBar(this);
        progressBar.setProgressText("努力加载中...");

        llNeedBottomView.setVisibility(View.GONE);
        if (UserSession.isSeller()) {
            tvConnection.setText("联系买家");
        } else {
            tvConnection.setText("联系商家");
        }
    }

    /**
     * The details are fetched again on every resume, so returning from the offer editor shows the
     * current offers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNeedDetails();
    }

    @Click({R.id.ll_connection_merchant, R.id.tv_need_order_action})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.ll_connection_merchant:
                connectionMerchant();
                break;
            case R.id.tv_need_order_action:
                //当前的需求是登录用户发布的，不能对自己发布的需求报价
                if (UserUtil.getUserId(this).equals(needDetails.getDemand_detail().getMember_id())) {
                    ToastUtil.show("亲，不能对自己报价哦");
                    break;
                }

                // Only the demand id is passed to the editor; offerId is not sent.
                EditOfferActivity_.builder(this).demandId(needId).start();
                break;
        }
    }

    private void getNeedDetails() {
        RequestParams params = new RequestParams();
        params.put("demandId", needId);
        // The progress bar shows on start and is dismissed on finish whatever the outcome; only
        // onSuccess updates the page.
        HttpClient.get("http://api.service.example/AppService/Service/getDemandDetail.html", params, new HttpHandler<NeedDetailsResult>() {

            @Override
            public void onStart() {
                super.onStart();
                progressBar.show();
            }

            @Override
            public void onSuccess(NeedDetailsResult needDetailsResult) {

                setNeedResult(needDetailsResult.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void connectionMerchant() {
        //当联系人的电话号码为空，弹出提示不允许连接
        if (needDetails == null || StringUtil.isEmpty(needDetails.getDemand_detail().getContact_tel())) {
            ToastUtil.show("暂无商家联系方式");
            return;
        }

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("呼叫" + needDetails.getDemand_detail().getContact_tel() + "?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call(needDetails.getDemand_detail().getContact_tel());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        alertDialog.show();
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //拨打电话的协议
        Uri data = Uri.parse("tel:" + phone);
        //设置数据
        intent.setData(data);
        //开启系统的拨号服务
        startActivity(intent);
    }

    private void setNeedResult(NeedDetails needDetails) {
        this.needDetails = needDetails;

        //用户已登录、以卖家身份进入，并且需求状态为"1"时显示底部操作栏
        if (UserUtil.isLogin(this) && UserSession.isSeller() &&
                needDetails.getDemand_detail().getDemand_state().equals("1")) {
            llNeedBottomView.setVisibility(View.VISIBLE);
        } else {
            llNeedBottomView.setVisibility(View.GONE);
        }

        tvNeedTitle.setText(needDetails.getDemand_detail().getDemand_title());

        List<Offer> offerList = needDetails.getDemand_offer_list();

        // Both fragments are null only on the first response; later responses take the else branch
        // and update the fragments the pager already holds.
        if (requireDetailsFragment == null && needOfferFragment == null) {
            requireDetailsFragment = RequireDetailsFragment_.builder()
                    .need(needDetails.getDemand_detail())
                    .build();

            // isSelect is true when the viewer is the member who published the demand.
            needOfferFragment = NeedOfferFragment_.builder()
                    .serializable((Serializable) offerList)
                    .needId(needDetails.getDemand_detail().getDemand_id())
                    .memberId(needDetails.getDemand_detail().getMember_id())
                    .isSelect(UserUtil.getUserId(this).equals(needDetails.getDemand_detail().getMember_id()))
                    .build();

            requireDetailsFragment.mTitle = "需求详情";
            needOfferFragment.mTitle = "报价详情";

            fragmentList.add(requireDetailsFragment);
            fragmentList.add(needOfferFragment);

            setViewPagerAdapter(fragmentList);
        } else {

            requireDetailsFragment.setNeed(needDetails.getDemand_detail());
            requireDetailsFragment.setNeedDetails();

            // Every field is set again before setOfferAdapter, so the offer list is rebuilt from
            // the new data.
            needOfferFragment.setSerializable((Serializable) offerList);
            needOfferFragment.setOfferList(offerList);
            needOfferFragment.setNeedId(needDetails.getDemand_detail().getDemand_id());
            needOfferFragment.setMemberId(needDetails.getDemand_detail().getMember_id());
            needOfferFragment.setIsSelect(UserUtil.getUserId(this).equals(needDetails.getDemand_detail().getMember_id()));
            needOfferFragment.setOfferAdapter();
        }

        // The first offer whose seller is the current user sets offerId and the edit label.
        // Neither is reset here, so once set they stay across reloads.
        for (Offer offer : offerList) {
            String memberId = offer.getSeller_id();
            //如果offer中有自己的报价，修改底部"我要报价"为"编辑我的报价"，若没有，不改变
            if (memberId.equals(UserUtil.getUserId(this))) {
                offerId = offer.getOffer_id();
                tvNeedOrderAction.setText("编辑我的报价");
                break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress bar in case a request is still running when the activity ends.
        if (progressBar != null && progressBar.isShowing()) progressBar.dismiss();
    }


}
