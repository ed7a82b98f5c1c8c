/*
 * Concrete ReceiveAddressFragment that reads the Address argument in onCreate, inflates the
 * address layout and binds its three text views. Once bound, it calls initData to display them.
 * onCreate installs this instance's notifier while arguments are read, so the registration reaches
 * it. onViewCreated fires that notifier, which calls onViewChanged.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Address;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReceiveAddressFragment_
    extends ReceiveAddressFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, which limits the swap to this
        // setup.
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
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The address layout is inflated only when the parent supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_receive_address, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, so the address is shown again on every view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        // After this, findViewById returns null until a new view is created.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addressText = ((TextView) hasViews.findViewById(R.id.tv_address));
        phoneText = ((TextView) hasViews.findViewById(R.id.tv_phone));
        nameText = ((TextView) hasViews.findViewById(R.id.tv_name));
        // Runs only after all three text views are assigned, since showAddress writes to each.
        initData();
    }

    private void readArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("address")) {
                // Without an address key the field keeps its prior value, which is null on a new
                // instance.
                address = ((Address) args.getSerializable("address"));
            }
        }
    }

}
