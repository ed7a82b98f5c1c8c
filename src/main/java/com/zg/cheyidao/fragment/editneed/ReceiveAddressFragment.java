/*
 * Fills the name, phone and address text views from the Address passed in the arguments once the
 * views are bound.
 */
package com.zg.cheyidao.fragment.editneed;

import android.widget.TextView;

import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.fragment.BaseFragment;

public class ReceiveAddressFragment extends BaseFragment {

    Address address;
    TextView nameText, phoneText, addressText;

    protected void initData() {

        showAddress();
    }

    /**
     * Requires address and all three text views to be set.
     */
    public void showAddress() {
        nameText.setText(address.getTrue_name());
        phoneText.setText(address.getMob_phone());
        addressText.setText(address.getAddress_info());
    }
}
