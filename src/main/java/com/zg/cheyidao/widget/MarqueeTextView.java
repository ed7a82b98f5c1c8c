/*
 * A TextView that always reports itself focused, so a single-line marquee keeps scrolling even
 * while another view holds the real focus.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 总是处于焦点状态的 TextView，单行 ellipsize="marquee" 时文字一直滚动
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
