/*
 * Looks up a vehicle by its VIN code, lists the candidate models, and then either returns to VIN
 * entry or passes the chosen vehicle on. initViews starts the lookup through getApiRequest, and
 * the reply goes to a VinInfoCallback. showModels fills the list from a list of string maps. The
 * brand, model and sub-model fields are shared state: fragment arguments set them first, message
 * 31 overwrites them, and both saveVinInfo and the choose-parts click read them.
 */
package com.zg.cheyidao.fragment.publish;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.publish.VINSelectActivity_;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelMatchingFragment extends BaseFragment {

    TextView titleText;

    RecyclerView recycler;
    LinearLayout succeedLayout;
    FrameLayout frameTitle;

    String vinCode;
    String subModelName;
    String brandName;
    String modelId;
    String brandId;
    String subModelId;
    boolean fromSelect;
    boolean saveItem;
    String modelName;

    LoadingDialog loadingDialog;

    /**
     * Sends vinCode as the frameNumber parameter, and a VinInfoCallback holding this fragment
     * receives the reply.
     */
    private void loadVinInfo() {
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getVinCodeInfo.html").param("frameNumber", vinCode).execute(new VinInfoCallback(this));
    }

    /**
     * Sends the current seven identifying fields, and any field that is still null goes into the
     * map as a null value.
     */
    void saveVinInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("vinCode", vinCode);
        params.put("brandId", brandId);
        params.put("brandName", brandName);
        params.put("modelId", modelId);
        params.put("modelName", modelName);
        params.put("subModelId", subModelId);
        params.put("subModelName", subModelName);

        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/saveSearchVincode.html").params(params).execute(new SaveVinCallback(this));
    }

    /**
     * Each call builds a new adapter, so the given list replaces the previous rows rather than
     * adding to them.
     */
    void showModels(List<HashMap<String, String>> list) {
        ModelListAdapter adapter = new ModelListAdapter(this, getActivity(), list, R.layout.item_locate_model);
        recycler.setAdapter(adapter);
    }


    /**
     * Runs once views are bound, and gives recycler its layout manager before any adapter from
     * showModels has to lay out rows.
     */
    protected void initViews() {
        activity.getSupportActionBar().setTitle("车型匹配");

        loadingDialog = new LoadingDialog(getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        loadVinInfo();
    }

    @Override
    public int[] getFragmentContainerIds() {
        // Id 31 here is the same id that handleMessage accepts below.
        return new int[]{31};
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The keys "category" and "categoryId" fill modelName and modelId. A key missing from the
        // bundle sets its field to null.
        if (msg.what == 31) {
            Bundle bundle = (Bundle) msg.obj;
            brandName = bundle.getString("brand");
            brandId = bundle.getString("brandId");
            modelName = bundle.getString("category");
            modelId = bundle.getString("categoryId");

            subModelId = bundle.getString("subModelId");
            subModelName = bundle.getString("subModelName");
        }
    }

    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.edit_parts:
                // Only a saved item reopens VIN selection with the same code; in every case the
                // host activity is then finished.
                if (saveItem) {
                    VINSelectActivity_.intentBuilder(getActivity()).vinString(vinCode).start();
                }
                getActivity().finish();

                break;
            case R.id.choose_parts:
                Bundle bundle = new Bundle();
                bundle.putString("vinCode", vinCode);
                bundle.putString("brandId", brandId);
                bundle.putString("brandName", brandName);
                bundle.putString("modelId", modelId);
                bundle.putString("modelName", modelName);
                bundle.putString("subModelId", subModelId);
                bundle.putString("subModelName", subModelName);
                // Subscribers to event 25 get the seven fields under the same key names that
                // saveVinInfo sends as parameters.
                EventBus.getInstance().post(25, bundle);
                break;
        }
    }
}
