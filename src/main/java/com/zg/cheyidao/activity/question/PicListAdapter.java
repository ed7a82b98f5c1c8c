/*
 * Adapter for a question's images. Each item is a SimpleDraweeView loaded from its url, and a tap
 * opens the image browser at that position over the full url list.
 */
package com.zg.cheyidao.activity.question;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.activity.common.ImageListBrowseActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题的图片，点开后左右翻看全部
 */
class PicListAdapter extends AnswerAdapter<String> {

    private final ArrayList<String> urls;

    PicListAdapter(QuestionDetailActivity activity, Context context, List<String> paths, int itemLayout, List<String> urls) {
        super(context, paths, itemLayout);
        // Copied into a new ArrayList, which is the type passed to stringList.
        this.urls = new ArrayList<>(urls);
    }

    /**
     * The item layout's root view must be a SimpleDraweeView, because itemView is cast to it.
     */
    @Override
    public void convert(ViewHolder holder, String url, final int position) {
        ((SimpleDraweeView) holder.itemView).setImageURI(Uri.parse(url));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped position indexes urls, while the shown item comes from paths, so both
                // lists need the same order.
                ImageListBrowseActivity_.intentBuilder(context).position(position).stringList(urls).start();
            }
        });
    }
}
