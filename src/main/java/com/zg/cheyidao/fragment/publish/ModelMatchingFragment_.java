/*
 * Inflates ModelMatchingFragment's layout, binds its widgets and click handlers, and copies
 * fragment arguments into its fields. onCreate makes this instance's notifier current, registers
 * the fragment with it and reads the arguments, all before super.onCreate runs. onViewCreated then
 * fires onViewChanged, which looks up the views and calls initViews last. As a result, the base
 * class already has both its arguments and its views when it starts loading data. The nested
 * builder writes the argument Bundle under the same keys that readArguments reads.
 */
package com.zg.cheyidao.fragment.publish;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModelMatchingFragment_ extends ModelMatchingFragment implements HasViews, OnViewChangedListener {

    /**
     * Holds the inflated root and is cleared in onDestroyView, so findViewById returns null once
     * the view is gone.
     */
    private View rootView;

    /**
     * Each instance has its own notifier. It gathers this fragment as a listener during onCreate
     * and is fired from onViewCreated.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static ModelMatchingFragmentBuilder builder() {
        return new ModelMatchingFragmentBuilder();
    }

    /**
     * A field is set only when its key is present, so a missing argument leaves the field at its
     * default, null or false. Keys differ from field names: "VINString" fills vinCode, "subModel"
     * fills subModelName, "brand" fills brandName, "model" fills modelName, "isFromSelect" fills
     * fromSelect and "isSaveItem" fills saveItem.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("VINString")) {
                this.vinCode = args_.getString("VINString");
            }
            if (args_.containsKey("subModel")) {
                this.subModelName = args_.getString("subModel");
            }
            if (args_.containsKey("brand")) {
                this.brandName = args_.getString("brand");
            }
            if (args_.containsKey("modelId")) {
                this.modelId = args_.getString("modelId");
            }
            if (args_.containsKey("brandId")) {
                this.brandId = args_.getString("brandId");
            }
            if (args_.containsKey("subModelId")) {
                this.subModelId = args_.getString("subModelId");
            }
            if (args_.containsKey("isFromSelect")) {
                this.fromSelect = args_.getBoolean("isFromSelect");
            }
            if (args_.containsKey("isSaveItem")) {
                this.saveItem = args_.getBoolean("isSaveItem");
            }
            if (args_.containsKey("model")) {
                this.modelName = args_.getString("model");
            }
        }
    }

    private void injectArguments(Bundle savedInstanceState) {
        // Registers with whichever notifier is current. onCreate has made that the injector, so
        // the notification sent from onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class is used as is. Only when it returns null is
        // fragment_model_matching inflated, with attachToRoot false because the fragment manager
        // adds the view to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_model_matching, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup goes through findViewById below, which searches rootView, so any id absent
        // from the layout leaves its field null.
        titleText = ((TextView) finder.findViewById(R.id.tv_frame_title));
        recycler = ((RecyclerView) finder.findViewById(R.id.recycler_view));
        succeedLayout = ((LinearLayout) finder.findViewById(R.id.matching_succeed_layout));
        frameTitle = ((FrameLayout) finder.findViewById(R.id.frame_title));
        View choose_parts = finder.findViewById(R.id.choose_parts);
        // Both buttons call the same handleClick, which decides by view id. Each listener is
        // attached only if its button exists.
        if (choose_parts != null) {
            choose_parts.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ModelMatchingFragment_.this.handleClick(view);
                }
            });
        }
        View edit_parts = finder.findViewById(R.id.edit_parts);
        if (edit_parts != null) {
            edit_parts.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ModelMatchingFragment_.this.handleClick(view);
                }
            });
        }
        // Called after every lookup, so initViews can use recycler and the other bound fields.
        this.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is saved here and restored after super.onCreate, so registrations
        // outside this call go to that notifier instead.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Serves the HasViews lookups, and returns null before onCreateView and after onDestroyView.
     */
    @Override
    public View findViewById(int id) {
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class ModelMatchingFragmentBuilder extends FragmentBuilder<ModelMatchingFragmentBuilder, ModelMatchingFragment> {

        @Override
        public ModelMatchingFragment build() {
            ModelMatchingFragment_ fragment_ = new ModelMatchingFragment_();
            // The args Bundle built by the setters below becomes the fragment's arguments, which
            // readArguments reads in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the code under "VINString", the key that readArguments maps back to vinCode. Each
         * setter below likewise uses the key listed in readArguments.
         */
        public ModelMatchingFragmentBuilder vinCode(String vinCode) {
            args.putString("VINString", vinCode);
            return this;
        }

        public ModelMatchingFragmentBuilder brandName(String brandName) {
            args.putString("brand", brandName);
            return this;
        }

        public ModelMatchingFragmentBuilder brandId(String brandId) {
            args.putString("brandId", brandId);
            return this;
        }

        public ModelMatchingFragmentBuilder modelName(String modelName) {
            args.putString("model", modelName);
            return this;
        }

        public ModelMatchingFragmentBuilder modelId(String modelId) {
            args.putString("modelId", modelId);
            return this;
        }

        public ModelMatchingFragmentBuilder subModelName(String subModelName) {
            args.putString("subModel", subModelName);
            return this;
        }

        public ModelMatchingFragmentBuilder subModelId(String subModelId) {
            args.putString("subModelId", subModelId);
            return this;
        }

        public ModelMatchingFragmentBuilder saveItem(boolean saveItem) {
            args.putBoolean("isSaveItem", saveItem);
            return this;
        }

        public ModelMatchingFragmentBuilder fromSelect(boolean fromSelect) {
            args.putBoolean("isFromSelect", fromSelect);
            return this;
        }
    }

}
