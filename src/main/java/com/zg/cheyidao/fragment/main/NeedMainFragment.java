/*
 * Shows a demand summary line, an unread-message badge and a child list fragment filtered by
 * brand/model and by part category. init sizes the toolbar, starts the count and message requests,
 * and adds the list. Brand and parts clicks open pickers for a result; onActivityResult stores the
 * chosen id and parent name, sends all four filter values to needListFragment and refreshes it.
 * The badge is reloaded on each onResume and whenever the message or login screen returns.
 */
package com.zg.cheyidao.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.MainActivity;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.need.BrandCategorySelectActivity_;
import com.zg.cheyidao.activity.need.NeedSearchActivity_;
import com.zg.cheyidao.activity.need.PartsSelectActivity_;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.bean.bean.NeedCount;
import com.zg.cheyidao.bean.result.MessageCenterResult;
import com.zg.cheyidao.bean.result.NeedCountResult;
import com.zg.cheyidao.fragment.need.NeedListFragment;
import com.zg.cheyidao.fragment.need.NeedListFragment_;
import com.zg.cheyidao.widget.MarqueeTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_need_main)
public class NeedMainFragment extends BaseFragment {

    /**
     * These request codes route results in onActivityResult; REQUEST_MESSAGE is shared by the
     * message center and the login screen.
     */
    private static final int REQUEST_MESSAGE = 0;
    private static final int REQUEST_BRAND_CATEGORY_SELECT = 1;
    private static final int REQUEST_PARTS_SELECT = 2;

    @ViewById
    LinearLayout llNeedMainLayout;
    @ViewById
    MarqueeTextView tvNeedCount;
    @ViewById
    TextView needMainMessageNumber;
    @ViewById
    TextView tvBrandCategory;
    @ViewById
    TextView tvPartsClassify;
    @ViewById
    Toolbar tbNeedMain;

    /**
     * The two ids are always sent to the list together, so picking a part keeps the current brand
     * filter and the reverse.
     */
    private String carModelId;  //品牌车型ID
    private String carPartsId;  //配件搜索ID

    /**
     * A parent name is set only when the picker returns the same top-level and detail name;
     * otherwise it is null.
     */
    private String brandParentName; //品牌父名
    private String partsParentName; //配件父名

    /**
     * Created once per fragment instance when its fields are initialised, with autoRefresh
     * enabled.
     */
    private NeedListFragment needListFragment = NeedListFragment_.builder()
            .autoRefresh(true)
            .build();

