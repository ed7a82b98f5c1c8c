/*
 * Subclass that inflates the part-detail layout, binds six views and the next-step button, and
 * copies the "part" and "prePartName" arguments into fields. onCreate registers on this instance's
 * notifier and loads arguments before the view exists. onViewCreated then triggers onViewChanged,
 * which binds views and calls initView. The builder attaches its argument Bundle to a new instance
 * but defines no setters of its own.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequirePartDetailFragment_
    extends RequirePartDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Null outside onCreateView to onDestroyView, so findViewById returns null in that time.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static RequirePartDetailFragmentBuilder builder() {
        return new RequirePartDetailFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; layout_part_detail_fragment is inflated
        // otherwise.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_part_detail_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drives onViewChanged, the point where the fields receive their views.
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
        // Cleared before the superclass teardown so lookups stop returning old views.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tipsInPart = ((TextView) hasViews.findViewById(R.id.tips_in_part));
        countText = ((TextView) hasViews.findViewById(R.id.tv_part_count));
        tipsEdit = ((EditText) hasViews.findViewById(R.id.ed_part_tips));
        subTitle = ((TextView) hasViews.findViewById(R.id.tv_title_part_sub));
        typeText = ((TextView) hasViews.findViewById(R.id.tv_part_detail_type));
        partText = ((TextView) hasViews.findViewById(R.id.tv_part_detail_part));
        // Taps go to the superclass onClick, which acts on btn_part_step.
        View view_btn_part_step = hasViews.findViewById(R.id.btn_part_step);
        if (view_btn_part_step!= null) {
            view_btn_part_step.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RequirePartDetailFragment_.this.onClick(view);
                }

            }
            );
        }
        // Runs after all views are assigned, because setupViews reads them.
        initView();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // "part" fills partName, shown as the type; "prePartName" fills prePartName, which
            // setupViews needs non-null.
            if (args_.containsKey("part")) {
                partName = args_.getString("part");
            }
            if (args_.containsKey("prePartName")) {
                prePartName = args_.getString("prePartName");
            }
        }
    }

    public static class RequirePartDetailFragmentBuilder extends FragmentBuilder<RequirePartDetailFragmentBuilder, RequirePartDetailFragment> {

        @Override
        public RequirePartDetailFragment build() {
            // Always builds the subclass so view binding and argument loading take place.
            RequirePartDetailFragment_ fragment_ = new RequirePartDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
