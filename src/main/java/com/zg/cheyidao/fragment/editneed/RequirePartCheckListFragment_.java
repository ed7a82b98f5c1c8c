/*
 * Subclass that inflates the check-list layout, binds its two views and the confirm button, and
 * reads the single "addBundle" argument. onCreate registers on this instance's notifier and
 * injects addBundle; onViewCreated then triggers onViewChanged, which binds views and calls
 * initView. So setupList always runs with addBundle already loaded. The builder stores the nested
 * Bundle under the key injectFragmentArguments_ reads.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequirePartCheckListFragment_
    extends RequirePartCheckListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Null outside the span from onCreateView to onDestroyView; findViewById relies on that.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static RequirePartCheckListFragmentBuilder builder() {
        return new RequirePartCheckListFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout_part_check_list_frag is inflated only when the superclass supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_part_check_list_frag, container, false);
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
        injectFragmentArguments_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register on this instance's notifier. "addBundle" is read before
        // super.onCreate runs, then the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass teardown so later lookups return null.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either lookup returns null if the layout lacks the id; setupList uses both without
        // checks.
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycler_view));
        selectedText = ((TextView) hasViews.findViewById(R.id.tv_part_check_list));
        View view_btn_part_suit_list_select = hasViews.findViewById(R.id.btn_part_suit_list_select);
        if (view_btn_part_suit_list_select!= null) {
            // The confirm button calls submitSelection directly, not onClick.
            view_btn_part_suit_list_select.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    RequirePartCheckListFragment_.this.submitSelection();
                }

            }
            );
        }
        // Runs after both views are assigned, since setupList uses them.
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Left null when absent; getBundle returns the nested Bundle put there by the
            // builder's bundle method.
            if (args_.containsKey("addBundle")) {
                addBundle = args_.getBundle("addBundle");
            }
        }
    }

    public static class RequirePartCheckListFragmentBuilder extends FragmentBuilder<RequirePartCheckListFragmentBuilder, RequirePartCheckListFragment> {

        @Override
        public RequirePartCheckListFragment build() {
            RequirePartCheckListFragment_ fragment_ = new RequirePartCheckListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The Bundle should hold carModelId, carPartsId, partName, carBrandId, subModelId,
         * checkData and currentPosition, the keys loadArguments reads.
         */
        public RequirePartCheckListFragmentBuilder bundle(Bundle bundle) {
            args.putBundle("addBundle", bundle);
            return this;
        }
    }

}
