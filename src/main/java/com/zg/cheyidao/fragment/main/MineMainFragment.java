/*
 * Builds the "mine" tab, which shows either a buyer or a seller profile: name, avatar, order
 * counts, unread messages and role-specific extras. getInfo picks the role from UserSession and
 * requests the matching center data. Each response calls switchPerson, which records the role in
 * personalFlag and stored preferences and reshapes the layout, before the set methods fill the
 * views. The switch button requests the opposite role, so personalFlag changes only after that
 * request succeeds. Tapping the avatar opens a photo popup built in init, and uploadHeader posts
 * the chosen image and then reloads through getInfo.
 */
package com.zg.cheyidao.fragment.main;

import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.LogUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.PopupWindows;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.MainActivity;
import com.zg.cheyidao.activity.account.AccountControlActivity_;
import com.zg.cheyidao.activity.account.CollectedCommodityActivity_;
import com.zg.cheyidao.activity.account.CollectedMerchantActivity_;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.more.MoreActivity_;
import com.zg.cheyidao.activity.supplierscenter.needorder.OrderActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderActivity_;
import com.zg.cheyidao.activity.value.OpenVipActivity_;
import com.zg.cheyidao.bean.bean.BuyerCenterInfo;
import com.zg.cheyidao.bean.bean.SellerCenterInfo;
import com.zg.cheyidao.bean.result.BuyerCenterInfoResult;
import com.zg.cheyidao.bean.result.SellerCenterInfoResult;
import com.zg.cheyidao.utils.ActionUtil;
import com.zg.cheyidao.utils.FileUtil;
import com.zg.cheyidao.utils.TextUtil;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 主界面的"我的"页面
 */
@EFragment(R.layout.fragment_mine_main)
public class MineMainFragment extends BaseFragment {

    /**
     * Role values held in personalFlag; switchPerson acts only on these two.
     */
    private static final int PERSONAL_FLAG_BUYER = 0;
    private static final int PERSONAL_FLAG_SELLER = 1;

    @ViewById
    Toolbar tbMineMain;
    @ViewById
    LinearLayout llPersonalLayout;
    @ViewById
    LinearLayout llCollectLayout;
    @ViewById
    LinearLayout llMerchantCollect;
    @ViewById
    LinearLayout llCommodityCollect;
    @ViewById
    LinearLayout llOpenVip;
    @ViewById
    LinearLayout llMoreLayout;

    @ViewById
    ImageView ivPersonalBg;
    @ViewById
    TextView tvAttestation;
    @ViewById
    TextView tvSwitchover;

    @ViewById
    ImageView ivHeader;
    @ViewById(R.id.mime_is_vip)
    protected ImageView ivIsVip;

    @ViewById
    TextView tvName;

    @ViewById
    TextView tvNeedNewsNum;
    @ViewById
    TextView tvPartsNewsNum;

    @ViewById
    TextView tvMessageNum;

    /**
     * Starts as buyer unless it is passed as a fragment argument. getInfo and switchPerson
     * overwrite it, and the switch button reads it to decide which role to request.
     */
    @FragmentArg
    int personalFlag = PERSONAL_FLAG_BUYER;

    /**
     * Stays null until the camera option is chosen, then holds the path the capture is written to.
     */
    public String filePath = null;

    /**
     * Created in init and shown from the avatar click; each of the popup's own buttons dismisses
     * it.
     */
    private PopupWindows pwHeader;

    @AfterViews
    protected void init() {
        // On KitKat and later inside MainActivity, the toolbar grows by the status bar height and
        // pads its top by the same amount, pushing its content below the status bar. Otherwise it
        // keeps the plain action bar height, and the personal layout's top margin shrinks by the
        // status bar height instead. The cast requires llPersonalLayout to carry FrameLayout
        // parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (mActivity instanceof MainActivity)) {
            tbMineMain.getLayoutParams().height = CommonUtil.getActionBarHeight(mActivity) + CommonUtil.getStatusBarHeight(mActivity);
            tbMineMain.setPadding(0, CommonUtil.getStatusBarHeight(mActivity), 0, 0);
        } else {
            tbMineMain.getLayoutParams().height = CommonUtil.getActionBarHeight(mActivity);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llPersonalLayout.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin - CommonUtil.getStatusBarHeight(mActivity),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
        }

