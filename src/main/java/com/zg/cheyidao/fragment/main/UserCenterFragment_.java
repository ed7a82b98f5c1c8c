/*
 * Supplies the concrete user-center fragment. It inflates fragment_user_center when the superclass
 * gives no view, binds each view field of UserCenterFragment by id once the view is created,
 * attaches click listeners, and routes picker results to the gallery and camera handlers. onCreate
 * installs this instance's notifier for the span of init_ and super.onCreate, so the view-changed
 * listener registers on it; onViewCreated then fires it, which leads to onViewChanged. Instances
 * come from builder(), which passes the argument bundle.
 */
package com.zg.cheyidao.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserCenterFragment_ extends UserCenterFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the inflated root. findViewById searches only inside it and returns null before
     * creation and after onDestroyView.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static UserCenterFragmentBuilder builder()
    {
        return new UserCenterFragmentBuilder();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_user_center, viewgroup, false);
        return rootView;
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        // Request code 1 is the gallery pick and 2 the camera capture. The result code is passed
        // on, and other request codes are ignored here.
        super.onActivityResult(i, j, intent);
        switch(i)
        {
        default:
            break;

        case 1:
            onGalleryResult(j, intent);
            break;

        case 2:
            onCameraResult(j);
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // All fifteen view fields are assigned before any listener or initViews runs, because
        // initViews uses toolbar and portraitView directly.
        buyNumberView = (TextView)hasviews.findViewById(R.id.user_center_buy_number);
        accountLayout = (FrameLayout)hasviews.findViewById(R.id.user_center_account);
        buyLayout = (FrameLayout)hasviews.findViewById(R.id.user_center_buy);
        refundLayout = (FrameLayout)hasviews.findViewById(R.id.user_center_refund);
        refundNumberView = (TextView)hasviews.findViewById(R.id.user_center_refund_number);
        backgroundView = (SimpleDraweeView)hasviews.findViewById(R.id.user_center_background);
        nameView = (TextView)hasviews.findViewById(R.id.user_center_name);
        couponLayout = (FrameLayout)hasviews.findViewById(R.id.user_center_coupon);
        vipLayout = (FrameLayout)hasviews.findViewById(R.id.user_center_vip);
        portraitView = (SimpleDraweeView)hasviews.findViewById(R.id.user_center_portrait);
        moreLayout = (FrameLayout)hasviews.findViewById(R.id.user_center_more);
        wholeNumberView = (TextView)hasviews.findViewById(R.id.user_center_whole_number);
        wholeLayout = (FrameLayout)hasviews.findViewById(R.id.user_center_whole);
        toolbar = (Toolbar)hasviews.findViewById(R.id.user_center_toolbar);
        vipNoteView = (TextView)hasviews.findViewById(R.id.tv_vip_note);
        // A listener is attached only where the layout actually contains that view, so a missing
        // row is skipped instead of throwing.
        if(accountLayout != null)
            accountLayout.setOnClickListener(new AccountClickListener(this));
        if(buyLayout != null)
            buyLayout.setOnClickListener(new BuyClickListener(this));
        if(refundLayout != null)
            refundLayout.setOnClickListener(new RefundClickListener(this));
        if(vipLayout != null)
            vipLayout.setOnClickListener(new VipClickListener(this));
        if(moreLayout != null)
            moreLayout.setOnClickListener(new MoreClickListener(this));
        if(wholeLayout != null)
            wholeLayout.setOnClickListener(new WholeClickListener(this));
        if(couponLayout != null)
            couponLayout.setOnClickListener(new CouponClickListener(this));
        // Last step. It sets up the toolbar, starts the data refresh and wires the avatar picker,
        // all of which need the fields bound above.
        initViews();
    }

    public static class UserCenterFragmentBuilder
        extends FragmentBuilder<UserCenterFragment_.UserCenterFragmentBuilder, UserCenterFragment>
    {

        @Override
        public UserCenterFragment build() {
            UserCenterFragment_ fragment_ = new UserCenterFragment_();
            // The builder's arguments are attached, and the returned object is the subclass so
            // that the view binding above takes place.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
