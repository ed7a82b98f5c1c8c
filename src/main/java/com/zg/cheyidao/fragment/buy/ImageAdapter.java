/*
 * Shows each image string as a Fresco image and opens the image browser on tap. Display uses the
 * images list, but the browser gets the entry at the same position in urls, so the two lists must
 * line up index by index.
 */
package com.zg.cheyidao.fragment.buy;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.activity.common.ImageBrowseActivity_;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;

import java.util.List;

/**
 * 求购单的图片，点一张看大图
 */
class ImageAdapter extends AnswerAdapter<String> {

    private final List<String> urls;

    ImageAdapter(BuyDetailsFragment fragment, Context context, List<String> images, int itemLayout, List<String> urls) {
        super(context, images, itemLayout);
        this.urls = urls;
    }

    @Override
    public void convert(ViewHolder holder, String item, final int position) {
        ((SimpleDraweeView) holder.itemView).setImageURI(Uri.parse(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per bind; urls needs at least as many entries as images, or
                // this get throws IndexOutOfBoundsException.
                ImageBrowseActivity_.intentBuilder(context).imageUrl(urls.get(position)).start();
            }
        });
    }
}
