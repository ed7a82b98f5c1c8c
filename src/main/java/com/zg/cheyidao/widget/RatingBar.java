/*
 * RatingBar sized from a star drawable, which can also take its rating as text.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zg.cheyidao.R;

public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores both specs: the size is always five star widths by one star height, so a 40×40
     * drawable gives 200×40. The drawable is loaded again on every measure pass.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {

        // 获取资源图片
        Drawable drawable =
                getContext().getResources().getDrawable(
                        R.drawable.pur_star_icon_hov);
        setMeasuredDimension(

                // 设置宽度（五颗星）
                drawable.getIntrinsicWidth() * 5,
                // 设置高度
                drawable.getIntrinsicHeight());

    }

    /**
     * 服务器给的评分是文本，不是数字时显示 0 星
     */
    public void setRating(String rating) {
        // "3.5" gives 3.5; null or "abc" throw and land in the catch, giving 0.
        try {
            setRating(Float.parseFloat(rating));
        } catch (Exception e) {
            setRating(0f);
        }
    }
}
