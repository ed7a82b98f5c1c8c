/*
 * Runs the home screen. Once its views are bound, it sizes the banner and the seller tiles from
 * the screen width and wires pull-to-refresh. It then sends one request for the home data and one
 * for the first page of demands, and each request passes this fragment to a callback object.
 * bindHomepage, updateBuyList and updateMessageCount fill the banner, notice ticker, seller tiles,
 * buy list and unread badge, with the first and the seller taps reading the shared homepage field.
 * Taps on the toolbar and shortcut texts open other screens, most of them sending a logged-out
 * user to login instead. The unread count is fetched again whenever the fragment comes into view.
 */
package com.zg.cheyidao.fragment.main;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AdBannerAdapter;
import com.zg.cheyidao.adapter.HomepageBuyAdapter;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.main.MainSearchActivity_;
import com.zg.cheyidao.activity.message.MessageCenterActivity_;
import com.zg.cheyidao.activity.need.RequireBrandSelectActivity_;
import com.zg.cheyidao.activity.order.BuyOrderActivity_;
import com.zg.cheyidao.activity.order.WholeHallOrderActivity_;
import com.zg.cheyidao.activity.seller.SellerDetailsActivity_;
import com.zg.cheyidao.bean.bean.Homepage;
import com.zg.cheyidao.bean.bean.HomepageBuyDetails;
import com.zg.cheyidao.bean.bean.HomepageSeller;
import com.zg.cheyidao.bean.bean.MessageCenter;
import com.zg.cheyidao.helper.ToolbarHelper;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.zg.cheyidao.fragment.BaseFragment;
import com.common.commonlibrary.utils.CommonUtil;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.widget.IndicatePager;
import com.zg.cheyidao.widget.NoScrollListView;
import com.zg.cheyidao.widget.ScrollTextView;

import java.util.List;

public class HomepageFragment extends BaseFragment
{
    protected Toolbar toolbar;

    protected TextView toolbarTitle;

    protected FrameLayout messageRoot;

    protected TextView messageCountText;

    protected TextView searchText;

    protected TextView buyText;

    protected TextView buyOrderText;

    protected TextView wholeOrderText;

    protected SwipeRefreshLayout refreshLayout;

    protected IndicatePager adPager;

    protected ScrollTextView scrollNotice;

    protected NoScrollListView buyListView;

    protected SimpleDraweeView sellerImage0;

    protected SimpleDraweeView sellerImage1;

    protected SimpleDraweeView sellerImage2;

    protected SimpleDraweeView sellerImage3;

    protected SimpleDraweeView sellerImage4;

    protected View sellerImageDivider0;

    protected View sellerImageDivider1;

    protected View sellerImageDivider2;

    protected View sellerImageDivider3;

    private HomepageBuyAdapter buyAdapter;

    /**
     * Read by bindHomepage and the seller tap handlers. No code here assigns it, so until it is
     * set those reads hit null, throw inside their try blocks and do nothing.
     */
    Homepage homepage;

    /**
     * Must run only after every view field above has been looked up. The two requests go out last,
     * after sizes and listeners are in place.
     */
    protected void initViews()
    {
        requestAdFocus();
        initToolbar();
        initRefresh();
        layoutViews();
        loadHomepage();
        loadRefreshDemand();
    }

    private void requestAdFocus()
    {
        // Making the banner focusable in touch mode lets requestFocus succeed, so the banner holds
        // focus when the screen opens.
        adPager.setFocusable(true);
        adPager.setFocusableInTouchMode(true);
        adPager.requestFocus();
    }

    private void initToolbar()
    {
        ToolbarHelper.setup(toolbar);
        toolbarTitle.setText("示例应用");
    }

    private void initRefresh()
    {
        // Pull-to-refresh goes to a separate listener object that keeps a reference to this
        // fragment.
        refreshLayout.setOnRefreshListener(new HomepageRefreshListener(this));
    }

    private void layoutViews()
    {
        // Tile sizes come from the full screen width. For a 1080-pixel screen, bigImage = 1079 / 2
        // = 539 and smallImage = 538 / 2 = 269. Two small sides plus a 1-pixel divider then give
        // 539, the big side, and two big sides plus one divider take 1079 of the 1080 pixels.
        int width = CommonUtil.getScreenWidth(activity);
        int bigImage = (width - 1) / 2;
        int smallImage = (bigImage - 1) / 2;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adPager.getLayoutParams();
        // The banner gets the width left after its own side margins. With margins of 16 and 16 on
        // a 1080 screen that is 1048, and the height below works out to 450 * 1048 / 1095 = 430 in
        // integer math; multiplying before dividing keeps the rounding loss under one pixel.
        width = width - layoutParams.leftMargin - layoutParams.rightMargin;
        // The banner keeps a 1095:450 aspect ratio
        int height = 450 * width / 1095;
        layoutParams.width = width;
        layoutParams.height = height;
        adPager.setLayoutParams(layoutParams);

        // The big tile is a bigImage square and the four small tiles are smallImage squares.
        setViewSize(sellerImage0, bigImage, bigImage);
        setViewSize(sellerImage1, smallImage, smallImage);
        setViewSize(sellerImage2, smallImage, smallImage);
        setViewSize(sellerImage3, smallImage, smallImage);
        setViewSize(sellerImage4, smallImage, smallImage);

        // Each divider is 1 pixel thick: divider1 is bigImage wide and lies flat, divider0 is
        // bigImage tall, and dividers 2 and 3 are smallImage tall.
        setViewSize(sellerImageDivider0, 1, bigImage);
        setViewSize(sellerImageDivider1, bigImage, 1);
        setViewSize(sellerImageDivider2, 1, smallImage);
        setViewSize(sellerImageDivider3, 1, smallImage);
    }

