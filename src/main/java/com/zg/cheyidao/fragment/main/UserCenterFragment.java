/*
 * Shows the buyer's personal center. Each refresh forces the session role to a buyer role and
 * requests the buyer summary. The summary fills the name, avatar, order counters and membership
 * note, and its authentication flag then decides the stored flag and the role. vipState, set while
 * binding, decides what a tap on the membership row does, from opening the membership screen to
 * asking the server for a membership link. Avatar changes arrive through onGalleryResult and
 * onCameraResult, which show the picked image at once, compress and upload it, and refresh the
 * data on success.
 */
package com.zg.cheyidao.fragment.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.account.AccountControlActivity_;
import com.zg.cheyidao.activity.more.MoreActivity_;
import com.zg.cheyidao.activity.order.BuyOrderActivity_;
import com.zg.cheyidao.activity.order.WholeHallOrderActivity_;
import com.zg.cheyidao.activity.refund.RefundListActivity_;
import com.zg.cheyidao.activity.ticket.TicketActivity_;
import com.zg.cheyidao.activity.value.VIPActivity_;
import com.zg.cheyidao.bean.bean.BuyerInfo;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.helper.ToolbarHelper;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.net.request.ApiResponse;
import com.zg.cheyidao.net.request.ResponseHandler;
import com.zg.cheyidao.fragment.BaseFragment;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 类: fragment<br>
 * <p>个人中心</p>
 */
public class UserCenterFragment extends BaseFragment {

    protected Toolbar toolbar;                      //toolbar
    protected SimpleDraweeView backgroundView;      //背景
    protected TextView nameView;                    //用户名
    protected FrameLayout vipLayout;                //vip
    protected FrameLayout couponLayout;             //折扣卡按钮
    protected FrameLayout buyLayout;                //买车需求
    protected TextView buyNumberView;               //买车需求数量
    protected FrameLayout wholeLayout;              //整车订单
    protected TextView wholeNumberView;             //整车订单数量
    protected FrameLayout refundLayout;             //退款
    protected TextView refundNumberView;            //退款数量
    protected FrameLayout accountLayout;            //账号管理
    protected FrameLayout moreLayout;               //更多
    protected SimpleDraweeView portraitView;        //头像
    protected TextView vipNoteView;                 //vip提示

    /**
     * Membership state parsed from the server's vipstate string (1, -1, 0, 9 or 2). The initial
     * -100 matches no branch in onVipClick, so taps do nothing until a summary has been bound.
     */
    private int vipState = -100;

    private int userRole;

    private String authState;

    /**
     * 初始化
     */
    protected void initViews() {
        ToolbarHelper.setup(toolbar);
        //刷新用户数据
        refreshUserData();
        // Needed by onGalleryResult and onCameraResult to turn a picked image URI into a file path
        // for upload.
        mPicker = new ImagePathResolver(activity, this);
        //换头像
        portraitView.setOnClickListener(new PortraitClickListener(this));
    }

    /**
     * 刷新用户数据
     */
    public void refreshUserData() {
        // Any role other than the authenticated buyer is reset to the plain buyer role, so the
        // summary is always requested under one of the two buyer roles. saveAuthentication later
        // sets the role from the server's answer.
        if (UserSession.getRole() != UserSession.ROLE_AUTHENTICATED_BUYER) UserSession.setRole(UserSession.ROLE_BUYER);
        userRole = UserSession.getRole();
        if (userRole == UserSession.ROLE_BUYER || userRole == UserSession.ROLE_AUTHENTICATED_BUYER)
            loadBuyerCenter();
    }

    /**
     * 加载买家中心
     */
    private void loadBuyerCenter() {
        // Sends type 1. On success the result is bound to the views first, and only then used to
        // store the authentication flag and role.
        new ApiRequest2().url("http://api.carapp.example/AppBV3/Buyer/buyerCenterIndex.html").param("type", "1").execute(new ResponseHandler<BuyerInfo>() {
            @Override
            public void onSuccess(ApiResponse<BuyerInfo> response) {
                BuyerInfo buyerInfo = response.result;
                bindBuyerInfo(buyerInfo);
                saveAuthentication(buyerInfo);
            }
        });
    }

