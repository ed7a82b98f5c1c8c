/*
 * Single-choice list of candidate parts. A tap stores the row in selectedPosition and draws that
 * row with a green background, and getSelectedItem maps the stored row back to its part.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.AddPartListDetail;

import java.util.List;

/**
 * 按 VIN 码查到的候选配件，单选
 */
public class PartCheckAdapter extends AnswerAdapter<AddPartListDetail> {

    /**
     * -1 means nothing is chosen; otherwise it holds the row index from the last tap.
     */
    private int selectedPosition = -1;

    public PartCheckAdapter(Context context, List<AddPartListDetail> parts, int itemLayout) {
        super(context, parts, itemLayout);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public AddPartListDetail getSelectedItem() {
        // Returns null until a row has been tapped.
        return selectedPosition < 0 ? null : getItem(selectedPosition);
    }

    @Override
    public void convert(ViewHolder holder, AddPartListDetail item, final int position) {
        TextView text = (TextView) holder.itemView;
        // Example: title "T" with a null code gives "T  ", keeping the two spaces.
        text.setText(item.getParts_title() + "  " + (item.getParts_code() == null ? "" : item.getParts_code()));
        // Resource 0 clears the background, so a recycled row loses an earlier highlight.
        text.setBackgroundResource(position == selectedPosition ? R.color.warning_green : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // A full refresh, so the row that was highlighted before is redrawn as well.
                notifyDataSetChanged();
            }
        });
    }
}
