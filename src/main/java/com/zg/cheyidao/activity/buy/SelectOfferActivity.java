/*
 * Lets a buyer confirm an offer on a demand: it loads the default delivery address, shows it or an
 * add-address prompt, and, after a confirm dialog, posts the chosen demand, offer and address. The
 * demand and offer fields must be filled before the user can submit. The text views must be bound
 * before initData runs, because the address request's callback writes into them. addressId is the
 * state the methods share: showAddress sets it, and both click handlers read it, with 0 meaning no
 * address.
 */
package com.zg.cheyidao.activity.buy;

import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.activity.order.OrderDetailsActivity_;
import com.zg.cheyidao.activity.receivingAddress.AddAddressActivity_;
import com.zg.cheyidao.activity.receivingAddress.ReceivingAddressActivity_;
import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.http.DialogHttpResponseHandler;
import com.zg.cheyidao.http.HttpList;
import com.zg.cheyidao.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectOfferActivity extends BaseActivity {

    TextView nameText;
    TextView addressText;
    TextView phoneText;
    LinearLayout addressLayout;
    TextView changeAddressButton;

    Demand demand;

    Offer offer;

    LoadingDialog progressDialog;
    /**
     * 0 means no usable address. Any other value is the id sent on submit and handed to the
     * address picker.
     */
    private int addressId;

    @Override
    public int[] getFragmentContainerIds() {
        return new int[]{6, 7, 8};
    }

    protected void initData() {
        loadDefaultAddress();
    }

    /**
     * A null or empty address resets addressId to 0, so the label switches to the add-address text
     * and a later submit is refused until an address is shown.
     */
    private void showAddress(Address address) {
        if (address == null || address.isEmpty()) {
            addressId = 0;
            addressLayout.setVisibility(View.GONE);
            changeAddressButton.setText("添加收货地址");
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            changeAddressButton.setText("更换收货地址");
            addressId = address.getAddress_id();
            nameText.setText(address.getTrue_name());
            addressText.setText(address.getAddress());
            phoneText.setText(address.getMob_phone());
        }
    }

    /**
     * Whatever arrives here is cast to Address from msg.obj. A null obj falls into the no-address
     * branch of showAddress.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        showAddress((Address) msg.obj);
    }

    /**
     * With no address this opens the add-address screen. Otherwise it opens the address list in
     * select mode, passing the current id; for example, id 12 is sent as currentSelectedAddressId
     * so the list can mark it.
     */
    protected void onChangeAddressClick() {
        if (addressId == 0) {
            AddAddressActivity_.intent(this).start();
        } else {
            ReceivingAddressActivity_.intent(this).isSelect(true).currentSelectedAddressId(addressId).start();
        }
    }

    /**
     * While addressId is 0 only a toast appears, so the server is never sent an addressId of "0".
     */
    protected void onSubmitClick() {
        if (this.addressId == 0) {
            ToastUtil.show("请选择收货地址");
        } else {
            showConfirmDialog();
        }

    }

    /**
     * Only the first entry of the response list is used. An empty list ends in showAddress(null),
     * the no-address state.
     */
    private void loadDefaultAddress() {
        progressDialog = new LoadingDialog(this);
        newRequest().url("http://api.shop.example/AppBV3/Buyer/getDefaultAddress.html")
                .get(new DialogHttpResponseHandler<Address>() {
                    @Override
                    public void onSuccess(HttpList<Address> httpList) {
                        super.onSuccess(httpList);
                        Address addr = null;
                        if (!httpList.isEmpty()) {
                            addr = httpList.get(0);
                        }
                        showAddress(addr);
                    }
                });
    }

    /**
     * The hint text is filled from offer's seller name, so offer must be non-null here. Both
     * buttons dismiss the dialog, but only the submit button goes on to post.
     */
    private void showConfirmDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_offer, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.TransparencyAlertDialogStyle);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        ((TextView) dialogView.findViewById(R.id.select_offer_hint)).setText(getString(R.string.select_offer_hint, offer.getSeller_name()));

        dialogView.findViewById(R.id.select_offer_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitOffer();
            }
        });

        dialogView.findViewById(R.id.select_offer_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the demand id, the offer id and addressId as a string (for example 12 becomes "12").
     * On success it opens order details for the same demand and finishes this screen.
     */
    final void submitOffer() {
        newRequest().url("http://api.shop.example/AppBV3/Buyer/selectDemandOffer.html")
                .param("demandId", demand.getDemand_id())
                .param("offerId", offer.getOffer_id())
                .param("addressId", String.valueOf(addressId))
                .post(new DialogHttpResponseHandler() {
                    @Override
                    public void onSuccess(String string) {
                        try {
                            // getJSONObject throws if "datas" is absent. The catch then only
                            // prints the exception, skipping the order screen and finish, so the
                            // user stays here.
                            JSONObject jsonObject = new JSONObject(string).getJSONObject("datas");
                            OrderDetailsActivity_.builder(SelectOfferActivity.this)
                                    .demandId(demand.getDemand_id()).start();
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
