/*
 * A SimpleDraweeView that always fits the whole image inside its bounds while keeping its
 * proportions. init runs after the superclass has read the XML attributes, so FIT_CENTER overrides
 * any scale type set there.
 */
package com.zg.cheyidao.widget.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 看大图用的图片控件：整张图按比例完整显示在控件里
 */
public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
    }
}
