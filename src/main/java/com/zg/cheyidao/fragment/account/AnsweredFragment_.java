/*
 * Ties AnsweredFragment to its layout and arguments through the AndroidAnnotations view API.
 * onCreate reads "storeId" and registers for view-change callbacks while its own notifier is
 * installed. onCreateView inflates fragment_answered unless the superclass already returned a
 * view. onViewCreated then notifies the helper, which calls onViewChanged and so initList. The
 * nested builder puts storeId into the arguments and returns a new instance; rootView backs
 * findViewById until onDestroyView clears it.
 */
package com.zg.cheyidao.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

public final class AnsweredFragment_ extends AnsweredFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View rootView;

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * @return a new instance of {@link AnsweredFragmentBuilder}
     */
    public static AnsweredFragmentBuilder builder() {
        return new AnsweredFragmentBuilder();
    }

    /**
     * Uses the view of the superclass, or inflates the fragment layout if there is none.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_answered, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered in onCreate, this fragment included, so
        // initList runs only after rootView is set.
        viewHelper.notifyViewChanged(this);
    }

    /**
     * Called once the views are available; sets up the list.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registerOnViewChangedListener call in initFromBundle adds to whichever
        // notifier is current. Swapping viewHelper in first makes this fragment register there,
        // and restoring the previous notifier afterwards leaves any outer notifier as it was.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Arguments are read before super.onCreate, so storeId is already set when superclass
        // onCreate code runs.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference makes findViewById return null after the view is gone, instead of
        // searching a detached hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Reads the arguments and registers this fragment with the view helper.
     */
    private void initFromBundle(Bundle savedInstanceState) {
        readArguments();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Reads the "storeId" argument, if present.
     */
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("storeId")) {
                // A present key with a null value sets storeId to null; an absent key leaves the
                // field unchanged.
                storeId = args_.getString("storeId");
            }
        }
    }

    @Override
    public View findViewById(int id) {
        // Looks up views only inside this fragment's inflated root, never in the activity; before
        // onCreateView or after onDestroyView it returns null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static class AnsweredFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<AnsweredFragmentBuilder, AnsweredFragment> {

        @Override
        public AnsweredFragment build() {
            AnsweredFragment_ fragment_ = new AnsweredFragment_();
            // args is the builder's Bundle, so values set through storeId become the fragment
            // arguments: builder().storeId("42").build() yields a fragment whose readArguments
            // sets storeId to "42".
            fragment_.setArguments(args);
            return fragment_;
        }

        public AnsweredFragmentBuilder storeId(String storeId) {
            args.putString("storeId", storeId);
            return this;
        }
    }
}
