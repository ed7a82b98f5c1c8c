/*
 * Editable parts list for a buy request. It keeps its own reference to parts and overrides
 * getItemCount and onBindViewHolder to read from it instead of AnswerAdapter's copy. Each bind
 * defaults the quantity to 1, binds a NumberSelectView and wires the source, check and delete
 * buttons. selectedPosition records which row a source or check tap came from, and
 * onSourceSelected writes a chosen source into that row. holder supplies per-row candidate groups,
 * matched to rows by index.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.AddInNormalNeddActivity;
import com.zg.cheyidao.activity.need.AddPartCallback;
import com.zg.cheyidao.activity.need.PartListListener;
import com.zg.cheyidao.bean.bean.AddPartListDetail;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.widget.NumberChangeListener;
import com.zg.cheyidao.widget.NumberSelectView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 求购的配件清单：每行选配件来源（宿主的弹窗）、数量，有候选配件时可选具体配件，可删除
 */
public class PartListAdapter extends AnswerAdapter<AddPartListDetail> implements PartListListener {

    /**
     * 来源的序号即提交的新旧程度
     */
    private static final List<String> SOURCES = Arrays.asList("不限", "正厂", "副厂", "拆车件");

    private final AddInNormalNeddActivity host;
    private final AddPartCallback holder;
    /**
     * The list that is actually shown; the overridden count and bind never read AnswerAdapter's
     * internal copy.
     */
    private ArrayList<AddPartListDetail> parts;
    /**
     * Row of the last source or check tap, -1 for none; reset to -1 on delete.
     */
    private int selectedPosition = -1;

    public PartListAdapter(AddInNormalNeddActivity host, Context context, ArrayList<AddPartListDetail> parts, int itemLayout, AddPartCallback holder) {
        super(context, parts, itemLayout);
        this.host = host;
        this.holder = holder;
        this.parts = parts;
    }

    /**
     * Replaces the shown list by reference; holder's candidate groups are not touched, so they
     * must still line up with the new list by index.
     */
    public void setPartList(ArrayList<AddPartListDetail> parts) {
        this.parts = parts;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getNewOldDegree(int position, ArrayList<AddPartListDetail> list) {
        // Example: source "副厂" gives "2"; a null or unlisted source gives "-1" because indexOf
        // finds no match.
        return String.valueOf(SOURCES.indexOf(list.get(position).getPartSouce()));
    }

    @Override
    public void onSourceSelected(String source) {
        // Ignores an out-of-range index, such as -1 or a row removed after the popup opened.
        if (selectedPosition >= 0 && selectedPosition < parts.size()) {
            parts.get(selectedPosition).setPartSouce(source);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        convert(viewHolder, parts.get(position), position);
    }

    @Override
    public void convert(ViewHolder viewHolder, final AddPartListDetail part, final int position) {
        // Writes the default into the part itself, so 1 also stays in the model.
        if (part.getPartNum() == null) {
            part.setPartNum("1");
        }
        String code = part.getParts_code() == null ? "" : "  " + part.getParts_code();
        viewHolder.setText(R.id.part_list_title, part.getParts_title() + code);
        viewHolder.setText(R.id.part_list_source, part.getPartSouce() == null ? "请选择" : part.getPartSouce());
        // Candidates exist only when holder has a group at this index and that group is non-empty;
        // rows beyond the end of the group list hide the check button.
        final boolean hasCandidates = holder.getPartGroups().size() > position && holder.getPartGroups().get(position).size() > 0;
        viewHolder.setVisibleGone(R.id.part_list_check, hasCandidates);
        final NumberSelectView number = viewHolder.getView(R.id.part_list_num);
        // Cleared first so that, if setNumber notifies listeners, the recycled view's old listener
        // cannot write this value into another part.
        number.setOnNumberChangeListener(null);
        // parseInt throws if partNum is not numeric.
        number.setNumber(Integer.parseInt(part.getPartNum()));
        number.setOnNumberChangeListener(new NumberChangeListener() {
            @Override
            public void onNumberChanged(int count) {
                // Counts below 1 are reset to 1 on the view and not stored, so the part keeps its
                // previous quantity.
                if (count < 1) {
                    number.setNumber(1);
                    return;
                }
                part.setPartNum(String.valueOf(count));
            }
        });
        viewHolder.setOnClickListener(R.id.part_list_source, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the popup shows because onSourceSelected writes to whatever row this
                // names.
                selectedPosition = position;
                host.setListListener(PartListAdapter.this);
                host.actionPopup.show();
            }
        });
        viewHolder.setOnClickListener(R.id.part_list_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so that getSelectedPosition reports this row while the check list is
                // open.
                selectedPosition = position;
                host.openCheckList();
            }
        });
        viewHolder.setOnClickListener(R.id.part_list_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured at bind time; the notifyDataSetChanged below rebinds every
                // row so later taps use the shifted indices.
                parts.remove(position);
                // Removes the candidate group at the same index, keeping groups aligned with
                // parts.
                holder.removeGroup(position);
                selectedPosition = -1;
                notifyDataSetChanged();
                // Event 27 is posted with no payload after each removal.
                EventBus.getInstance().post(27, null);
            }
        });
    }
}
