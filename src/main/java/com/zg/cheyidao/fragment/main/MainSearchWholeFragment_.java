/*
 * Supplies the concrete fragment for the whole-vehicle search screen. onCreateView inflates the
 * search_whole layout when the superclass returns no view, and once the view exists the
 * superclass's initViews runs through the view-changed notifier. Instances are meant to come from
 * builder(), which attaches the argument bundle.
 */
package com.zg.cheyidao.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainSearchWholeFragment_ extends MainSearchWholeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view of the current view lifecycle. It is null before onCreateView and after
     * onDestroyView, and findViewById returns null during those times.
     */
    private View contentView1;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static MainSearchWholeFragmentBuilder builder()
    {
        return new MainSearchWholeFragmentBuilder();
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int i)
    {
        if(contentView1 == null)
            return null;
        else
            return contentView1.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView1 = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView1 == null)
            contentView1 = layoutinflater.inflate(R.layout.search_whole, viewgroup, false);
        return contentView1;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Swap in this fragment's own notifier so that init_ registers the listener with it rather
        // than with whichever notifier was current. The previous notifier is put back after
        // super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onDestroyView()
    {
        contentView1 = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged, so initViews runs only after the superclass has finished its own
        // onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class MainSearchWholeFragmentBuilder
        extends FragmentBuilder<MainSearchWholeFragment_.MainSearchWholeFragmentBuilder, MainSearchWholeFragment>
    {

        @Override
        public MainSearchWholeFragment build() {
            MainSearchWholeFragment_ fragment_ = new MainSearchWholeFragment_();
            // The builder's collected arguments are attached before the subclass instance is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
