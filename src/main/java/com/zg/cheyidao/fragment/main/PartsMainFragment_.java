package com.zg.cheyidao.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.widget.IndicatePager;
import com.zg.cheyidao.widget.NoScrollGridView;
import com.zg.cheyidao.widget.NoScrollListView;
import com.zg.cheyidao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the annotated views and click handlers, then calls init(). Create instances through
 * builder() so that this class, not PartsMainFragment, is the one instantiated.
 */
public final class PartsMainFragment_
    extends PartsMainFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so this fragment registers with its own
        // notifier; the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // yield no view.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class supplies no view, the layout is inflated without attaching it to the
        // container, as fragments require.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_parts_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so findViewById stops handing out views from a destroyed
        // hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields and then runs init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lvPartsRecommend = ((NoScrollListView) hasViews.findViewById(R.id.lv_parts_recommend));
        ivRightBelow = ((ImageView) hasViews.findViewById(R.id.iv_right_below));
        ivLeftBelow = ((ImageView) hasViews.findViewById(R.id.iv_left_below));
        partMainMessageNumber = ((TextView) hasViews.findViewById(R.id.part_main_message_number));
        ivRight = ((ImageView) hasViews.findViewById(R.id.iv_right));
        tvFilter = ((TextView) hasViews.findViewById(R.id.tv_filter));
        llPartsMainLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_parts_main_layout));
        gvGreatMerchant = ((NoScrollGridView) hasViews.findViewById(R.id.gv_great_merchant));
        ivBelow = ((ImageView) hasViews.findViewById(R.id.iv_below));
        ipPartTopBanner = ((IndicatePager) hasViews.findViewById(R.id.ip_part_top_banner));
        tbPartsMain = ((Toolbar) hasViews.findViewById(R.id.tb_parts_main));
        partMainMessage = ((ImageButton) hasViews.findViewById(R.id.part_main_message));
        ivLeft = ((ImageView) hasViews.findViewById(R.id.iv_left));
        refreshLayout = ((PtrClassicFrameLayout) hasViews.findViewById(R.id.id_refresh_layout));
        ivLeftTop = ((ImageView) hasViews.findViewById(R.id.iv_left_top));
        ivRightTop = ((ImageView) hasViews.findViewById(R.id.iv_right_top));
        // Listeners are attached only when the view exists in the layout.
        if (partMainMessage != null) {
            partMainMessage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PartsMainFragment_.this.msg();
                }

            }
            );
        }
        if (tvFilter != null) {
            tvFilter.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PartsMainFragment_.this.enterPartFilter();
                }

            }
            );
        }
        // Runs last because init() relies on every field bound above.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PartsMainFragment >
    {


        @Override
        public PartsMainFragment build() {
            // Builds the subclass so view binding takes place. Any arguments set on the builder
            // are attached.
            PartsMainFragment_ fragment_ = new PartsMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
