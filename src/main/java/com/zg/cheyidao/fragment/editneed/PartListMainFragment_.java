/*
 * Concrete PartListMainFragment that reads brand, brandId and partsCode from the arguments,
 * inflates the part list layout, binds its views and click handlers, and then calls initData.
 * onCreate installs this instance's notifier while arguments are read, so the registration made
 * then reaches this instance's notifier. onViewCreated fires it, and onViewChanged does the
 * binding. The nested builder packs the three strings into arguments for a new instance.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartListMainFragment_
    extends PartListMainFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static PartListMainFragmentBuilder builder() {
        return new PartListMainFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is scoped to super.onCreate; the previous notifier is restored afterwards, so
        // later registrations elsewhere are not routed here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout below is inflated only when the parent returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_part_list_frag, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, so views bind and initData runs after every view creation,
        // including recreation after onDestroyView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById returns null between view destruction and the next creation.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; the select and publish listeners below are attached
        // only when their view exists.
        carTypeText = ((TextView) hasViews.findViewById(R.id.tv_car_type_select));
        basePriceText = ((TextView) hasViews.findViewById(R.id.tv_base_inc_price));
        baseIncCodeText = ((TextView) hasViews.findViewById(R.id.tv_base_inc_code));
        partListLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_part_list));
        warningLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_warning));
        remarkLayout = ((RelativeLayout) hasViews.findViewById(R.id.ll_remark));
        noteText = ((TextView) hasViews.findViewById(R.id.tv_part_list_note));
        partDetailsLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_part_details));
        publishButton = ((Button) hasViews.findViewById(R.id.btn_part_list_publish));
        {
            View view = hasViews.findViewById(R.id.btn_part_list_select);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PartListMainFragment_.this.onClick(view);
                    }

                });
            }
        }
        {
            if (publishButton!= null) {
                publishButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PartListMainFragment_.this.onClick(view);
                    }

                });
            }
        }
        // Runs after every field above is bound, because initData starts the search and its
        // callback may touch these views.
        initData();
    }

    /**
     * Only keys that are present overwrite the fields, so an absent key leaves the previous value,
     * which is null on a new instance.
     */
    private void readArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("brand")) {
                brand = args.getString("brand");
            }
            if (args.containsKey("brandId")) {
                brandId = args.getString("brandId");
            }
            if (args.containsKey("partsCode")) {
                partsCode = args.getString("partsCode");
            }
        }
    }

    /**
     * Each setter stores one string under the key that readArguments_ looks for, and build returns
     * a new instance carrying those arguments.
     */
    public static class PartListMainFragmentBuilder extends FragmentBuilder<PartListMainFragmentBuilder, PartListMainFragment> {

        @Override
        public PartListMainFragment build() {
            PartListMainFragment_ fragment_ = new PartListMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PartListMainFragmentBuilder brand(String brand) {
            args.putString("brand", brand);
            return this;
        }

        public PartListMainFragmentBuilder brandId(String brandId) {
            args.putString("brandId", brandId);
            return this;
        }

        public PartListMainFragmentBuilder partsCode(String partsCode) {
            args.putString("partsCode", partsCode);
            return this;
        }
    }

}