        // Must run before any avatar click, because the click handler uses pwHeader directly.
        initHeaderPopup();
    }

    public void getInfo() {
        // The role comes from the stored session here, not from the current personalFlag;
        // switchPerson sets it again once the response arrives.
        if (UserSession.isSeller()) {
            personalFlag = PERSONAL_FLAG_SELLER;
        } else {
            personalFlag = PERSONAL_FLAG_BUYER;
        }

        if (personalFlag == PERSONAL_FLAG_SELLER) {
            getSellerInfo();
        } else {
            getBuyerInfo();
        }
    }

    @Click({R.id.ivHeader, R.id.ll_merchant_collect, R.id.ll_commodity_collect, R.id.ll_open_vip, R.id.ll_need_order,
            R.id.ll_parts_order, R.id.ll_account_control, R.id.ll_more_layout, R.id.tv_switchover, R.id.ib_mine_message})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.ivHeader:
                pwHeader.showPopupBottom();
                break;
            case R.id.ll_merchant_collect:
                CollectedMerchantActivity_.intent(this).start();
                break;
            case R.id.ll_commodity_collect:
                CollectedCommodityActivity_.intent(this).start();
                break;
            case R.id.ll_open_vip:
                OpenVipActivity_.builderFor(getActivity()).start();
                break;
            case R.id.ll_need_order:
                OrderActivity_.intent(this).start();
                break;
            case R.id.ll_parts_order:
                PartOrderActivity_.intent(this).start();
                break;
            case R.id.ll_account_control:
                AccountControlActivity_.intent(this).start();
                break;
            case R.id.ll_more_layout:
                MoreActivity_.intent(this).start();
                break;
            case R.id.tv_switchover:
                // Asks for the opposite role's data. personalFlag and the screen change only in
                // that request's success handler, so a failed request leaves the current role in
                // place.
                if (personalFlag == PERSONAL_FLAG_BUYER) {
                    getSellerInfo();
                } else {
                    getBuyerInfo();
                }
                break;
            case R.id.ib_mine_message:
                // Both branches start their activity with request code 0.
                boolean isLogin = UserUtil.isLogin(getActivity());
                if (isLogin) {
                    //进入消息中心
                    MessageCenterActivity_.intent(getActivity()).startForResult(0);
                } else {
                    //进入登录界面
                    LoginActivity_.intent(getActivity()).startForResult(0);
                }
                break;
        }
    }

    /* 以买家形式展示我的 */
    private void getBuyerInfo() {
        HttpClient.get("http://api.partsmall.example/AppService/Service/buyerCenterIndex.html", null, new HttpHandler<BuyerCenterInfoResult>() {

            @Override
            public void onSuccess(BuyerCenterInfoResult buyerCenterInfoResult) {
                // switchPerson runs before the fields are filled, so the layout and stored role
                // match the data about to be shown.
                switchPerson(PERSONAL_FLAG_BUYER);
                setBuyerInfo(buyerCenterInfoResult.getData());
            }
        });
    }

    private void setBuyerInfo(BuyerCenterInfo buyerCenterInfo) {
        tvSwitchover.setText("卖家切换");
        tvAttestation.setVisibility(View.GONE);

        tvName.setText(buyerCenterInfo.getMember_name());

        /** 设置需求订单消息数量 */
        setNeedNewsNum(buyerCenterInfo.getDemand_order_count());
        /** 设置配件订单消息数量 */
        setPartNewsNum(buyerCenterInfo.getGoods_order_count());
        /** 设置未读消息 */
        String num = buyerCenterInfo.getMy_message_count();
        // A missing or "0" count hides the badge; any other text, including non-numeric text, is
        // shown exactly as received.
        if (StringUtil.isEmpty(num) || num.equals("0")) {
            tvMessageNum.setVisibility(View.GONE);
        } else {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(num);
        }

        // Stores the buyer's authentication status under is_authentication; the seller path does
        // not write this key.
        SPUtils.put(mActivity, "is_authentication", buyerCenterInfo.isAuthentication());

        // defaultResId is a static field of ImageUtil, assigned here just before the display call
        // and shared with every other user of that class.
        ImageUtil.defaultResId = R.drawable.default_icon;
        ImageUtil.displayImage(buyerCenterInfo.getMember_avatar(), ivHeader, ImageUtil.getImageOptions());
        // The VIP mark is always hidden in buyer mode.
        ivIsVip.setVisibility(View.GONE);
    }

    /** 设置需求订单显示消息数量格式 */
    private void setNeedNewsNum(String numStr) {
        // A null or non-numeric count leaves num at 0 and shows "( 0 )". Counts above 99 collapse
        // to "99" with a "+" superscript, so 150 shows as 99+, while 42 shows as "( 42 )".
        int num = 0;
        try {
            num = Integer.parseInt(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (num > 99) {
            SpannableString spannableString = TextUtil.orderNewsNumSuperscript("99", "+");
            tvNeedNewsNum.setText(spannableString);
        } else {
            tvNeedNewsNum.setText("( " + num + " )");
        }
    }

    /** 设置配件订单消息显示数量格式 */
    private void setPartNewsNum(String numStr) {
        // Same parsing and formatting as setNeedNewsNum, applied to the parts order count.
        int num = 0;
        try {
            num = Integer.parseInt(numStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (num > 99) {
            SpannableString spannableString = TextUtil.orderNewsNumSuperscript("99", "+");
            tvPartsNewsNum.setText(spannableString);
        } else {
            tvPartsNewsNum.setText("( " + num + " )");
        }
    }


    /* 以商家形式展示我的 */
    private void getSellerInfo() {
        HttpClient.get("http://api.partsmall.example/AppService/Service/sellerCenterIndex.html", null, new HttpHandler<SellerCenterInfoResult>() {

            @Override
            public void onSuccess(SellerCenterInfoResult sellerCenterInfoResult) {
                switchPerson(PERSONAL_FLAG_SELLER);
                setSellerInfo(sellerCenterInfoResult.getData());
            }
        });
    }

    private void setSellerInfo(SellerCenterInfo sellerInfo) {
        tvSwitchover.setText("买家切换");
        tvAttestation.setVisibility(View.VISIBLE);
        tvAttestation.setText("认证卖家");
        tvAttestation.setCompoundDrawables(sellerInfo.getAuthenticationDrawable(), null, null, null);

        tvName.setText(sellerInfo.getSeller_name());

        setNeedNewsNum(sellerInfo.getDemand_order_count());
        setPartNewsNum(sellerInfo.getGoods_order_count());

        /** 设置未读消息 */
        String num = sellerInfo.getMy_message_count();
        if (StringUtil.isEmpty(num) || num.equals("0")) {
            tvMessageNum.setVisibility(View.GONE);
        } else {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(num);
        }

        ImageUtil.defaultResId = R.drawable.default_icon;
        // In seller mode the avatar slot shows the store label image rather than a member avatar.
        ImageUtil.displayImage(sellerInfo.getStore_label(), ivHeader, ImageUtil.getImageOptions());
        // Only the exact string "true" shows the VIP mark; any other value hides it.
        if (sellerInfo.getIs_vip().equals("true")) {
            ivIsVip.setImageResource(R.drawable.per_vip);
            ivIsVip.setVisibility(View.VISIBLE);
        } else {
            ivIsVip.setVisibility(View.GONE);
        }
    }

    private void switchPerson(int personalFlag) {
        // Keeps the role both in this field and in the stored is_seller preference, so the two
        // agree after every successful load.
        this.personalFlag = personalFlag;
        if (personalFlag == PERSONAL_FLAG_BUYER) {
            llCollectLayout.setVisibility(View.VISIBLE);
            // onLayout is queued right after the collect section's visibility changes, so the
            // background is resized to the personal section's height as it stands after that
            // change.
            onLayout();
            ivPersonalBg.setImageResource(R.drawable.per_buyers);
            SPUtils.put(mActivity, "is_seller", false);
            llOpenVip.setVisibility(View.GONE);
            // Only buyers can tap the avatar, because a disabled view receives no clicks, so the
            // photo popup cannot open in seller mode.
            ivHeader.setEnabled(true);
        } else if (personalFlag == PERSONAL_FLAG_SELLER) {
            llCollectLayout.setVisibility(View.GONE);
            onLayout();
            ivPersonalBg.setImageResource(R.drawable.per_seller);
            SPUtils.put(mActivity, "is_seller", true);
            llOpenVip.setVisibility(View.VISIBLE);
            ivHeader.setEnabled(false);
        }
    }

    /**
     * 调整ivPersonalBg的高度为llPersonalLayout的高度
     */
    private void onLayout() {

        ViewTreeObserver vto = llPersonalLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before doing anything else, so it runs once per
                // onLayout call rather than on every later layout pass.
                llPersonalLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                FrameLayout.LayoutParams ivLayoutParams = (FrameLayout.LayoutParams) ivPersonalBg.getLayoutParams();
                // Copies the measured height of the personal section onto the background image, so
                // the image covers exactly that section.
                ivLayoutParams.height = llPersonalLayout.getHeight();
                ivPersonalBg.setLayoutParams(ivLayoutParams);
            }
        });
    }

    /**
     * 初始化Header的弹出框
     */
    private void initHeaderPopup() {
        // The popup view is inflated without a parent. Each of its three buttons dismisses the
        // popup and clears the animation on llt.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_require_popup_menu, null);
        LinearLayout llt = (LinearLayout) view.findViewById(R.id.llt);
        Button btn_take_photo = (Button) view.findViewById(R.id.dialog_camera);
        Button btn_pick_photo = (Button) view.findViewById(R.id.dialog_pic);
        Button btn_cancel = (Button) view.findViewById(R.id.dialog_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwHeader.dismiss();
                llt.clearAnimation();
            }
        });
        btn_pick_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtil.toImageSelect(getActivity());
                pwHeader.dismiss();
                llt.clearAnimation();
            }
        });
        btn_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is launched only if the folder exists or could be created; either way
                // the popup closes afterwards.
                boolean hasFolder = FileUtil.createFolder();
                if (hasFolder) {
                    // Kept in the field so the capture's location is still known after this click
                    // handler returns.
                    filePath = FileUtil.getFilePath();
                    Uri uri = Uri.fromFile(new File(filePath));
                    if (uri != null) {
                        ActionUtil.toImageCapture(getActivity(), uri);
                    }
                }
                pwHeader.dismiss();
                llt.clearAnimation();
            }
        });

        pwHeader = new PopupWindows(getActivity(), getActivity().getWindow(), view, true);
    }

    /**
     * 调用接口修改用户头像
     */
    public void uploadHeader(String path) {
        // Compresses the picked image first; the returned file is the one logged and uploaded.
        File file = ImageUtil.compressImage(path, 120.0F);
        if (!file.exists()) {
            ToastUtil.show("没有找到图片");
        } else {
            // Logs the size in kilobytes; for example, 61440 bytes logs as 60.0KB.
            LogUtil.i("http_post", "头像大小：" + (float) file.length() / 1024 + "KB");
            RequestParams params;
            try {
                params = new RequestParams();
                // The image type follows the stored session role: sellers replace the store logo
                // and buyers the member avatar, both under the same imgAvatar field.
                if (UserSession.isSeller()) {
                    params.put("imgType", "storelogo");
                    params.put("imgAvatar", file);
                } else {
                    params.put("imgType", "avatar");
                    params.put("imgAvatar", file);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            HttpClient.post("http://api.partsmall.example/AppService/Service/doChangeAvatar.html", params, new HttpHandler<Result>() {

                @Override
                public void onSuccess(Result result) {
                    // Reloads the whole page so the new picture appears for the role held in the
                    // session.
                    getInfo();
                }
            });
        }
    }
}
