/*
 * Gives PhotoViewActivity one zoomable image page per entry of its urls list, handing
 * ImagePagerAdapter that list object by reference at construction.
 */
package com.zg.cheyidao.activity.ticket;

import com.zg.cheyidao.adapter.ImagePagerAdapter;

class PhotoPagerAdapter extends ImagePagerAdapter {

    PhotoPagerAdapter(PhotoViewActivity activity) {
        super(activity, activity.urls);
    }
}
