/*
 * Concrete MatchingPartFragment produced by MatchingPartBuilder. The builder's setters store each
 * vehicle and part value in the argument bundle, and onCreate copies them into the fields. After
 * the view is created, the views are bound, the add-parts and publish buttons are routed to
 * onViewClick, and initViews runs. Because arguments are read in onCreate, the VIN and ids are
 * already set when initViews builds the title and sends the search.
 */
package com.zg.cheyidao.fragment.publish;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchingPartFragment_ extends MatchingPartFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MatchingPartBuilder builder() {
        return (MatchingPartBuilder)(((MatchingPartBuilder) new MatchingPartBuilder()));
    }

    /**
     * Copies each key that is present into its field, and an absent key leaves the field null;
     * initViews treats null names and a null VIN as empty. The VIN arrives under the key
     * "VINString" and is stored in vin.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("brand")) {
                brand = args_.getString("brand");
            }
            if (args_.containsKey("carSubModelId")) {
                carSubModelId = args_.getString("carSubModelId");
            }
            if (args_.containsKey("carModelId")) {
                carModelId = args_.getString("carModelId");
            }
            if (args_.containsKey("model")) {
                model = args_.getString("model");
            }
            if (args_.containsKey("carSubModel")) {
                carSubModel = args_.getString("carSubModel");
            }
            if (args_.containsKey("carBrandId")) {
                carBrandId = args_.getString("carBrandId");
            }
            if (args_.containsKey("VINString")) {
                vin = args_.getString("VINString");
            }
            if (args_.containsKey("carPartsName")) {
                carPartsName = args_.getString("carPartsName");
            }
            if (args_.containsKey("carPartsId")) {
                carPartsId = args_.getString("carPartsId");
            }
        }
    }

    private void bindArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may provide its own view; the fragment_vin_publish_matching_part layout
        // is inflated only when it returns null.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_vin_publish_matching_part, container, false);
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
        // The view fields are assigned before initViews, which writes to titleView, partsList and
        // vinInput.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        partsList = ((RecyclerView) hasViews.findViewById(R.id.matching_parts_list_layout));
        bottomBar = ((View) hasViews.findViewById(R.id.bottom_action_layout));
        selectedCountView = ((TextView) hasViews.findViewById(R.id.tv_select_parts));
        vinInput = ((EditText) hasViews.findViewById(R.id.vin_num));
        // The null check means a layout without this button just gets no listener.
        View addPartsButton = hasViews.findViewById(R.id.add_parts);
        if (addPartsButton != null) {
            addPartsButton .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatchingPartFragment_.this.onViewClick(view);
                }

            }
            );
        }
        View publishButton = hasViews.findViewById(R.id.to_publish);
        if (publishButton != null) {
            publishButton .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MatchingPartFragment_.this.onViewClick(view);
                }

            }
            );
        }
        // Called last so every field and listener exists before the parts search starts.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current so the static register call in bindArguments
        // attaches this fragment to it, and the previous notifier is restored after
        // super.onCreate.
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
        // Searches only this fragment's current content view, and returns null once the view is
        // gone.
        return ((contentView_) == null?null:contentView_.findViewById(id));
    }

    public static class MatchingPartBuilder extends FragmentBuilder<MatchingPartBuilder, MatchingPartFragment> {

        @Override
        public MatchingPartFragment build() {
            // Always the concrete subclass, carrying the bundle the setters filled.
            MatchingPartFragment_ fragment_ = new MatchingPartFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The builder method names differ from the bundle keys. vinCode stores "VINString",
         * brandName "brand", modelName "model" and subModelName "carSubModel". brandId stores
         * "carBrandId", modelId "carModelId", subModelId "carSubModelId", partsId "carPartsId" and
         * partsName "carPartsName". readArguments must use the same keys, or the fields stay null.
         */
        public MatchingPartBuilder vinCode(String vinCode) {
            args.putString("VINString", vinCode);
            return this;
        }

        public MatchingPartBuilder brandName(String brandName) {
            args.putString("brand", brandName);
            return this;
        }

        public MatchingPartBuilder modelName(String modelName) {
            args.putString("model", modelName);
            return this;
        }

        public MatchingPartBuilder subModelName(String subModelName) {
            args.putString("carSubModel", subModelName);
            return this;
        }

        public MatchingPartBuilder brandId(String brandId) {
            args.putString("carBrandId", brandId);
            return this;
        }

        public MatchingPartBuilder modelId(String modelId) {
            args.putString("carModelId", modelId);
            return this;
        }

        public MatchingPartBuilder subModelId(String subModelId) {
            args.putString("carSubModelId", subModelId);
            return this;
        }

        public MatchingPartBuilder partsId(String partsId) {
            args.putString("carPartsId", partsId);
            return this;
        }

        public MatchingPartBuilder partsName(String partsName) {
            args.putString("carPartsName", partsName);
            return this;
        }
    }

}
