/*
 * Read-only list of one car model's parts in item_to_buy_part rows, showing name, code and an
 * x-prefixed quantity.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.ToBuyParts;

import java.util.List;

/**
 * 求购清单侧栏：一个车型下的配件，名称、编码和数量
 */
public class PartsAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private final List<ToBuyParts> parts;

    public PartsAdapter(Context context, List<ToBuyParts> parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_to_buy_part, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ToBuyParts part = parts.get(position);
        holder.setText(R.id.to_buy_part_name, part.getCar_parts_name());
        // A null code shows as an empty string instead of "null".
        holder.setText(R.id.to_buy_part_code, part.getParts_code() == null ? "" : part.getParts_code());
        // Example: quantity 3 shows "x3".
        holder.setText(R.id.to_buy_part_quantity, "x" + part.getDemand_quantity());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn instead of the adapter failing.
        return parts == null ? 0 : parts.size();
    }
}
