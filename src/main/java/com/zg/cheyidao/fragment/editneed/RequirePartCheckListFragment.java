/*
 * Shows one group of candidate parts for a chosen part name and lets the user confirm a single
 * item. All input comes from addBundle, which must be set before initView. setupList reads it,
 * picks the group at currentPosition and binds PartCheckAdapter. submitSelection posts the chosen
 * item on the event bus and closes the activity.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.PartCheckAdapter;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.BaseFragment;
import com.common.commonlibrary.utils.ToastUtil;

import java.util.ArrayList;

public class RequirePartCheckListFragment extends BaseFragment {
    RecyclerView recyclerView;
    TextView selectedText;

    String carPartsId;
    String carModelId;
    Bundle addBundle;
    String partName;
    String carBrandId;
    String subModelId;
    ArrayList<ArrayList<AddPartListDetail>> checkData;
    int currentPosition;

    PartCheckAdapter checkAdapter;

    ArrayList<AddPartListDetail> currentList;

    /**
     * setupList needs checkData, so addBundle must be non-null by then; currentPosition is unboxed
     * from Object, so it must be stored as an Integer.
     */
    public void loadArguments() {
        if (addBundle != null) {
            carModelId = (String) addBundle.get("carModelId");
            carPartsId = (String) addBundle.get("carPartsId");
            partName = (String) addBundle.get("partName");
            carBrandId = (String) addBundle.get("carBrandId");
            subModelId = (String) addBundle.get("subModelId");
            checkData = (ArrayList<ArrayList<AddPartListDetail>>) addBundle.get("checkData");
            currentPosition = (int) addBundle.get("currentPosition");
        }
    }

    private void setupList() {
        loadArguments();
        // currentPosition must be a valid index into checkData. Example: partName "X" and a group
        // of 3 items gives "您已选择 X ,共有 3 个配件" with X and 3 in red.
        currentList = checkData.get(currentPosition);
        selectedText.setText(Html.fromHtml("您已选择 <font color=\"#ff0000\">" +
                partName + "</font> ,共有 <font color=\"#ff0000\">" + currentList.size() + "</font> 个配件"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        checkAdapter = new PartCheckAdapter(getActivity(), currentList, R.layout.item_part_check_list);
        recyclerView.setAdapter(checkAdapter);
    }

    @Override
    protected void initView() {
        setupList();
    }

    protected void submitSelection() {
        // Both checks matter: -1 means no row is chosen, and a chosen row may still yield no item.
        if (checkAdapter.getSelectedPosition() == -1 || checkAdapter.getSelectedItem() == null) {
            ToastUtil.show("请选择一项具体配件信息！");
            return;
        }
        // Event code 23 carries the selected item to subscribers; the hosting activity is then
        // finished.
        EventBus.getInstance().post(23, checkAdapter
                .getSelectedItem());

        getActivity().finish();
    }

}
