/*
 * RecyclerView adapter over a list of ToBuy entries that works in two modes. In edit mode each row
 * shows a checkbox, and a tap flips that entry's selected flag. Otherwise a tap records the row's
 * position and posts event 24 with no payload, so a listener must call getSelectedPosition to
 * learn which row was tapped. The list is held by reference, so selection flags are written
 * straight onto the caller's ToBuy objects.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.ToBuy;
import com.zg.cheyidao.event.EventBus;

import java.util.List;

/**
 * 求购清单的车型列表：编辑时勾选要删除的车型；否则点一行记下它的位置，发消息 24 打开它的配件
 */
public class SelectionManager extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final List<ToBuy> buys;
    private boolean editMode;
    /**
     * Stays -1 until a row is tapped outside edit mode, and setEditMode leaves it unchanged.
     */
    private int selectedPosition = -1;

    public SelectionManager(Context context, List<ToBuy> buys) {
        this.context = context;
        this.buys = buys;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so all checkboxes appear or disappear together.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_to_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ToBuy buy = buys.get(position);
        // Final copy of the position so the anonymous listener can capture it.
        final int index = position;
        holder.setText(R.id.to_buy_car, buy.getCar_brand_name() + " " + buy.getCar_model_name() + " " + buy.getCar_sub_model_name());
        // A null detail list counts as zero parts, giving "共0个配件".
        holder.setText(R.id.to_buy_count, "共" + (buy.getDetail() == null ? 0 : buy.getDetail().size()) + "个配件");
        CheckBox check = holder.getView(R.id.to_buy_check);
        // GONE rather than INVISIBLE, so the checkbox takes no space outside edit mode. Its
        // checked state is still set from the entry, so it is already correct when edit mode turns
        // on.
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(buy.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    buy.setSelected(!buy.isSelected());
                    // Full rebind redraws the checkbox from the flag just toggled.
                    notifyDataSetChanged();
                } else {
                    // The position is stored before the post, so any listener that reads
                    // getSelectedPosition after the event sees this row.
                    selectedPosition = index;
                    EventBus.getInstance().post(24, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return buys == null ? 0 : buys.size();
    }
}
