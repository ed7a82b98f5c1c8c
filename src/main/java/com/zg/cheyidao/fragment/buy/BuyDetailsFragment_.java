/*
 * Sets up the demand details fragment and provides a builder for creating it with arguments. The
 * builder stores a DemandDetailsInfo under "demandDetailsInfo" and creates this subclass. In
 * onCreate, the fragment registers with its own notifier and reads that argument back into
 * demandDetails before the parent's onCreate. onCreateView inflates the details layout when the
 * parent returns none. onViewCreated fires the notifier, and onViewChanged looks up every view,
 * attaches the download and part-list click listeners, then calls bindDetails to fill everything
 * in.
 */
package com.zg.cheyidao.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.DemandDetailsInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyDetailsFragment_ extends BuyDetailsFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * The returned builder creates this generated subclass, so view binding and argument loading
     * take effect.
     */
    public static BuyDetailsFragmentBuilder builder() {
        return new BuyDetailsFragmentBuilder();
    }


    /**
     * The key must match the one the builder writes. A missing key or bundle leaves demandDetails
     * null, and binding then shows nothing from the demand.
     */
    private void loadArgs() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("demandDetailsInfo")) {
                demandDetails = (DemandDetailsInfo) args.getSerializable("demandDetailsInfo");
            }
        }
    }

    /**
     * Registers for view change notifications and reads the fragment arguments.
     */
    private void initInjection(Bundle bundle) {
        // Called inside onCreate while this fragment's notifier is installed, so the registration
        // targets this instance.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArgs();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Uses the parent's view when it provides one; otherwise it inflates the details layout
        // without attaching it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_buy_details, container, false);
        }
        return rootView;
    }

    /**
     * Drops the cached root view.
     */
    @Override
    public void onDestroyView() {
        // Nulled before super, so lookups during teardown find nothing.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Notifies the listeners that the views are available.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which resolves every view through the cached root.
        viewInjector.notifyViewChanged(this);
    }


    /**
     * Binds the views and the click listeners, then fills the views in.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        // Every view field must be assigned before bindDetails, because the bind steps write to
        // them without null checks.
        partsRecycler = (RecyclerView) finder.findViewById(R.id.buy_car_parts_layout);
        partsElseView = (TextView) finder.findViewById(R.id.buy_info_parts_else);
        supplementView = (TextView) finder.findViewById(R.id.buy_info_brand_supplement);
        partLayout = (LinearLayout) finder.findViewById(R.id.buy_part_layout);
        partsSourceView = (TextView) finder.findViewById(R.id.buy_info_parts_source);
        partsNumView = (TextView) finder.findViewById(R.id.buy_info_parts_num);
        modelView = (TextView) finder.findViewById(R.id.buy_info_model);
        supplementLayout = (RelativeLayout) finder.findViewById(R.id.buy_info_brand_supplement_layout);
        imageRecycler = (RecyclerView) finder.findViewById(R.id.buy_image);
        vintageView = (TextView) finder.findViewById(R.id.buy_info_vintage);
        vinView = (TextView) finder.findViewById(R.id.buy_info_VIN);
        carLayout = (LinearLayout) finder.findViewById(R.id.buy_car_layout);
        partsElseLayout = (RelativeLayout) finder.findViewById(R.id.rl_buy_info_part_else);
        partsView = (TextView) finder.findViewById(R.id.buy_info_parts);
        downloadButton = (TextView) finder.findViewById(R.id.buy_download);
        fileLayout = (LinearLayout) finder.findViewById(R.id.buy_file_layout);
        locationView = (TextView) finder.findViewById(R.id.buy_info_location);
        descView = (TextView) finder.findViewById(R.id.buy_desc);
        brandView = (TextView) finder.findViewById(R.id.buy_info_brand);
        fileNameView = (TextView) finder.findViewById(R.id.buy_file_name);
        // The listeners are attached only to views that exist in the layout.
        if (downloadButton != null) {
            downloadButton.setOnClickListener(new implOpenOrDownloadFileClickListener(this));
        }
        if (carLayout != null) {
            carLayout.setOnClickListener(new implOpenWholeListClickListener(this));
        }

        // Runs last so that all fields and listeners are in place. demandDetails was already
        // loaded from the arguments in onCreate.
        bindDetails();
    }

    /**
     * Installs this fragment's notifier while it is being initialised.
     */
    @Override
    public void onCreate(final Bundle instanceState) {
        // The previous notifier is kept and restored after super.onCreate.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);

        // The argument is loaded before the parent's onCreate runs.
        initInjection(instanceState);

        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static class BuyDetailsFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<BuyDetailsFragmentBuilder, BuyDetailsFragment> {

        @Override
        public BuyDetailsFragment build() {
            // Creates the generated subclass, not the base class, and hands it the arguments
            // collected by the builder.
            BuyDetailsFragment_ fragment_ = new BuyDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BuyDetailsFragmentBuilder demandDetails(com.zg.cheyidao.bean.bean.DemandDetailsInfo demandDetails) {
            // Stored as Serializable under the same key that loadArgs reads back.
            args.putSerializable("demandDetailsInfo", demandDetails);
            return this;
        }
    }
}