    /**
     * 绑定买家信息
     */
    private void bindBuyerInfo(BuyerInfo buyerInfo) {
        // One try covers all the binding. An exception, such as a missing vip object, stops the
        // remaining fields from updating, while those already set keep their new values; the
        // exception is only printed.
        try {
            String url = buyerInfo.getMember_avatar();
            //头像
            loadPortrait(url, R.drawable.dem_hed);
            nameView.setText(buyerInfo.getMember_name());
            //折扣卡
            couponLayout.setVisibility(View.VISIBLE);
            //买车需求
            setCountText(buyNumberView, buyerInfo.getDemand_order_count());
            //整车订单
            setCountText(wholeNumberView, buyerInfo.getVehicle_order_count());
            //退款
            setCountText(refundNumberView, buyerInfo.getRefund_order_count());
            //vip
            authState = buyerInfo.getIs_authenticat();
            // Maps vipstate to note text and vipState. "1" shows 查看, "-1" and "2" both show 开通会员,
            // "0" shows 开通中, and "9" shows the end date followed by the renewal prompt. Any other
            // value leaves both the note and vipState as they were.
            if (buyerInfo.getVip().getVipstate().equals("1")) {
                vipNoteView.setText("查看");
                vipState = 1;
            } else if (buyerInfo.getVip().getVipstate().equals("-1")) {
                vipNoteView.setText("开通会员");
                vipState = -1;
            } else if (buyerInfo.getVip().getVipstate().equals("0")) {
                vipNoteView.setText("开通中");
                vipState = 0;
            } else if (buyerInfo.getVip().getVipstate().equals("9")) {
                vipNoteView.setText(buyerInfo.getVip().getVip_end_date() + "到期,立即续费");
                vipState = 9;
            } else if (buyerInfo.getVip().getVipstate().equals("2")) {
                vipNoteView.setText("开通会员");
                vipState = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载头像
    private void loadPortrait(String url, int defaultImg) {
        Drawable placeholder = activity.getResources().getDrawable(defaultImg);
        // Reuses the current hierarchy's rounding parameters with circle rounding turned on. It
        // then installs a fresh hierarchy whose placeholder is the given drawable, center-cropped,
        // shown until the URL loads.
        RoundingParams roundingParams = portraitView.getHierarchy().getRoundingParams();
        roundingParams.setRoundAsCircle(true);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(placeholder, ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams).build();
        portraitView.setHierarchy(hierarchy);
        portraitView.setImageURI(Uri.parse(url));
    }

    /**
     * 设置文案
     */
    private void setCountText(TextView textView, String numStr) {
        // Anything that fails to parse, including null, counts as 0 and hides the badge. Example:
        // "abc" or "0" hides it, "5" shows （5）, and both "99" and "150" show （99+）.
        int num = 0;
        try {
            num = Integer.parseInt(numStr);
        } catch (Exception e) {
        }

        if (num <= 0) textView.setVisibility(View.GONE);
        else if (num >= 99) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.format("（99+）"));
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("（" + String.valueOf(num) + "）");
        }
    }

    //存储是否已经认证过了
    private void saveAuthentication(BuyerInfo buyerInfo) {
        try {
            // The flag is stored under is_authentication and the session role is set to match. If
            // is_authenticat is null, equals throws before anything is stored, so neither the
            // stored flag nor the role changes.
            boolean isAuth = buyerInfo.getIs_authenticat().equals("1");
            SPUtils.put(getActivity(), "is_authentication", isAuth);
            if (isAuth) UserSession.setRole(UserSession.ROLE_AUTHENTICATED_BUYER);
            else UserSession.setRole(UserSession.ROLE_BUYER);
        } catch (Exception e) {

        }
    }

    /**
     * 显示用户中心fragment
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Android passes false when the fragment becomes visible again, so the data refreshes each
        // time this page is shown.
        if (!hidden) refreshUserData();
    }

    /**
     * 显示用户中心fragment
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while hidden; onHiddenChanged covers the moment the fragment is shown.
        if (!isHidden()) {
            refreshUserData();
        }
    }

    /**
     * 买车需求
     */
    protected void openBuyOrders() {
        BuyOrderActivity_.createBuilder(this).start();
    }

    /**
     * 整车订单
     */
    protected void openWholeHallOrders() {
        WholeHallOrderActivity_.fragmentBuilder(this).start();
    }

    /**
     * 会员
     */
    protected void onVipClick() {
        // States 1 and -1 both open the membership screen. State 0 resets the note to 开通中 and
        // requests the membership link again. States 2 (application not approved) and 9 (expired)
        // ask for confirmation in a dialog before requesting the link. Any other value, including
        // the initial -100, does nothing.
        if (vipState == 1) {
            VIPActivity_.builderFor(getActivity()).start();
        } else if (vipState == -1) {
            VIPActivity_.builderFor(getActivity()).start();
        } else if (vipState == 0) {
            vipNoteView.setText("开通中");
            applyMembership();
        } else if (vipState == 2) {
            new AlertDialog.Builder(getActivity()).setMessage("您的会员申请未通过审核，如有疑问，请联系官方客服400-000-0000")
                    .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyMembership();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        } else if (vipState == 9) {
            new AlertDialog.Builder(getActivity()).setMessage("您的会员权限已到期，如有疑问，请联系官方客服400-000-0000")
                    .setPositiveButton("立即续费", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyMembership();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }

    /**
     * Requests a membership link and parses the response string as JSON. Status "1" opens
     * post_data as a URI in a view intent, any other status shows the msg field as a toast, and
     * malformed JSON is only printed.
     */
    public void applyMembership() {
        getApiRequest().url("http://api.carapp.example/AppBV3/Buyer/getMemberAuth.html").execute(new ResponseHandler<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.result.toString());
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {
                        Intent starter = new Intent(Intent.ACTION_VIEW);
                        starter.setData(Uri.parse(jsonObject.optString("post_data")));
                        activity.startActivity(starter);
                    } else {
                        ToastUtil.show(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 退款
     */
    protected void openRefundList() {
        RefundListActivity_.intent(activity).start();
    }

    /**
     * 优惠券
     */
    protected void openTickets() {
        TicketActivity_.builder(this).start();
    }

    /**
     * 账号与管理
     */
    protected void openAccountControl() {
        AccountControlActivity_.intent(this).start();
    }

    /**
     * 更多
     */
    protected void openMore() {
        MoreActivity_.intent(getActivity()).start();
    }

    //更换头像
    Uri photoUri;
    /**
     * Created in initViews. photoUri, declared just above, is the capture target that
     * onCameraResult reads, so it must be set before a camera result arrives.
     */
    ImagePathResolver mPicker;

    /**
     * Reached for request code 1. It needs an OK result that carries a URI; it shows that URI
     * immediately, then uploads the file at the resolved path.
     */
    protected void onGalleryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = mPicker.getPath(data.getData());
            portraitView.setImageURI(data.getData());//显示头像
            uploadAvatar(path);//上传头像
        }
    }

    /**
     * Reached for request code 2. This path reads no intent data, so the image is taken from
     * photoUri.
     */
    protected void onCameraResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            String path = mPicker.getPath(photoUri);
            portraitView.setImageURI(photoUri);//显示头像
            uploadAvatar(path);//上传头像
        }
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String filePath) {
        // The image is compressed before upload. If the compressed file does not exist, the user
        // is told the photo was not found in the album and nothing is sent.
        File file = ImageUtil.compressImage(filePath, 120.0F);
        if (!file.exists()) {
            ToastUtil.show("您刚才拍摄的图片，在相册里面没有找到");
        } else {
            // Multipart upload carrying the member id, the fixed type avatar, and the image under
            // the part name imgAvatar. On success the summary is reloaded only while a user is
            // still logged in, which brings back the new avatar URL.
            new ApiRequest2().url("http://api.carapp.example/AppBV3/Buyer/doChangeAvatar.html")
                    .param("memberId", UserSession.getUserId())
                    .param("imgType", "avatar")
                    .file(new Pair<String, File>("imgAvatar", file))
                    .upload(new ResponseHandler<String>() {
                        @Override
                        public void onSuccess(ApiResponse<String> response) {
                            ToastUtil.show("更换头像成功");
                            if (UserSession.isLogin()) {
                                refreshUserData();
                            }
                        }
                    });
        }
    }
}
