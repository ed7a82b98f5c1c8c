/*
 * Shows the name, phone number and address_info of a receiving address passed as a fragment
 * argument. The no-argument setAddress draws it once the views are bound, while
 * setAddress(Address) only stores the object, so a caller must then call setAddress() to redraw.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Address;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_receive_address)
public class ReceiveAddressFragment extends BaseFragment {

    @FragmentArg
    Address address;
    @ViewById(R.id.tv_name)
    TextView tvName;
    @ViewById
    TextView tvPhone;
    @ViewById
    TextView tvAddress;

    @AfterViews
    protected void init() {
        setAddress();
    }

    public void setAddress() {
        // Has no null check: address must be set before this runs, or NullPointerException is
        // thrown.
        tvName.setText(address.getTrue_name());
        tvPhone.setText(address.getMob_phone());
        tvAddress.setText(address.getAddress_info());
    }

    public void setAddress(Address address) {
        this.address = address;
    }

}
