/*
 * Contract between the part-list screen and its host. It reads, replaces and adds selected parts
 * and their per-part candidate groups, removes a group, starts an upload with a frame number and
 * closes the popup.
 */
package com.zg.cheyidao.activity.need;

import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.bean.bean.UploadPublishData;

import java.util.ArrayList;

/**
 * 配件清单页向宿主取放已选配件
 */
public interface AddPartCallback {

    void addPart(AddPartListDetail detail);

    ArrayList<AddPartListDetail> getPartList();

    void setPartList(ArrayList<AddPartListDetail> partList);

    /**
     * 每个配件按 VIN 码查到的候选配件，与配件清单一一对应
     */
    ArrayList<ArrayList<AddPartListDetail>> getPartGroups();

    void startUpload(String frameNumber, ArrayList<UploadPublishData> list);

    void removeGroup(int index);

    void dismissPopup();

    AddInNormalNeddActivity getHost();
}
