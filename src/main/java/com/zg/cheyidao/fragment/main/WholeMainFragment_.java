/*
 * Supplies the concrete whole-vehicle fragment. It inflates layout_main_whole_fragment when the
 * superclass returns no view, and after view creation it binds the toolbar title, toolbar, message
 * root and message number by id before calling onInit. onCreate installs this instance's notifier
 * for init_ and super.onCreate so the listener registers on it, then restores the previous
 * notifier. Instances come from builder(), which attaches the argument bundle.
 */
package com.zg.cheyidao.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WholeMainFragment_ extends WholeMainFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Null outside the view lifecycle, which makes findViewById return null at those times.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static WholeMainFragmentBuilder builder()
    {
        return new WholeMainFragmentBuilder();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.layout_main_whole_fragment, viewgroup, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onDestroyView()
    {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Leads to onViewChanged, so field binding and onInit happen only after the superclass's
        // onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        toolbarMessageNumber = (TextView)hasviews.findViewById(R.id.toolbar_message_number);
        toolbar = (Toolbar)hasviews.findViewById(R.id.toolbar_root);
        toolbarMessageRoot = (FrameLayout)hasviews.findViewById(R.id.toolbar_message_root);
        toolbarTitle = (TextView)hasviews.findViewById(R.id.toolbar_title);
        // The menu_news item gets a listener only if the layout contains it.
        View view = hasviews.findViewById(R.id.menu_news);
        if(view != null)
            view.setOnClickListener(new MenuNewsClickListener(this));
        // Must follow the binding above, since onInit sets up the toolbar and the list using those
        // fields.
        onInit();
    }

    public static class WholeMainFragmentBuilder
        extends FragmentBuilder<WholeMainFragment_.WholeMainFragmentBuilder, WholeMainFragment>
    {

        @Override
        public WholeMainFragment build() {
            // Builds the subclass so that the binding steps run, with the builder's arguments
            // attached.
            WholeMainFragment_ fragment_ = new WholeMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
