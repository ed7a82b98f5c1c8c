/*
 * Lists parts matched to one vehicle and lets the user add them to the purchase cart. The vehicle
 * and part fields come from fragment arguments. initViews shows the vehicle title and VIN and
 * calls searchParts with the VIN and the brand, model and part ids. For a chosen part,
 * showQuantityDialog collects condition and quantity, and addToCart posts that part together with
 * the vehicle fields. onResume and onPause toggle the news icon so it shows only while this
 * fragment is resumed.
 */
package com.zg.cheyidao.fragment.publish;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.publish.ToBuyListActivity_;
import com.zg.cheyidao.activity.publish.VINSetActivity;
import com.zg.cheyidao.bean.bean.MatchingPart;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.NumberSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 匹配配件
 */
public class MatchingPartFragment extends BaseFragment {

    String brand;
    String model;
    String carSubModel;
    String carBrandId;
    String carModelId;
    String carSubModelId;
    /**
     * Vehicle VIN, sent as frameNumber in both the search request and the add-to-cart request.
     */
    String vin;

    String carPartsId;

    String carPartsName;

    TextView titleView;
    RecyclerView partsList;
    View bottomBar;
    TextView selectedCountView;
    EditText vinInput;

    /**
     * The entries listed in the suitable-car dialog.
     */
    List<String> suitableCars = new ArrayList<>();

    LoadingDialog loadingDialog;
    Dialog suitableCarDialog;

    protected void onViewClick(View view) {
        switch (view.getId()) {
            // Opens the cart list, posts event 33, hides the news icon and finishes the host
            // activity, so the user does not come back to this screen.
            case R.id.to_publish:
                ToBuyListActivity_
                        .fragmentIntentBuilder(this)
                        .start();
                EventBus.getInstance().post(33, null);
                VINSetActivity.hideNewsIcon();
                getActivity().finish();
                break;
            case R.id.add_parts:
                // Pops back to the previous fragment so the user can choose more parts.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VINSetActivity.hideNewsIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        VINSetActivity.showNewsIcon();
    }

    /**
     * 获取配件列表
     */
    private void searchParts(){
        getApiRequest()
                .url("http://api.partsmall.example/AppBV3/Buyer/searchPartsByVinCode.html")
                .param("frameNumber", vin)
                .param("carModelId", carModelId)
                .param("carBrandId", carBrandId)
                .param("carPartsId", carPartsId)
                .get(new SearchPartsCallback(this));
    }

    /**
     * Builds and sizes the dialog (60% of display height, 90% of width) without showing it.
     * Because it is not cancelable, it can only be dismissed through the close button's
     * CloseDialogListener.
     */
    void showSuitableCarDialog() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_part_list_suitable_car, null);
        ImageButton closeBtn = (ImageButton)root.findViewById(R.id.btn_close_pop);
        RecyclerView recyclerView = (RecyclerView)root.findViewById(R.id.match_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SuitableCarAdapter(this, getActivity(), suitableCars, R.layout.item_single_textview_sample));
        suitableCarDialog = new Dialog(getActivity(), R.style.TransparencyAlertDialogStyle);
        suitableCarDialog.setContentView(root);
        suitableCarDialog.setCancelable(false);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window window = suitableCarDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (display.getHeight() * 0.6);
        lp.width = (int)(display.getWidth() * 0.9);
        window.setAttributes(lp);

        closeBtn.setOnClickListener(new CloseDialogListener(this));
    }

    /**
     * The condition and quantity views go to AddToCartListener together with the part and its
     * status view; cancel only dismisses the dialog. The quantity listener is attached right after
     * the dialog is shown.
     */
    void showQuantityDialog(final MatchingPart part, final TextView selectState) {
        final View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_part_source_num, null);
        final RadioGroup newOldDegree = (RadioGroup)root.findViewById(R.id.new_old_degree);
        final NumberSelectView demandQuantity = (NumberSelectView)root.findViewById(R.id.demand_quantity);
        new AlertDialog.Builder(getActivity())
                .setView(root)
                .setPositiveButton("加入求购", new AddToCartListener(this, newOldDegree, part, demandQuantity, selectState))
                .setNegativeButton("取消", null)
                .create()
                .show();

        demandQuantity.setOnNumberChangeListener(new QuantityChangeListener(this, demandQuantity));

    }

    /**
     * Quantity and condition are read from the part, so they must already be set on it. The
     * other-brand and other-parts info are always sent as empty strings.
     */
    void addToCart(final MatchingPart part, final TextView selectState) {
        Map<String, String> map = new HashMap<>();
        map.put("partsCode", part.getParts_code());
        map.put("frameNumber", vin);
        map.put("carBrandId", carBrandId);
        map.put("carModelId", carModelId);
        map.put("carSubModelId", carSubModelId);
        map.put("carPartsId", carPartsId);
        map.put("otherBrandInfo", "");
        map.put("othterPartsInfo", "");
        map.put("demandQuantity", part.getDemand_quantity());
        map.put("newOldDegree", part.getNewOldDegree());

        getApiRequest()
                .url("http://api.partsmall.example/AppBV3/Buyer/addCart.html")
                .params(map)
                .post(new AddToCartCallback(this, selectState, part));
    }

    protected void initViews() {
        // 设置标题
        activity.getSupportActionBar().setTitle("配件列表");
        // Posts event 21 during setup.
        EventBus.getInstance().post(21, null);

        // 显示车型
        if(!StringUtil.isEmpty(brand) || !StringUtil.isEmpty(model) || !StringUtil.isEmpty(carSubModel)) {
            String carTitle = (StringUtil.isEmpty(brand) ? "" : brand) + " " + (StringUtil.isEmpty(model) ? "" : model) + " " + (StringUtil.isEmpty(carSubModel) ? "" : carSubModel);
            titleView.setText(carTitle);
        }

        partsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        partsList.setItemAnimator(new DefaultItemAnimator());

        loadingDialog = new LoadingDialog(getActivity());

        // 显示 VIN 码
        vinInput.setText(StringUtil.isEmpty(vin) ? "" : vin);

        // 获取配件列表
        searchParts();
    }

}
