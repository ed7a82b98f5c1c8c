/*
 * Concrete subclass that inflates the part-list layout, binds its views and click handlers, and
 * unpacks the nested "addBundle" Bundle into `arguments`. During `onCreate`, it registers itself
 * on its own `OnViewChangedNotifier` and injects the arguments. After `onViewCreated`, the
 * notifier calls `onViewChanged`, which looks up the views, sets the click listeners and then runs
 * `setupViews`. The builder stores the caller's Bundle under the same key that the injection
 * reads.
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
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequireAddPartListFragment_ extends RequireAddPartListFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;

    /**
     * Notifier that receives this fragment as a listener while `onCreate` runs and later fires
     * `onViewChanged`.
     */
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public static RequireAddPartListFragmentBuilder builder() {
        return new RequireAddPartListFragmentBuilder();
    }

    /**
     * 获取Bundle
     */
    private void injectFragmentArguments() {
        Bundle args_ = getArguments();
        // Leaves `arguments` unchanged when no fragment arguments exist or the key is absent.
        if (args_ != null && args_.containsKey("addBundle")) {
            arguments = args_.getBundle("addBundle");
        }
    }

    private void injectAndLoad(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the base class if it makes one; otherwise inflates the part-list layout
        // without attaching it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_add_part_list_frag, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers `onViewChanged` once the root view exists, so `findViewById` can resolve
        // children.
        binder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        topTitleView = (TextView) finder.findViewById(R.id.tv_add_part_list_top_title);
        noteView = (TextView) finder.findViewById(R.id.tv_add_part_list_note);
        vinEdit = (EditText) finder.findViewById(R.id.et_add_part_vin);
        addMoreButton = (Button) finder.findViewById(R.id.btn_add_more_part);
        subElseLayout = (LinearLayout) finder.findViewById(R.id.ll_sub_else_content);
        recyclerView = (RecyclerView) finder.findViewById(R.id.recycler_view);
        // Listeners are set only for views present in the layout.
        if (addMoreButton != null) {
            addMoreButton.setOnClickListener(new AddMoreClickListener(this));
        }
        View view_publish_next = finder.findViewById(R.id.btn_publish_next);
        if (view_publish_next != null) {
            view_publish_next.setOnClickListener(new PublishClickListener3(this));
        }

        // Runs last so `initViews` and the list setup see every bound view.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes `binder` the current notifier so `registerOnViewChangedListener` in
        // `injectAndLoad` attaches this fragment to it, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        injectAndLoad(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }


    @Override
    public void onDestroyView() {
        // After this, `findViewById` returns null until a new view is created.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static class RequireAddPartListFragmentBuilder extends FragmentBuilder<RequireAddPartListFragmentBuilder, RequireAddPartListFragment> {

        @Override
        public RequireAddPartListFragment build() {
            RequireAddPartListFragment_ fragment_ = new RequireAddPartListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public RequireAddPartListFragmentBuilder bundle(Bundle bundle) {
            // Stored under "addBundle", the key `injectFragmentArguments` reads back.
            args.putBundle("addBundle", bundle);
            return this;
        }
    }

}
