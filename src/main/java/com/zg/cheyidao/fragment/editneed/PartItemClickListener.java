/*
 * Handles taps on both lists of the part-selection page. A category tap loads that category's
 * parts into the second list, and a part tap reports the selection through the fragment's
 * listener. A part tap indexes fragment.partCells, so a category must have been tapped first.
 */
package com.zg.cheyidao.fragment.editneed;

import android.view.View;
import android.widget.AdapterView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.PartCellDetail;
import com.zg.cheyidao.bean.bean.PartDetail;

import java.util.ArrayList;

/**
 * 点大类：滑出它的配件；点配件：选好了，“其他”要先填补充信息
 */
class PartItemClickListener implements AdapterView.OnItemClickListener {

    private final RequirePartAndTypeFragment fragment;

    PartItemClickListener(RequirePartAndTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's id tells the two lists apart; any list other than lv_require_part is
        // treated as the part list.
        if (parent.getId() == R.id.lv_require_part) {
            PartDetail part = fragment.parts.get(position);
            fragment.carPartsId = part.getCar_parts_id();
            fragment.partName = part.getCar_parts_name();
            // A null children list becomes an empty list, so showPartCells and a later
            // partCells.get(position) never see null.
            fragment.partCells = part.getChildren_list() == null ? new ArrayList<PartCellDetail>() : part.getChildren_list();
            fragment.showPartCells(fragment.partCells);
            return;
        }
        PartCellDetail cell = fragment.partCells.get(position);
        // Only the exact name 其他 opens fragment 3, and it does so after the selection has been
        // reported.
        boolean other = "其他".equals(cell.getParts_name());
        fragment.listener.onPartSelected(fragment.carPartsId, cell.getParts_id(), fragment.partName, cell.getParts_name(), other);
        if (other) {
            fragment.listener.showFragment(3);
        }
    }
}
