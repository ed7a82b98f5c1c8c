/*
 * Edits the buyer's cart of purchase requests. Each ToBuy in buys holds a list of parts, and
 * initViews sizes and locks the right-side parts drawer and then loads the cart. Message code 24
 * opens the drawer with the parts of the entry at the selection manager's position, and code 26
 * removes that entry and locks the drawer again. submit flattens every part of every entry into
 * one JSON payload and posts it, while deleteSelected posts the part ids of all selected entries.
 */
package com.zg.cheyidao.fragment.publish;

import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.JsonUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.adapter.PartsAdapter;
import com.zg.cheyidao.adapter.SelectionManager;
import com.zg.cheyidao.bean.bean.ToBuy;
import com.zg.cheyidao.bean.bean.ToBuyParts;
import com.zg.cheyidao.bean.bean.ToBuyPartsBeta;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 求购单编辑列表
 */
public class BuyListFragment extends BaseFragment{

    WrapRecyclerView buyListView;
    RecyclerView partsList;
    DrawerLayout drawerLayout;
    LinearLayout partsLayout;
    LinearLayout editActionLayout;
    CheckBox selectAllBox;

    SelectionManager selectionManager;
    LoadingDialog loadingDialog;

    /**
     * Cart entries in display order. handleMessage indexes this list by the selection manager's
     * position, so the two must stay in step.
     */
    List<ToBuy> buys = new ArrayList<>();
    ToBuy selectedBuy;

    /**
     * Walks each entry and then each of its details, copying every part's fields into a
     * ToBuyPartsBeta. An empty cart sends the serialized empty list.
     */
    private void saveCart() {
        List<ToBuyPartsBeta> toBuyPartsBetas = new ArrayList<>();
        for (int i = 0; i < buys.size(); i++) {
            for (int j = 0; j < buys.get(i).getDetail().size(); j++) {
                ToBuyPartsBeta toBuyPartsBeta = new ToBuyPartsBeta();
                toBuyPartsBeta.setListId(buys.get(i).getDetail().get(j).getLid());
                toBuyPartsBeta.setPartsTitle(buys.get(i).getDetail().get(j).getCar_parts_name());
                toBuyPartsBeta.setPartsCode(buys.get(i).getDetail().get(j).getParts_code());
                toBuyPartsBeta.setFrameNumber(buys.get(i).getDetail().get(j).getFrame_number());
                toBuyPartsBeta.setCarBrandId(buys.get(i).getDetail().get(j).getCar_brand_id());
                toBuyPartsBeta.setCarModelId(buys.get(i).getDetail().get(j).getCar_model_id());
                toBuyPartsBeta.setCarSubModelId(buys.get(i).getDetail().get(j).getCar_sub_model_id());
                toBuyPartsBeta.setCarPartsId(buys.get(i).getDetail().get(j).getCar_parts_id());
                toBuyPartsBeta.setOtherBrandInfo(buys.get(i).getDetail().get(j).getOther_brand_info());
                toBuyPartsBeta.setOtherPartsInfo(buys.get(i).getDetail().get(j).getOther_parts_info());
                toBuyPartsBeta.setDemandQuantity(buys.get(i).getDetail().get(j).getDemand_quantity());
                toBuyPartsBeta.setNewOldDegree(buys.get(i).getDetail().get(j).getNew_old_degree());
                toBuyPartsBetas.add(toBuyPartsBeta);
            }
        }

        getApiRequest()
                .url("http://api.partsmall.example/AppBV3/Buyer/editCart.html")
                .param("allParts", JsonUtil.javaToJson(toBuyPartsBetas))
                .post(new CartLoadCallback(this));
    }

    /**
     * A new adapter is built each time an entry is shown, and the drawer is unlocked so the user
     * can swipe it.
     */
    private void showParts(List<ToBuyParts> list) {
        PartsAdapter adapter = new PartsAdapter(getActivity(), list);
        partsList.setAdapter(adapter);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    protected void initViews() {
        // The drawer panel takes two thirds of the screen width, and the division happens first in
        // integers: 1080 gives 360 * 2 = 720, and 1081 also gives 720.
        partsLayout.getLayoutParams().width = CommonUtil.getScreenWidth(getActivity()) / 3 * 2;

        buyListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        partsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadingDialog = new LoadingDialog(getActivity());
        // Stays locked closed until an entry's parts have been shown.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        loadCart();

        selectAllBox.setOnCheckedChangeListener(new SelectAllChangeListener(this));
    }

    public void loadCart() {
        getApiRequest()
                .url("http://api.partsmall.example/AppBV3/Buyer/getCart.html")
                .get(new TitleManager(this));
    }

    public int getBuyCount(){
        // Counts cart entries and returns 0 when buys is null.
        return buys != null ? buys.size() : 0;
    }

    public boolean isSelectionMode() {
        return selectionManager.isEditMode();
    }

    protected void submit() {
        saveCart();
    }

    protected void deleteSelected() {
        // Collects the lid of every part under each selected entry, each followed by a comma.
        StringBuilder listIds = new StringBuilder();
        for (ToBuy buy : buys) {
            if (buy.isSelected())
                for (ToBuyParts part : buy.getDetail()) {
                    listIds.append(part.getLid() + ",");
                }
        }
        // If nothing is selected, or the selected entries have no parts, the string stays empty
        // and only a toast asking the user to pick a list is shown.
        if(listIds.length() < 1){
            ToastUtil.show("请选择要删除的清单");
        }else {
            // Drops the trailing comma, so lids 5 and 9 turn "5,9," into "5,9".
            String listId = listIds.substring(0, listIds.length() - 1);
            getApiRequest()
                    .url("http://api.partsmall.example/AppBV3/Buyer/removeCartParts.html")
                    .param("listId", listId)
                    .post(new CartDeleteCallback(this));
        }
    }

    @Override
    public int[] getFragmentContainerIds() {
        // The message codes that handleMessage acts on.
        return new int[]{24, 26};
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 显示配件清单
        if(msg.what == 24){
            // Keeps a reference to the entry whose parts now fill the drawer.
            selectedBuy = buys.get(selectionManager.getSelectedPosition());
            showParts(selectedBuy.getDetail());
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
        // 删除条目
        if(msg.what == 26){
            // The entry is removed by position before the list is notified, so the list redraws
            // without it. The drawer is then closed and locked because the parts it showed belong
            // to the removed entry.
            buys.remove(selectionManager.getSelectedPosition());
            selectionManager.notifyDataSetChanged();
            drawerLayout.closeDrawers();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Drawers always close first. In edit mode the drawer stays locked and the action bar is
     * shown. Leaving edit mode unlocks the drawer only when a position is selected (>= 0) and
     * otherwise keeps it locked. The selection manager is updated last.
     */
    public void setEditMode(boolean isEdit) {
        drawerLayout.closeDrawers();
        if (isEdit) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            editActionLayout.setVisibility(View.VISIBLE);
        }
        else {
            if(selectionManager.getSelectedPosition() < 0){
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            editActionLayout.setVisibility(View.GONE);
        }
        selectionManager.setEditMode(isEdit);
    }
}
