/*
 * List adapter over ReceivingAddressActivity.addresses, read fresh on every call. Each row shows
 * name, phone and full address, a delete button visible only in edit mode, and a set-default
 * button. A row tap either returns the chosen id in selection mode or opens the edit page. Delete
 * and set-default share send, which posts the address id and reloads the list on success.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 收货地址列表：点一行选中（选择模式）或修改；设为默认；编辑模式下可删除
 */
class AddressAdapter extends BaseAdapter {

    private final ReceivingAddressActivity activity;

    AddressAdapter(ReceivingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.addresses.size();
    }

    @Override
    public Address getItem(int position) {
        return activity.addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The address id doubles as the row id.
        return getItem(position).getAddress_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. Text, visibility and all
        // listeners are reset below, so a reused row keeps nothing from its previous address.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_receiving_address, parent, false);
        }
        final Address address = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_address_text)).setText(address.getTrue_name() + "  " + address.getMob_phone()
                + "\n" + address.getArea_info() + address.getAddress());
        // Visibility follows editMode at bind time, so a mode change shows only after the rows are
        // bound again.
        convertView.findViewById(R.id.item_address_delete).setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.item_address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send("http://api.autoparts.example/AppBV3/Buyer/delAddress.html", address);
            }
        });
        convertView.findViewById(R.id.item_address_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send("http://api.autoparts.example/AppBV3/Buyer/setDefaultAddress.html", address);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode, the id is stored before onBackPressed, so it is already set
                // when the screen closes.
                if (activity.isSelect) {
                    activity.selectedAddressId = address.getAddress_id();
                    activity.onBackPressed();
                } else {
                    UpdateAddressActivity_.intent(activity).addressId(address.getAddress_id()).start();
                }
            }
        });
        return convertView;
    }

    //删除或设为默认，完成后重新加载列表
    private void send(String url, Address address) {
        // The id is sent as a string under addressId. Only success triggers a reload; otherwise
        // the list is left as it is.
        activity.newRequest().url(url).param("addressId", String.valueOf(address.getAddress_id())).post(new ApiRequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                activity.loadAddresses();
            }
        });
    }
}
