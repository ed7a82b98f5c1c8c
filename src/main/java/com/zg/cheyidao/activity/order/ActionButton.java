/*
 * Immutable holder for a bottom action button's label, optional left icon and click listener,
 * consumed by OrderDetailsView.showActionButtons.
 */
package com.zg.cheyidao.activity.order;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 订单详情底部的一个按钮：文字、左侧图标（可为 null）和点击
 */
public class ActionButton {

    private final String text;
    private final Drawable drawable;
    private final View.OnClickListener clickListener;

    /**
     * Values are stored as given; a null drawable means no icon.
     */
    public ActionButton(String text, Drawable drawable, View.OnClickListener clickListener) {
        this.text = text;
        this.drawable = drawable;
        this.clickListener = clickListener;
    }

    public String getText() {
        return text;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
