/*
 * Shows the part list for a purchase request and prepares it for upload. Field values come from
 * the `arguments` Bundle, and the list and its per-part groups live in `partListHolder`, which
 * every method reads and mutates. Setup may query the server for VIN info or search parts by VIN;
 * `applySearchResult` and `addOrIncrementPart` merge into the shared list, and
 * `UserSession.addingMore` decides whether they overwrite the last entry or append. On publish,
 * the VIN is checked and each part is turned into `UploadPublishData` for
 * `partListHolder.startUpload`. `setPartListHolder` and the arguments must be set before the views
 * are bound.
 */
package com.zg.cheyidao.fragment.editneed;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.AddPartCallback;
import com.zg.cheyidao.adapter.PartListAdapter;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.bean.bean.UploadPublishData;
import com.zg.cheyidao.bean.result.AddPartListData;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.util.InputTransformation;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.TextUtil;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RequireAddPartListFragment extends BaseFragment {

    TextView topTitleView;

    TextView noteView;

    EditText vinEdit;

    Button addMoreButton;

    LinearLayout subElseLayout;

    RecyclerView recyclerView;

    /**
     * Nested Bundle taken from the fragment arguments under "addBundle"; `loadArguments` reads
     * every String field from it.
     */
    Bundle arguments;

    /**
     * Owns the part list and part groups shared with the host; most methods dereference it without
     * a null check.
     */
    AddPartCallback partListHolder;
    /**
     * Created lazily by `refreshPartList`, so it is null until the first refresh.
     */
    PartListAdapter partAdapter;

    String brand;
    String category;
    String subModelName;
    String partName;
    String vin;
    String brandId;
    String categoryId;
    String subModelId;
    String partId;
    String prePartName;
    String subElseContent;
    String prePartId;
    String partElseContent;

    LoadingDialog loadingDialog;

    /**
     * Rebuilt by each `buildUploadData` call and passed to `startUpload` only when every part is
     * valid.
     */
    private ArrayList<UploadPublishData> uploadDataList;

    /**
     * Number of search result items copied into a part group by `applySearchResult`; with 0 the
     * new group is empty.
     */
    int partCount = 0;

    protected void setupViews() {

        initViews();

        // Reattaches an existing adapter after the view is recreated; on first setup the adapter
        // is still null and the list is shown later by `refreshPartList`.
        if (partListHolder.getPartList().size() > 0 && partAdapter != null) {
            partAdapter.setPartList(partListHolder.getPartList());
            recyclerView.setAdapter(partAdapter);
        }

        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage("加载中..");

        fetchPartInfo();

    }

    protected void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_add_more_part:
                // The flag switches the merge methods to append mode the next time parts are
                // added.
                UserSession.setAddingMore(true);

                // Hands the current list and groups to other screens over the event bus before
                // this activity closes.
                EventBus.getInstance().post(29, partListHolder.getPartList());
                EventBus.getInstance().post(30, partListHolder.getPartGroups());

                getActivity().finish();
                break;

            case R.id.btn_publish_next:
                // An empty VIN is allowed; only a typed value is checked, and on failure `break`
                // leaves the switch without building or uploading.
                if (!StringUtil.isEmpty(vinEdit.getText().toString())) {
                    if (!isValidVin(vinEdit.getText().toString())) {
                        ToastUtil.show("VIN码必须是数字与字母的组合");
                        break;
                    }
                }

                int invalidIndex = buildUploadData();

                // -1 means all parts valid, -2 an empty list, and any other value is the index of
                // the first incomplete part, e.g. 1 when the second of three parts has no source.
                if (invalidIndex == -1) {
                    partListHolder.startUpload(vinEdit.getText().toString(), uploadDataList);
                } else if (invalidIndex == -2) {
                    ToastUtil.show("请选择配件");
                } else {
                    recyclerView.scrollToPosition(invalidIndex);
                    ToastUtil.show("请完善配件信息");
                }
                break;

            default:
                break;
        }
    }

    private void initViews() {
        loadArguments();

        // The header and note update only when at least one of brand, category or sub model is
        // non-empty; otherwise the layout's default visibility is kept.
        if (!StringUtil.isEmpty(brand) || !StringUtil.isEmpty(category) || !StringUtil.isEmpty(subModelName)) {
            TextUtil.setColorText(3, topTitleView, brand, category, subModelName);

            if (!StringUtil.isEmpty(subElseContent) || !StringUtil.isEmpty(partElseContent)) {
                subElseLayout.setVisibility(View.VISIBLE);

                // Sub-model notes take priority: with subElseContent "" and partElseContent "x",
                // the note shows "x"; with both set, only subElseContent shows.
                if (StringUtil.isEmpty(subElseContent)) {
                    noteView.setText("补充信息： " + partElseContent);
                } else {
                    noteView.setText("补充信息： " + subElseContent);
                }
            } else {
                subElseLayout.setVisibility(View.GONE);
            }

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Items change in content and count but not in the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);

        vinEdit.setTransformationMethod(new InputTransformation());

    }

    /**
     * Without a VIN, asks the server for VIN info for the chosen model; with a VIN, searches parts
     * only while adding more.
     */
    private void fetchPartInfo() {
        if (StringUtil.isEmpty(vin)) {
            requestVinCodeInfo();
        } else {
            if (UserSession.addingMore) {
                searchPartsByVin();
            }
        }
    }

    /**
     * 根据车型获取车架号信息
     */
    private void requestVinCodeInfo() {
        // Sends the model and sub-model ids; `VinCodeCallback` gets this fragment to handle the
        // reply.
        getApiRequest().url("http://api.partsapp.example/AppBV3/Buyer/getVinCodeInfo.html")
                .param("carModelId", categoryId)
                .param("carSubModelId", subModelId)
                .get(new VinCodeCallback(this));
    }

    /**
     * 车架号查询配件
     */
    final void searchPartsByVin() {
        // Searches by frame number together with brand, model and part ids; `PartsSearchCallback2`
        // receives the results.
        Map<String, String> params = new HashMap<>();
        params.put("frameNumber", vin);
        params.put("carBrandId", brandId);
        params.put("carModelId", categoryId);
        params.put("carPartsId", partId);

        getApiRequest().url("http://api.partsapp.example/AppBV3/Buyer/searchPartsByVinCode.html")
                .params(params)
                .get(new PartsSearchCallback2(this));

    }

    /**
     * Binds the holder's current list to the RecyclerView, creating the adapter on first use, and
     * refreshes the add-more label and scroll position.
     */
    final void refreshPartList() {
        if (partAdapter == null) {
            partAdapter = new PartListAdapter(partListHolder.getHost(),
                    getActivity(),
                    partListHolder.getPartList(),
                    R.layout.item_add_part_list, partListHolder);
        } else {
            partAdapter.setPartList(partListHolder.getPartList());
        }

        recyclerView.setAdapter(partAdapter);

        if (partListHolder.getPartList().size() > 0) {
            // The label carries the count, e.g. 3 parts gives "继续添加配件( 3 )".
            addMoreButton.setText("继续添加配件( " + partListHolder.getPartList().size() + " )");
        } else {
            addMoreButton.setText("继续添加配件");
        }

        // Scrolls to the newest entry, which is last in the list.
        recyclerView.scrollToPosition(partListHolder.getPartList().size() - 1);
    }

    /**
     * Adds a part built from the current arguments to the holder's list, or raises the quantity of
     * a part with the same title.
     */
    final void addOrIncrementPart() {
        AddPartListDetail partDetail = new AddPartListDetail();

        // A non-empty list outside add-more mode means the last entry stands for this screen's
        // part and is rewritten in place.
        if (partListHolder.getPartList().size() != 0 && !UserSession.addingMore) {

            if (partListHolder.getPartList().size() > 0) {
                boolean isDuplicate = false;
                int pos = 0;
                for (int i = 0; i < partListHolder.getPartList().size(); i++) {
                    if (partListHolder.getPartList().get(i).getParts_title().equals(partDetail.getParts_title())) {
                        isDuplicate = true;
                        pos = i;
                    }
                }
                if (isDuplicate) {
                    partListHolder.getPartList().get(pos).setPartNum(String.valueOf(Integer.parseInt(partListHolder.getPartList().get(pos).getPartNum()) + 1));
                } else {
                    // Overwrites the last entry's title, name, notes and part id, and resets its
                    // received count to "0" instead of appending.
                    partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setParts_title(partName);
                    partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setPartName(partName);
                    partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setPartElseContent(partElseContent);
                    partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setCar_parts_id(partId);
                    partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setSubElseContent(subElseContent);
                    partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setReceivedPartCount("0");
                }
            } else {
                partDetail.setParts_title(partName);
                partDetail.setPartName(partName);
                partDetail.setPartElseContent(partElseContent);
                partDetail.setCar_parts_id(partId);
                partDetail.setCar_sub_model_id(subModelId);
                partDetail.setReceivedPartCount("0");
                partListHolder.addPart(partDetail);
            }

        } else {
            // In add-more mode or with an empty list, titles are matched against partName; the
            // last match wins.
            if (partListHolder.getPartList().size() > 0) {
                boolean isDuplicate = false;
                int pos = 0;
                for (int i = 0; i < partListHolder.getPartList().size(); i++) {
                    if (partListHolder.getPartList().get(i).getParts_title().equals(partName)) {
                        isDuplicate = true;
                        pos = i;
                    }
                }
                if (isDuplicate) {
                    // Quantity is a numeric string, so "2" becomes "3"; a non-numeric value makes
                    // `parseInt` throw.
                    partListHolder.getPartList().get(pos).setPartNum(String.valueOf(Integer.parseInt(partListHolder.getPartList().get(pos).getPartNum()) + 1));
                } else {
                    partDetail.setParts_title(partName);
                    partDetail.setPartName(partName);
                    partDetail.setPartElseContent(partElseContent);
                    partDetail.setCar_parts_id(partId);
                    partDetail.setCar_sub_model_id(subModelId);
                    partDetail.setReceivedPartCount("0");
                    partListHolder.addPart(partDetail);
                }
            } else {
                partDetail.setParts_title(partName);
                partDetail.setPartName(partName);
                partDetail.setPartElseContent(partElseContent);
                partDetail.setCar_parts_id(partId);
                partDetail.setCar_sub_model_id(subModelId);
                partDetail.setReceivedPartCount("0");
                partListHolder.addPart(partDetail);
            }

        }
    }

    /**
     * Copies each part into an `UploadPublishData`, stopping at the first part with no source.
     */
    private int buildUploadData() {
        if (partListHolder.getPartList().size() == 0) {
            return -2;
        }
        uploadDataList = new ArrayList<>();

        ArrayList<AddPartListDetail> partDetail = partListHolder.getPartList();

        for (int i = 0; i < partDetail.size(); i++) {
            UploadPublishData uploadPublishData = new UploadPublishData();
            uploadPublishData.setPartsTitle(partDetail.get(i).getParts_title());
            uploadPublishData.setParts_code(partDetail.get(i).getParts_code());
            uploadPublishData.setCarPartsId(partDetail.get(i).getCar_parts_id());
            uploadPublishData.setOtherPartsInfo(partDetail.get(i).getPartElseContent());

            // Returns at the first part with an empty source, leaving uploadDataList partly
            // filled; callers use the list only on -1.
            if (StringUtil.isEmpty(partListHolder.getPartList().get(i).getPartSouce())) {
                return i;
            }

            // The new/old degree comes from the adapter's per-row state, so `refreshPartList` must
            // have created the adapter.
            uploadPublishData.setNewOldDegree(partAdapter.getNewOldDegree(i,partListHolder.getPartList()));
            uploadPublishData.setDemandQuantity(partDetail.get(i).getPartNum());
            uploadDataList.add(uploadPublishData);
        }

        return -1;
    }

    /**
     * 将车架号查询到的配件合并到配件列表
     */
    void applySearchResult(AddPartListData data, ArrayList<AddPartListDetail> list) {
        // `i` is shared by the copy loops below, which take the first partCount result items.
        int i = 0;
        // The first result item becomes the part entry after the current arguments overwrite its
        // fields; the result must have at least one item.
        AddPartListDetail partDetail = data.getData().get(0);
        partDetail.setParts_title(partName);
        if (!StringUtil.isEmpty(partElseContent)) {
            partDetail.setPartElseContent(partElseContent);
        }
        partDetail.setCar_parts_id(partId);
        partDetail.setSubElseContent(subElseContent);
        // Stores how many result items were found, e.g. "3" when partCount is 3.
        partDetail.setReceivedPartCount(String.valueOf(partCount));

        // Outside add-more mode, the last part and last group are replaced rather than appended.
        if (partListHolder.getPartList().size() != 0 && !UserSession.addingMore) {
            if (partListHolder.getPartList().size() > 0) {
                partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setParts_title(partDetail.getParts_title());
                partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setPartName(partDetail.getParts_title());
                partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setPartElseContent(partDetail.getPartElseContent());
                partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setCar_parts_id(partDetail.getCar_parts_id());
                partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setSubElseContent(partDetail.getSubElseContent());
                partListHolder.getPartList().get(partListHolder.getPartList().size() - 1).setReceivedPartCount(partDetail.getReceivedPartCount());
                for (; i < partCount; i++) {
                    list.add(data.getData().get(i));
                }
                if (partListHolder.getPartGroups().size() > 0) {
                    // Replaces the last group so it lines up with the last part; with no groups
                    // yet, one is added.
                    partListHolder.getPartGroups().set(partListHolder.getPartGroups().size() - 1, list);
                } else {
                    partListHolder.getPartGroups().add(list);
                }
            }
        } else if (partListHolder.getPartList().size() > 0) {
            int pos = 0;
            boolean isDuplicate = false;
            for (int j = 0; j < partListHolder.getPartList().size(); j++) {
                if (partListHolder.getPartList().get(j).getParts_title().equals(partDetail.getParts_title())) {
                    isDuplicate = true;
                    pos = j;
                }
            }
            if (isDuplicate) {
                partListHolder.getPartList().get(pos).setPartNum(String.valueOf(Integer.parseInt(partListHolder.getPartList().get(pos).getPartNum()) + 1));
            } else {
                partListHolder.addPart(partDetail);
                for (; i < partCount; i++) {
                    list.add(data.getData().get(i));
                }
                partListHolder.getPartGroups().add(list);
            }
        } else {
            // An empty list always gets the part and its group appended.
            partListHolder.addPart(partDetail);
            for (; i < partCount; i++) {
                list.add(data.getData().get(i));
            }
            partListHolder.getPartGroups().add(list);
        }
    }

    public void loadArguments() {

        // Fields stay null when the holder is not set yet, so `setPartListHolder` must run before
        // the views are bound.
        if (partListHolder != null) {
            brand = (String) arguments.get("brand");
            category = (String) arguments.get("category");
            subModelName = (String) arguments.get("subModelName");
            partName = (String) arguments.get("partName");
            brandId = (String) arguments.get("brandId");
            categoryId = (String) arguments.get("categoryId");
            subModelId = (String) arguments.get("subModelId");
            partId = (String) arguments.get("partId");
            prePartName = (String) arguments.get("prePartName");
            subElseContent = (String) arguments.get("subElseContent");
            prePartId = (String) arguments.get("prePartId");
            partElseContent = (String) arguments.get("partElseContent");
        }
    }

    public ArrayList<ArrayList<AddPartListDetail>> getPartGroups() {

        return partListHolder.getPartGroups();
    }

    /**
     * Index of the row selected in the adapter; needs the adapter created by `refreshPartList`.
     */
    public int getCurrentPartIndex() {
        return partAdapter.getSelectedPosition();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 23:

                // Copies the chosen part's title, code and id into the selected row and redraws
                // only that row.
                AddPartListDetail selectedPart = (AddPartListDetail) msg.obj;

                partListHolder.getPartList().get(partAdapter.getSelectedPosition()).setParts_title(selectedPart.getParts_title());
                partListHolder.getPartList().get(partAdapter.getSelectedPosition()).setParts_code(selectedPart.getParts_code());
                partListHolder.getPartList().get(partAdapter.getSelectedPosition()).setCar_parts_id(selectedPart.getCar_parts_id());
                partAdapter.notifyItemChanged(partAdapter.getSelectedPosition());

                break;

            case 27:

                // Same label rule as `refreshPartList` and `onResume`, applied when this message
                // arrives.
                if (partListHolder.getPartList().size() > 0) {
                    addMoreButton.setText("继续添加配件( " + partListHolder.getPartList().size() + " )");
                } else {
                    addMoreButton.setText("继续添加配件");
                }

                break;

            default:
                break;
        }
    }

    public void setPartListHolder(AddPartCallback partListHolder) {
        this.partListHolder = partListHolder;
    }

    @Override
    public int[] getFragmentContainerIds() {
        return new int[]{
                23,
                27
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the count label, since the list may have changed while another screen was in
        // front.
        if (partListHolder.getPartList().size() > 0) {
            addMoreButton.setText("继续添加配件( " + partListHolder.getPartList().size() + " )");
        } else {
            addMoreButton.setText("继续添加配件");
        }

    }


    /**
     * Accepts up to 17 letters and digits, and rejects a non-empty value made only of letters or
     * only of digits, e.g. "AB12" passes while "12345", "ABC" and 18-character values fail; an
     * empty string matches.
     */
    public boolean isValidVin(String vin) {
        String pattern = "^(?![^a-zA-Z]+$)(?!\\D+$)[a-zA-Z0-9]{0,17}$";
        return Pattern.compile(pattern).matcher(vin).matches();
    }

}