    private void setViewSize(View view, int width, int height)
    {
        // The cast needs the view's parent to be a LinearLayout; under any other parent it throws
        // ClassCastException. Setting the params back is what makes the new size apply on the next
        // layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    protected void onMessageClick()
    {
        // Only a logged-in user reaches the message center; anyone else gets the login screen.
        if (UserSession.isLogin())
        {
            MessageCenterActivity_.intent(activity).start();
        } else
        {
            LoginActivity_.intent(activity).start();
        }
    }

    protected void onRequireClick()
    {
        // A logged-out user goes to login. A logged-in user whose role is not seller opens brand
        // selection.
        if (!UserSession.isLogin())
        {
            LoginActivity_.intent(this).start();
        } else
        {
            if(UserSession.getRole() != UserSession.ROLE_SELLER){
                RequireBrandSelectActivity_.createIntentBuilder(activity).start();
            }
            else{
                CommonUtil.haveSDCard();
            }
        }
    }

    protected void onBuyOrderClick()
    {
        // Like the message and whole-order taps, this opens login instead when no user is logged
        // in.
        if (UserSession.isLogin())
        {
            BuyOrderActivity_.createBuilder(this).start();
        } else
        {
            LoginActivity_.intent(activity).start();
        }
    }

    protected void onWholeOrderClick()
    {
        if (UserSession.isLogin())
        {
            WholeHallOrderActivity_.fragmentBuilder(this).start();
        } else
        {
            LoginActivity_.intent(activity).start();
        }
    }

    protected void onSearchClick()
    {
        // Search needs no login.
        MainSearchActivity_.intent(activity).start();
    }

    /**
     * Each seller tile opens the details of the seller at the same index in the homepage seller
     * list. Before the data arrives, or when the list is shorter than the index, the exception is
     * caught and the tap does nothing; a null member id is skipped as well.
     */
    protected void onSellerImage0Click()
    {
        try
        {
            String id = homepage.getTransCol13().get(0).getMember_id();
            if (id != null)
            {
                SellerDetailsActivity_.builder(activity).sellerId(id).start();
            }
        } catch (Exception ignored)
        {
        }
    }

    protected void onSellerImage1Click()
    {
        try
        {
            String id = homepage.getTransCol13().get(1).getMember_id();
            if (id != null)
            {
                SellerDetailsActivity_.builder(activity).sellerId(id).start();
            }
        } catch (Exception ignored)
        {
        }
    }

    protected void onSellerImage2Click()
    {
        try
        {
            String id = homepage.getTransCol13().get(2).getMember_id();
            if (id != null)
            {
                SellerDetailsActivity_.builder(activity).sellerId(id).start();
            }
        } catch (Exception ignored)
        {
        }
    }

    protected void onSellerImage3Click()
    {
        try
        {
            String id = homepage.getTransCol13().get(3).getMember_id();
            if (id != null)
            {
                SellerDetailsActivity_.builder(activity).sellerId(id).start();
            }
        } catch (Exception ignored)
        {
        }
    }

    protected void onSellerImage4Click()
    {
        try
        {
            String id = homepage.getTransCol13().get(4).getMember_id();
            if (id != null)
            {
                SellerDetailsActivity_.builder(activity).sellerId(id).start();
            }
        } catch (Exception ignored)
        {
        }
    }

    /**
     * Each of the three counts is parsed on its own, and a null or non-numeric value counts as 0;
     * a null center gives 0 for all three. For push "5", demand "abc" and system "3", the total is
     * 8 and the badge shows "8". A total of 120 shows "99", and a total of 0 or less hides the
     * badge.
     */
    final void updateMessageCount(MessageCenter center)
    {
        int systemCount;
        int demandCount = 0;
        int pushCount;
        try
        {
            pushCount = Integer.parseInt(center.getPush_order_msg_count());
        } catch (Exception ignored)
        {
            pushCount = 0;
        }
        // A parsed demand count is kept even when the system count fails to parse
        try
        {
            demandCount = Integer.parseInt(center.getDemand_order_msg_count());
        } catch (Exception ignored)
        {
        }
        try
        {
            systemCount = Integer.parseInt(center.getSystem_msg_count());
        } catch (Exception ignored)
        {
            systemCount = 0;
        }
        int allCount = pushCount + demandCount + systemCount;
        if (allCount >= 99)
        {
            messageCountText.setText("99");
            messageCountText.setVisibility(View.VISIBLE);
        } else if (allCount > 0)
        {
            messageCountText.setText(String.valueOf(allCount));
            messageCountText.setVisibility(View.VISIBLE);
        } else
        {
            messageCountText.setVisibility(View.GONE);
        }
    }

    final void updateBuyList(List<HomepageBuyDetails> details)
    {
        // A null list leaves the current rows as they are. The first non-null list creates the
        // adapter, and later lists go through updateData on that same adapter.
        if (details != null)
        {
            if (buyAdapter == null)
            {
                buyAdapter = new HomepageBuyAdapter(activity, details);
                buyListView.setAdapter(buyAdapter);
                // Set up only once, when the adapter is created, so the list does not take focus.
                buyListView.setFocusable(false);
                buyListView.setFocusableInTouchMode(false);
                buyListView.requestFocus();
            } else
            {
                buyAdapter.updateData(details);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Covers hide/show switches between fragments, while onResume covers coming back to the
        // screen; between them the badge is reloaded whenever the fragment becomes visible.
        if (!hidden)
        {
            loadMessageCount();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Skipped while hidden, because onHiddenChanged fetches the count once the fragment is
        // shown.
        if (!isHidden())
        {
            loadMessageCount();
        }
    }

    final void loadMessageCount()
    {
        // With no logged-in user no request is sent, and the badge keeps whatever it last showed.
        // A seller role picks the seller message endpoint and any other role the buyer one, and
        // the user id goes as memberId.
        if (UserSession.isLogin())
        {
            String url;
            if (UserSession.getRole() == UserSession.ROLE_SELLER)
            {
                url = "http://api.example/AppBV3/Buyer/getSellerMsgIndex.html";
            } else
            {
                url = "http://api.example/AppBV3/Buyer/getBuyerMsgIndex.html";
            }
            new ApiRequest2().url(url).param("memberId", UserSession.getUserId()).execute(new MessageCountCallback(this));
        }
    }

    final void loadHomepage()
    {
        new ApiRequest2().url("http://api.example/AppBV3/Buyer/homev201.html")
                .execute(new HomepageDataCallback(this));
    }

    /**
     * Each bind step has its own try block, so a failure in one, such as missing banner data, does
     * not stop the notice or the seller tiles.
     */
    final void bindHomepage()
    {
        bindAdBanner();
        bindNews();
        bindSellerImages();
    }

    private void bindAdBanner()
    {
        try
        {
            // The banner rolls every 3000 ms, wraps past the last page and shows a dot indicator
            // built from the gray and orange drawables. The adapter is set before startAutoRoll so
            // rolling begins over real pages.
            adPager.setAutoRollTime(3000);
            adPager.setInfinitiRoll(true);
            adPager.setIndicatorRes(R.drawable.dot_gray, R.drawable.dot_orange);
            adPager.setIndicatorVisibility(true);
            adPager.setViewPagerAdapter(new AdBannerAdapter(activity, homepage.getAdsBanner()));
            adPager.startAutoRoll();
        } catch (Exception ignored)
        {
        }
    }

    private void bindNews()
    {
        try
        {
            // Shows the first news item, then advances the ticker once.
            scrollNotice.setContent(homepage.getFirstNews());
            scrollNotice.showNext();
        } catch (Exception ignored)
        {
        }
    }

    private void bindSellerImages()
    {
        try
        {
            // Expects at least five sellers. With fewer, tiles before the missing index get their
            // images and the rest stay unset, because the IndexOutOfBoundsException ends the
            // block.
            List<HomepageSeller> sellers = homepage.getTransCol13();
            sellerImage0.setImageURI(Uri.parse(sellers.get(0).getStore_label()));
            sellerImage1.setImageURI(Uri.parse(sellers.get(1).getStore_label()));
            sellerImage2.setImageURI(Uri.parse(sellers.get(2).getStore_label()));
            sellerImage3.setImageURI(Uri.parse(sellers.get(3).getStore_label()));
            sellerImage4.setImageURI(Uri.parse(sellers.get(4).getStore_label()));
        } catch (Exception ignored)
        {
        }
    }

    /**
     * Always asks for page 1 with 10 rows, so it reloads the top of the demand list rather than
     * paging.
     */
    final void loadRefreshDemand()
    {
        new ApiRequest2().url("http://api.example/AppBV3/Buyer/getHomeRefreshDemand.html")
                .param("pageNo", "1")
                .param("pageSize", "10")
                .execute(new HomepageDemandCallback(this));
    }

}
