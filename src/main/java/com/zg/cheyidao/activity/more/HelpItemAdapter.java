/*
 * RecyclerView adapter that shows each help title in a TextView row. On click it opens
 * WebActivity_ titled with that row's text, with a page number built from the activity's itemSetId
 * and the row's position.
 */
package com.zg.cheyidao.activity.more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 一组帮助的条目，点开对应的帮助页：页码为组号 * 10 + 第几条
 */
class HelpItemAdapter extends RecyclerView.Adapter<HelpItemAdapter.Holder> {

    private final Context context;
    private final HelpDetailActivity activity;
    private final List<String> items;
    private final int layoutId;

    HelpItemAdapter(Context context, HelpDetailActivity activity, List<String> items, int layoutId) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // follows later moves in the list.
                int index = holder.getAdapterPosition();
                // The page number is itemSetId * 10 + index + 1, so with itemSetId 11 the third
                // row (index 2) opens page 113.
                WebActivity_.createBuilder(context).from(activity.itemSetId * 10 + index + 1).title(items.get(index)).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
