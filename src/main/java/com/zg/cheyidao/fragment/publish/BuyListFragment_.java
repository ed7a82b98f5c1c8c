/*
 * Concrete BuyListFragment produced by its builder. It inflates fragment_buy_list when the base
 * class returns no view. Once the view exists it assigns each view field, attaches the delete and
 * publish buttons to deleteSelected and submit, and runs initViews. It reads no arguments, and its
 * findViewById searches only the current content view.
 */
package com.zg.cheyidao.fragment.publish;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.recyclerview.WrapRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyListFragment_ extends BuyListFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static BuyListBuilder builder() {
        return (BuyListBuilder)(((BuyListBuilder) new BuyListBuilder()));
    }

    private void bindArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may provide its own view; the fragment_buy_list layout is inflated only
        // when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_buy_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on the listeners registered during onCreate, which binds the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before initViews because it uses partsLayout, both lists, the
        // drawer and the checkbox directly.
        drawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.buy_list_layout));
        editActionLayout = ((LinearLayout) hasViews.findViewById(R.id.edit_action));
        selectAllBox = ((CheckBox) hasViews.findViewById(R.id.select_all));
        buyListView = ((WrapRecyclerView) hasViews.findViewById(R.id.buy_list));
        partsList = ((RecyclerView) hasViews.findViewById(R.id.buy_list_parts_list));
        partsLayout = ((LinearLayout) hasViews.findViewById(R.id.buy_list_parts_layout));
        // The null check lets a layout without this button skip its listener instead of failing.
        View deleteButton = hasViews.findViewById(R.id.delete_parts);
        if (deleteButton != null) {
            deleteButton .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyListFragment_.this.deleteSelected();
                }

            }
            );
        }
        View publishButton = hasViews.findViewById(R.id.to_publish);
        if (publishButton != null) {
            publishButton .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    BuyListFragment_.this.submit();
                }

            }
            );
        }
        // Called last so every field and listener exists before the cart load starts.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current so the static register call in bindArguments
        // attaches this fragment to it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onDestroyView() {
        // Makes findViewById return null until the next view is created.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return ((contentView_) == null?null:contentView_.findViewById(id));
    }

    public static class BuyListBuilder extends FragmentBuilder<BuyListBuilder, BuyListFragment> {

        @Override
        public BuyListFragment build() {
            // The builder always produces the concrete subclass along with its argument bundle.
            BuyListFragment_ fragment_ = new BuyListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
