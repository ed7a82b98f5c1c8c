/*
 * Binds RequireWriteFragment to its layout and arguments. onCreate copies the argument Bundle into
 * the parent's fields. onCreateView inflates fragment_require_write. onViewCreated triggers
 * onViewChanged, which looks up the views, attaches click listeners and then calls setup, so every
 * parent method runs with its views present. The nested builder writes the argument keys that
 * injectArguments reads back.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.ToBuyParts;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.List;

public final class RequireWriteFragment_ extends RequireWriteFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public static RequireWriteFragmentBuilder builder()
    {
        return new RequireWriteFragmentBuilder();
    }

    /**
     * Each field is set only when its key is present, so absent keys leave defaults; the keys must
     * match those the builder writes.
     */
    private void injectArguments()
    {
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            if(bundle.containsKey("addBundle"))
                addBundle = bundle.getBundle("addBundle");
            if(bundle.containsKey("partElseContent"))
                partElseContent = bundle.getString("partElseContent");
            if(bundle.containsKey("categoryId"))
                categoryId = bundle.getString("categoryId");
            if(bundle.containsKey("subModelName"))
                subModelName = bundle.getString("subModelName");
            if(bundle.containsKey("toBuyList"))
                toBuyParts = (ArrayList)bundle.getSerializable("toBuyList");
            if(bundle.containsKey("brandId"))
                brandId = bundle.getString("brandId");
            if(bundle.containsKey("isFromCart"))
                fromCart = bundle.getBoolean("isFromCart");
            if(bundle.containsKey("partName"))
                partName = bundle.getString("partName");
            if(bundle.containsKey("subElseContent"))
                subElseContent = bundle.getString("subElseContent");
            if(bundle.containsKey("uploadData"))
                uploadData = bundle.getString("uploadData");
            if(bundle.containsKey("category"))
                category = bundle.getString("category");
            if(bundle.containsKey("subModelId"))
                subModelId = bundle.getString("subModelId");
            if(bundle.containsKey("prePartName"))
                prePartName = bundle.getString("prePartName");
            if(bundle.containsKey("frameNumber"))
                frameNumber = bundle.getString("frameNumber");
            if(bundle.containsKey("brand"))
                brand = bundle.getString("brand");
        }
    }

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // This fragment's notifier is installed during initInjection and super.onCreate so the
        // listener registers on it, then the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Falls back to the form layout when the parent supplies no view, not attached to the
        // container.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_require_write, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Clearing rootView makes findViewById return null once the view is gone.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged, where the views are bound and setup runs.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Every view is looked up before any listener is wired, and setup comes last because it
        // writes into titleEdit and endTimeView.
        locationArea = (RelativeLayout)hasviews.findViewById(R.id.rl_require_location_area);
        locationView = (TextView)hasviews.findViewById(R.id.edit_require_write_location);
        titleEdit = (EditText)hasviews.findViewById(R.id.edit_require_write_title);
        detailsEdit = (EditText)hasviews.findViewById(R.id.edit_require_details);
        detailsLayout = (LinearLayout)hasviews.findViewById(R.id.ll_write_details);
        editTabView = hasviews.findViewById(R.id.editTab);
        rootScroll = (ScrollView)hasviews.findViewById(R.id.root);
        publishButton = (Button)hasviews.findViewById(R.id.btn_require_write_ensure_publish);
        imageList = (RecyclerView)hasviews.findViewById(R.id.ll_add_container);
        locationLayout = (LinearLayout)hasviews.findViewById(R.id.ll_location_view);
        endTimeView = (TextView)hasviews.findViewById(R.id.tv_write_end_time);
        if(endTimeView != null)
            endTimeView.setOnClickListener(new EndTimeClickListener(this));
        if(locationArea != null)
            locationArea.setOnClickListener(new LocationClickListener(this));
        if(publishButton != null)
            publishButton.setOnClickListener(new PublishClickListener(this));
        setup();
    }

    @Override
    public View findViewById(int i)
    {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(i);
    }

    public static class RequireWriteFragmentBuilder extends FragmentBuilder<RequireWriteFragmentBuilder, RequireWriteFragment>
    {

        @Override
        public RequireWriteFragment build()
        {
            // Always builds this subclass so argument injection and view binding take place.
            RequireWriteFragment_ fragment_ = new RequireWriteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public RequireWriteFragmentBuilder addBundle(Bundle addBundle)
        {
            args.putBundle("addBundle", addBundle);
            return this;
        }

        public RequireWriteFragmentBuilder carBrandName(String carBrandName)
        {
            args.putString("brand", carBrandName);
            return this;
        }

        public RequireWriteFragmentBuilder carBrandId(String carBrandId)
        {
            args.putString("brandId", carBrandId);
            return this;
        }

        public RequireWriteFragmentBuilder carModelName(String carModelName)
        {
            args.putString("category", carModelName);
            return this;
        }

        public RequireWriteFragmentBuilder carModelId(String carModelId)
        {
            args.putString("categoryId", carModelId);
            return this;
        }

        public RequireWriteFragmentBuilder detail(List<ToBuyParts> detail)
        {
            // Copied into an ArrayList so that a serializable list is stored.
            args.putSerializable("toBuyList", new ArrayList<ToBuyParts>(detail));
            return this;
        }

        public RequireWriteFragmentBuilder carSubModelName(String carSubModelName)
        {
            args.putString("subModelName", carSubModelName);
            return this;
        }

        public RequireWriteFragmentBuilder carSubModelId(String carSubModelId)
        {
            args.putString("subModelId", carSubModelId);
            return this;
        }

        public RequireWriteFragmentBuilder frameNumber(String frameNumber)
        {
            args.putString("frameNumber", frameNumber);
            return this;
        }

        /**
         * Stored under isFromCart, which switches submission to the cart endpoint.
         */
        public RequireWriteFragmentBuilder editMode(boolean editMode)
        {
            args.putBoolean("isFromCart", editMode);
            return this;
        }

        /**
         * Stored under partElseContent, the free text used when the part is 其他.
         */
        public RequireWriteFragmentBuilder note(String note)
        {
            args.putString("partElseContent", note);
            return this;
        }

        public RequireWriteFragmentBuilder carPartsName(String carPartsName)
        {
            args.putString("partName", carPartsName);
            return this;
        }
    }

}
