/*
 * Shows one seller's profile screen. It has a header with portrait, name, area, an optional
 * category and two colored score lines, an image pager with a "current/total" indicator, and a tab
 * group that switches among an introduction fragment and two seller-scoped list fragments.
 * initViews is the entry point: it expects sellerId and every view field to be set, builds the
 * three fragments, shows the introduction tab and sends the merchant-info request. bindDetails
 * reads the details field, so that field must be assigned before bindDetails runs.
 */
package com.zg.cheyidao.activity.seller;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.SellerDetails;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.seller.SellerDoingFragment;
import com.zg.cheyidao.fragment.seller.SellerDoingFragment_;
import com.zg.cheyidao.fragment.seller.SellerDoneFragment;
import com.zg.cheyidao.fragment.seller.SellerDoneFragment_;
import com.zg.cheyidao.fragment.seller.SellerIntroduceFragment;
import com.zg.cheyidao.fragment.seller.SellerIntroduceFragment_;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.common.commonlibrary.utils.StringUtil;

import java.util.List;

public class SellerDetailsActivity extends BaseActivity {
    protected String sellerId;
    protected TextView name, score, type, pageIndicator, clickNumber, address;
    protected SimpleDraweeView portrait;
    protected Toolbar toolbar;
    protected ViewPager viewPager;
    protected RadioGroup tabGroup;
    SellerDetails details;
    SellerIntroduceFragment introduceFragment;
    SellerDoneFragment doneFragment;
    SellerDoingFragment doingFragment;
    BaseFragment currentFragment;
    /**
     * Clears the view, then appends the prefix in dark grey, a space and the score in orange. For
     * example, prefix "A" and score "4.8" show "A 4.8" with only "4.8" orange. Clearing first
     * keeps repeated calls from stacking text. The icon gets bounds from its intrinsic size
     * because setCompoundDrawables draws a drawable with empty bounds at zero size. A null prefix
     * or score throws on length().
     */
    private void showColoredScore(TextView text, String prefix, String score) {
        text.setText("");
        SpannableString s = new SpannableString(prefix);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#1f1f1f")), 0,
                prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString t = new SpannableString(score);
        t.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4200")), 0, score.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.append(s);
        text.append(" ");
        text.append(t);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_seller_score);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        text.setCompoundDrawables(null, null, drawable, null);
        text.setCompoundDrawablePadding(10);
    }

    /**
     * Hands the picture URL list to the pager and starts the indicator at the first page. Three
     * pictures give "1/3", and an empty list gives "1/0". A null list throws.
     */
    private void setupImages(final SellerDetails details) {
        List<String> urls = details.getPic();
        viewPager.setAdapter(new SellerImagePagerAdapter(this, urls));
        viewPager.setOnPageChangeListener(new SellerImagePageChangeListener(this, details));
        viewPager.setCurrentItem(0);
        pageIndicator.setText("1/"+details.getPic().size());
    }

    /**
     * setSupportActionBar must run before the getSupportActionBar calls, which otherwise have no
     * action bar to configure.
     */
    private void initToolbar2() {
        toolbar.setTitle("商家详情");
        toolbar.setNavigationIcon(R.drawable.back_icon);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Requires details to be set and introduceFragment to exist, which initViews guarantees before
     * the request is sent. An empty category hides its view with GONE, so it takes no layout space
     * rather than leaving a blank gap.
     */
    final void bindDetails() {
        portrait.setImageURI(Uri.parse(details.getStore_label()));
        name.setText(details.getCompany_name());
        address.setText(details.getArea_info());
        if (StringUtil.isEmpty(details.getSc_name())){
            type.setText("");
            type.setVisibility(View.GONE);
        }else {
            type.setText(details.getSc_name());
            type.setVisibility(View.VISIBLE);
        }
        showColoredScore(score,"综合评分",details.getGood_score());
        showColoredScore(clickNumber,"人气",details.getStore_read_num());
        introduceFragment.showDetails(details);
        setupImages(details);
    }

    /**
     * Sends sellerId as the only parameter; the callback object is given this activity.
     */
    private void loadMerchantInfo() {
        new ApiRequest2().url("http://api.app.example/AppBV3/Buyer/getMerchantInfo.html").param("sellerId", sellerId)
                .execute(new MerchantInfoCallback(this));
    }

    /**
     * Order matters. Fragments are built before the tab is checked and the container is switched,
     * so currentFragment matches what is shown. The checked-change listener is attached after
     * check(), so the initial selection does not fire it. The request goes last because
     * bindDetails needs introduceFragment.
     */
    protected void initViews() {
        initToolbar2();
        introduceFragment = SellerIntroduceFragment_.builder().build();
        doneFragment = SellerDoneFragment_.builder().sellerId(sellerId).build();
        doingFragment = SellerDoingFragment_.builder().sellerId(sellerId).build();
        tabGroup.check(R.id.seller_details_tab1);
        switchFragment(R.id.seller_details_container, null, introduceFragment);
        currentFragment = introduceFragment;
        tabGroup.setOnCheckedChangeListener(new SellerTabCheckedListener(this));
        loadMerchantInfo();
    }
}
