/*
 * Keeps the list of added parts and the groups of parts for a requirement being edited, acting as
 * the AddPartCallback holder for RequireAddPartListFragment. setupFragment first builds the
 * four-item action popup, then attaches the fragment. From there the activity can open the check
 * list with the fragment's groups, start the upload with JSON-serialized data, or finish on
 * message 28. Each pause posts partList and partsGroups on the EventBus.
 */
package com.zg.cheyidao.activity.need;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.commonlibrary.utils.JsonUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.bean.bean.UploadPublishData;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.editneed.RequireAddPartListFragment;
import com.zg.cheyidao.fragment.editneed.RequireAddPartListFragment_;
import com.zg.cheyidao.widget.ActionPopupWindow;

import java.util.ArrayList;

public class AddInNormalNeddActivity extends BaseActivity implements AddPartCallback {
    /**
     * Read from the intent. openCheckList and startUpload both need it to be non-null.
     */
    Bundle addBundle;

    /**
     * The subclass replaces this when the partList extra is present. addPart appends to it, and
     * setPartList swaps the reference.
     */
    ArrayList<AddPartListDetail> partList = new ArrayList<>();
    ArrayList<ArrayList<AddPartListDetail>> partsGroups = new ArrayList<>();
    String frameNumber;

    public ActionPopupWindow actionPopup;

    PartListListener listListener;

    RequireAddPartListFragment partListFragment;

    View.OnClickListener popupClickListener = new PopupClickListener(AddInNormalNeddActivity.this);

    @Override
    public int[] getFragmentContainerIds() {
        // Returns a single id, 28, the same value that handleMessage finishes on.
        return new int[]{28};
    }

    protected void setupFragment() {
        // Built first, so actionPopup is set before the fragment, which gets this activity as its
        // holder, is attached.
        initPopup();
        partListFragment = RequireAddPartListFragment_.builder().bundle(addBundle).build();
        partListFragment.setPartListHolder(this);
        addFragment(R.id.fragment_content_in_normal, partListFragment, false);
    }

    public void setListListener(PartListListener listener) {
        this.listListener = listener;
    }

    @Override
    public AddInNormalNeddActivity getHost() {
        return AddInNormalNeddActivity.this;
    }

    public void openCheckList() {
        // Copies five keys from addBundle. Each value must be a CharSequence or absent (null); any
        // other type makes the cast throw ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putCharSequence("carBrandId", (CharSequence) addBundle.get("carBrandId"));
        bundle.putCharSequence("carModelId", (CharSequence) addBundle.get("carModelId"));
        bundle.putCharSequence("carPartsId", (CharSequence) addBundle.get("carPartsId"));
        bundle.putCharSequence("subModelId", (CharSequence) addBundle.get("subModelId"));
        bundle.putCharSequence("partName", (CharSequence) addBundle.get("partName"));
        // Sends the fragment's part groups and current index, not this activity's partsGroups
        // field.
        bundle.putSerializable("checkData", partListFragment.getPartGroups());
        bundle.putInt("currentPosition", partListFragment.getCurrentPartIndex());
        AddCheckListActivity_.createBuilder(AddInNormalNeddActivity.this).addBundle(bundle).start();
    }

    public void reopenCheckList() {
        openCheckList();
    }

    public void initPopup() {
        View popupView = LayoutInflater.from(AddInNormalNeddActivity.this).inflate(R.layout.item_pop_add_list, null);
        TextView tvOne = (TextView) popupView.findViewById(R.id.tv_add_list_one);
        TextView tvTwo = (TextView) popupView.findViewById(R.id.tv_add_list_two);
        TextView tvThree = (TextView) popupView.findViewById(R.id.tv_add_list_three);
        TextView tvFour = (TextView) popupView.findViewById(R.id.tv_add_list_four);
        tvOne.setOnClickListener(popupClickListener);
        tvTwo.setOnClickListener(popupClickListener);
        tvThree.setOnClickListener(popupClickListener);
        tvFour.setOnClickListener(popupClickListener);
        // All four popup items share popupClickListener, which was created with this activity.
        actionPopup = new ActionPopupWindow(AddInNormalNeddActivity.this, getWindow(), popupView, true);
    }
    @Override
    public void removeGroup(int index) {
        // Removes only the last group. With three groups, index 2 removes one, while index 0 or 1
        // does nothing. An empty list is left as it is.
        if (partsGroups.size() > 0 && partsGroups.size() == index + 1) {
            partsGroups.remove(index);
        }
    }

    @Override
    public void dismissPopup() {
        // Needs initPopup to have run through setupFragment, because actionPopup is null before
        // that.
        actionPopup.dismiss();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what){
            // Message code 28 closes the screen, after the base class has handled the message.
            case 28:
                finish();
                break;
        }
    }

    @Override
    public void addPart(AddPartListDetail detail) {
        partList.add(detail);
    }

    @Override
    public ArrayList<AddPartListDetail> getPartList() {
        return partList;
    }

    @Override
    public void setPartList(ArrayList<AddPartListDetail> partList) {
        this.partList = partList;
    }

    @Override
    public ArrayList<ArrayList<AddPartListDetail>> getPartGroups() {
        return partsGroups;
    }

    @Override
    public void startUpload(String frameNumber, ArrayList<UploadPublishData> list) {
        // Writes into addBundle itself, so these keys stay in it after the upload screen starts.
        // The list is stored as a JSON string.
        addBundle.putCharSequence("uploadData", JsonUtil.javaToJson(list));
        addBundle.putCharSequence("frameNumber", frameNumber);
        UpLoadActivity_.createIntentBuilder(this).bundle(addBundle).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, including when the check list or the upload screen opens on top.
        // partList goes under code 29 and partsGroups under code 30.
        EventBus.getInstance().post(29, partList);
        EventBus.getInstance().post(30, partsGroups);
    }
}
