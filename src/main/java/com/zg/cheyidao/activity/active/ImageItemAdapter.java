package com.zg.cheyidao.activity.active;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.common.commonlibrary.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.ticket.PhotoViewActivity_;
import com.zg.cheyidao.adapter.ImageAdapter;
import com.zg.cheyidao.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动图片：点图片浏览大图，长按删除；最后一格用来添加（拍照或相册）
 */
class ImageItemAdapter extends ImageAdapter {

    private final EditActiveActivity activity;

    ImageItemAdapter(EditActiveActivity activity, Context context, List<String> paths, int itemLayout) {
        super(context, paths, itemLayout);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // One more than the base count, for the trailing add cell. For example, three paths give
        // four cells, with the add cell at index 3.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < getDataCount()) {
            super.onBindViewHolder(holder, position);
            return;
        }
        ((SimpleDraweeView) holder.itemView).setImageURI(Uri.parse("res:///" + R.drawable.icon_add_image));
        // Cleared because the holder may be recycled from an image cell, whose long-press would
        // delete a path.
        holder.itemView.setOnLongClickListener(null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new file is created on each tap, and its Uri is kept on the activity as well
                // as given to the picker.
                activity.cameraUri = Uri.fromFile(StringUtil.createFile("jpg"));
                activity.imagePicker.setOutputUri(activity.cameraUri);
                activity.imagePicker.show();
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, final String path, final int position) {
        ((SimpleDraweeView) holder.itemView).setImageURI(Uri.parse("file://" + path));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time from the current paths, so the viewer reflects removals made
                // since the cell was bound. position indexes into this list.
                ArrayList<String> urls = new ArrayList<>();
                for (String p : paths) {
                    urls.add("file://" + p);
                }
                Intent intent = new Intent(activity, PhotoViewActivity_.class);
                intent.putExtra("urls", urls);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Removal is by value, so when paths are duplicated the first equal entry is
                // removed.
                paths.remove(path);
                refresh();
                // Returning true consumes the long-press, so no click follows it.
                return true;
            }
        });
    }
}
