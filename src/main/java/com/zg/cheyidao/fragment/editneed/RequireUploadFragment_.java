/*
 * Subclass that inflates the upload-done layout, binds the continue text and two clickable areas,
 * and copies four arguments into fields. onCreate registers this instance's notifier and loads
 * arguments; onViewCreated then triggers onViewChanged, which binds views and calls initView. This
 * order sets demandId and cartNum before any click can happen. Both clickable areas go to the
 * superclass onClick, which switches on the view id.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequireUploadFragment_
    extends RequireUploadFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Null outside onCreateView to onDestroyView, so findViewById returns null then.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Named newBuilder here; build() attaches the collected arguments to a new instance.
     */
    public static RequireUploadFragmentBuilder newBuilder() {
        return new RequireUploadFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_require_uploadok, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register on this instance's notifier. Arguments load before super.onCreate
        // runs, then the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        // Cleared before superclass teardown so later lookups return null.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // continueText is null if the layout lacks the id; initView sets its text without a check.
        continueText = ((TextView) hasViews.findViewById(R.id.tv_continue_to_publish));
        View view_ll_continue_to_publish = hasViews.findViewById(R.id.ll_continue_to_publish);
        if (view_ll_continue_to_publish!= null) {
            view_ll_continue_to_publish.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RequireUploadFragment_.this.onClick(view);
                }

            }
            );
        }
        // Same handler as the continue area; onClick tells the two apart by id.
        View view_ll_check_order = hasViews.findViewById(R.id.ll_check_order);
        if (view_ll_check_order!= null) {
            view_ll_check_order.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RequireUploadFragment_.this.onClick(view);
                }

            }
            );
        }
        // Runs after continueText is assigned, since initView writes to it.
        initView();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("carModelId")) {
                carModelId = args_.getString("carModelId");
            }
            // The key is "CartNum" with a capital C; without it cartNum stays 0, so the continue
            // action only finishes the activity.
            if (args_.containsKey("CartNum")) {
                cartNum = args_.getInt("CartNum");
            }
            if (args_.containsKey("carBrandId")) {
                carBrandId = args_.getString("carBrandId");
            }
            if (args_.containsKey("demandId")) {
                demandId = args_.getString("demandId");
            }
        }
    }

    public static class RequireUploadFragmentBuilder extends FragmentBuilder<RequireUploadFragmentBuilder, RequireUploadFragment> {

        /**
         * Always builds the subclass so view binding and argument loading take place.
         */
        @Override
        public RequireUploadFragment build() {
            RequireUploadFragment_ fragment_ = new RequireUploadFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
