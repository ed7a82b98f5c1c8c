/*
 * Adds view inflation, view binding, click wiring and a builder to SearchMainFragment. onCreate
 * registers the fragment with its private OnViewChangedNotifier, and onViewCreated fires it, so
 * onViewChanged runs each time a view is made. onViewChanged looks up every widget field, attaches
 * the click listeners for the two search buttons and the brand button, and only then calls
 * initViews, which depends on those fields. findViewById resolves against rootView, so it works
 * only while a view exists.
 */
package com.zg.cheyidao.fragment.searchmain;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchMainFragment_ extends SearchMainFragment implements HasViews, OnViewChangedListener
{
    private View rootView;
    /**
     * Receives the registration made during onCreate and fires it from onViewCreated.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    public static SearchMainFragmentBuilder builder(){
        return new SearchMainFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflaterParam, ViewGroup viewGroupParam, Bundle savedInstanceStateParam) {
        rootView = super.onCreateView(layoutInflaterParam, viewGroupParam, savedInstanceStateParam);
        if (rootView == null) {
            // Used only when the superclass returns no view. item_frag_main_search is inflated
            // unattached, because the fragment manager adds it to the container.
            rootView = layoutInflaterParam.inflate(R.layout.item_frag_main_search, viewGroupParam, false);
        }
        return rootView;
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView().
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned helper is restored only after injectState and super.onCreate.
        OnViewChangedNotifier oldViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Registers this fragment with viewHelper, which is current only between the two
        // replaceNotifier calls.
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewHelper);
    }

    @Override
    public void onDestroyView(){
        rootView = null;
        super.onDestroyView();
    }

    private void injectState(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

    }
    @Override
    public void onViewCreated(View viewParam, Bundle savedInstanceStateParam) {
        super.onViewCreated(viewParam, savedInstanceStateParam);
        // Triggers onViewChanged below, which binds the widgets from the view just created.
        viewHelper.notifyViewChanged(this);
    }


    @Override
    public void onViewChanged(HasViews viewFinder){
        // Each lookup goes through findViewById above, so a missing id leaves its field null.
        vinInput= (EditText) viewFinder.findViewById(R.id.et_vin);
        scrollView=(ScrollView) viewFinder.findViewById(R.id.scrollView_main);
        brandsRecycler=(RecyclerView) viewFinder.findViewById(R.id.brands_recycler_view);
        partCodeInput=(EditText) viewFinder.findViewById(R.id.et_part_code);
        publishHint=(TextView)viewFinder.findViewById(R.id.tv_publish_normal);
        brandButton=(Button) viewFinder.findViewById(R.id.btn_select_brand);

        // Despite the local name, this is the VIN search button. Listeners are attached only to
        // views actually found.
        View brandSearchView = viewFinder.findViewById(R.id.btn_search_vin_code);
        if (brandSearchView != null) {
            brandSearchView.setOnClickListener(new VinSearchClickListener(this));
        }
        View button_search_part_code = viewFinder.findViewById(R.id.btn_search_part_code);
        if (button_search_part_code != null) {
            button_search_part_code.setOnClickListener(new PartSearchClickListener(this));
        }
        // The brand button is stored in a field for handleVinVerify and handleMessage, and also
        // gets the picker listener.
        if (brandButton != null) {
            brandButton.setOnClickListener(new SelectBrandClickListener(this));
        }
        // Called last because initViews uses publishHint and vinInput, which are bound just above.
        initViews();

    }

    public static class SearchMainFragmentBuilder
        extends FragmentBuilder<SearchMainFragment_.SearchMainFragmentBuilder, SearchMainFragment>
    {

        @Override
        public SearchMainFragment build() {
            // Builds this subclass so that the binding above runs, and carries the builder's args
            // over to it.
            SearchMainFragment_ fragment_ = new SearchMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
