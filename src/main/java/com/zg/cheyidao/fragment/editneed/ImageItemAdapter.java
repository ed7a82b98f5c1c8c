package com.zg.cheyidao.fragment.editneed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.ImageAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.widget.ActionPopupWindow;

import java.util.List;

/**
 * 求购图片：已选的图片长按删除；最后一格点了弹出“拍照 / 从相册选择”
 */
class ImageItemAdapter extends ImageAdapter {

    private final RequireWriteFragment fragment;

    ImageItemAdapter(RequireWriteFragment fragment, Context context, List<String> paths, int itemLayout) {
        super(context, paths, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // One extra cell: 3 paths give 4 cells, and an empty list still shows the add cell.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions below getDataCount bind images; the last position is the add cell.
        if (position < getDataCount()) {
            super.onBindViewHolder(holder, position);
            return;
        }
        ((SimpleDraweeView) holder.itemView).setImageURI(Uri.parse("res:///" + R.drawable.icon_add_image));
        // Cells are recycled, so the add cell clears any long-press delete left by an image cell;
        // convert likewise clears the add click.
        holder.itemView.setOnLongClickListener(null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is made on each tap and stored on the fragment, so the camera and
                // album listeners can dismiss it.
                fragment.progressDialog = new ActionPopupWindow(context, fragment.getActivity().getWindow(), fragment.popupView, false);
                fragment.progressDialog.show();
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, final String path, int position) {
        ((SimpleDraweeView) holder.itemView).setImageURI(Uri.parse("file://" + path));
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Removal is by value, so with duplicate paths the first match is removed; refresh
                // then rebinds the grid.
                paths.remove(path);
                refresh();
                return true;
            }
        });
    }
}