    @AfterViews
    protected void init() {
        // On KitKat or later inside MainActivity the toolbar extends under the status bar.
        // Example: a 56px action bar and a 24px status bar give an 80px height with 24px top
        // padding, which keeps the toolbar content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mActivity instanceof MainActivity) {
            tbNeedMain.getLayoutParams().height = CommonUtil.getActionBarHeight(mActivity) + CommonUtil.getStatusBarHeight(mActivity);
            tbNeedMain.setPadding(0, CommonUtil.getStatusBarHeight(mActivity), 0, 0);
        } else {
            tbNeedMain.getLayoutParams().height = CommonUtil.getActionBarHeight(mActivity);
        }
        getNeedCount();
        getMessageNumber();
        // The child list goes into fl_fragment_layout; the two requests above finish
        // asynchronously, so their results can arrive after this point.
        addFragment(R.id.fl_fragment_layout, needListFragment, false);
    }
    //点击消息按钮
    @Click(R.id.ib_need_main_message)
    protected void msg() {
        // Both destinations use REQUEST_MESSAGE, so coming back from either one refreshes the
        // badge.
        boolean isLogin = UserUtil.isLogin(getActivity());
        if (isLogin) {
            MessageCenterActivity_.intent(getActivity()).startForResult(REQUEST_MESSAGE);
        } else {
            LoginActivity_.intent(getActivity()).startForResult(REQUEST_MESSAGE);
        }
    }

    private void getNeedCount() {
        // Sends no parameters, and only success is handled, so a failed request leaves the summary
        // text unchanged.
        HttpClient.get("http://api.partsapp.example/AppService/Service/getDemandCenterCount.html", null, new HttpHandler<NeedCountResult>() {
            @Override
            public void onSuccess(NeedCountResult needCountResult) {
                setNeedCount(needCountResult.getData());
            }
        });
    }

    private void setNeedCount(NeedCount needCount) {
        // Builds one line from the total, in-progress and finished counts, joined by fixed
        // literals.
        tvNeedCount.setText("\u5df2\u53d1\u5e03\u9700\u6c42" + needCount.getDemand_total_count() + "\uff0c"
                + "\u6295\u6807\u8fdb\u884c\u4e2d" + needCount.getOffering_count() + "\uff0c"
                + "\u4ea4\u6613\u5b8c\u6210" + needCount.getFinished_count());

    }


    @Click({R.id.ll_brand_category, R.id.ll_parts_classify, R.id.rl_need_main_search})
    protected void click(View view) {
        // Pickers are started from the fragment, not the activity, so their results come back to
        // this fragment's onActivityResult.
        switch (view.getId()) {
            case R.id.ll_brand_category:
                BrandCategorySelectActivity_.intent(this).need(true).startForResult(REQUEST_BRAND_CATEGORY_SELECT);
                break;
            case R.id.ll_parts_classify:
                PartsSelectActivity_.intent(this).need(true).startForResult(REQUEST_PARTS_SELECT);
                break;
            case R.id.rl_need_main_search:
                NeedSearchActivity_.intent(this).start();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result code leaves the filters and labels
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_BRAND_CATEGORY_SELECT:
                switch (resultCode){
                    case Activity.RESULT_OK:
                        String brand = data.getExtras().getString("brand");
                        carModelId = data.getExtras().getString("categoryId");
                        String category = data.getExtras().getString("category");
                        // Example: brand "X" with category "X" sets brandParentName to "X"; a
                        // different category sets it to null.
                        if (brand.equals(category)) {
                            brandParentName = brand;
                        } else {
                            brandParentName = null;
                        }
                        // Falls back to the default label when the category is empty.
                        tvBrandCategory.setText(StringUtil.isEmpty(category)?"品牌车型":category);
                        // Sends all four filter values each time, so the list always applies both
                        // the brand and the parts filter.
                        needListFragment.setNeedMainParams(carModelId, carPartsId, brandParentName, partsParentName);
                        needListFragment.refresh();
                        break;
                }
                break;
            case REQUEST_PARTS_SELECT:
                switch (resultCode){
                    case Activity.RESULT_OK:
                        String part = data.getExtras().getString("part");
                        carPartsId = data.getExtras().getString("partDetailId");
                        String partDetail = data.getExtras().getString("partDetail");
                        if (part.equals(partDetail)) {
                            partsParentName = part;
                        } else {
                            partsParentName = null;
                        }
                        tvPartsClassify.setText(StringUtil.isEmpty(partDetail)? "配件分类":partDetail);
                        needListFragment.setNeedMainParams(carModelId, carPartsId, brandParentName, partsParentName);
                        needListFragment.refresh();
                        break;
                }
                break;
            case REQUEST_MESSAGE:
                getMessageNumber();
                break;
        }

    }

    /**
     * When logged out, the badge is hidden and no request is made.
     */
    private void getMessageNumber() {
        boolean isLogin = UserUtil.isLogin(getActivity());
        if (!isLogin) {
            needMainMessageNumber.setVisibility(View.GONE);
            return;
        }
        // The stored is_seller flag chooses the seller or the buyer endpoint; if it is absent, the
        // default false chooses buyer.
        boolean isSeller = (boolean) SPUtils.get(getActivity(), "is_seller", false);
        HttpClient.get(isSeller ? "http://api.partsapp.example/AppService/Service/getSellerMsgIndex.html"
                : "http://api.partsapp.example/AppService/Service/getBuyerMsgIndex.html", new RequestParams(), new HttpHandler<MessageCenterResult>() {
            @Override
            public void onSuccess(MessageCenterResult messageCenterResult) {
                MessageCenter messageCenter = messageCenterResult.getData();
                // The push count may be null or empty and then counts as 0; the other two counts
                // are parsed with no such check.
                int pushNumber = 0;
                String tempNumber = messageCenter.getPush_order_msg_count();
                if (tempNumber != null && tempNumber.length() > 0) {
                    pushNumber = Integer.parseInt(tempNumber);
                }
                int needNumber = Integer.parseInt(messageCenter.getDemand_order_msg_count());
                int partNumber = Integer.parseInt(messageCenter.getGoods_order_msg_count());
                // Example: push "", demand "2", goods "3" gives 0 + 2 + 3 = 5, which is shown; a
                // total of 0 hides the badge.
                int totalNumber = pushNumber + needNumber + partNumber;
                if (totalNumber > 0) {
                    needMainMessageNumber.setText(String.valueOf(totalNumber));
                    needMainMessageNumber.setVisibility(View.VISIBLE);
                } else {
                    needMainMessageNumber.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        // Runs on every resume, before super.onResume, so the badge also updates after returning
        // from screens opened without a request code.
        getMessageNumber();
        super.onResume();
    }

}
