/*
 * Forwards each scroll position change to one optional listener after ScrollView's own handling.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置的变化通知出去的 ScrollView
 */
public class ChangedScrollView extends ScrollView {

    private OnScrollChangedListener mListener;

    public ChangedScrollView(Context context) {
        super(context);
    }

    public ChangedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view's scroll state is current when the listener is called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.OnScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * l and t are the new horizontal and vertical scroll offsets, oldl and oldt the previous ones.
     */
    public interface OnScrollChangedListener {
        void OnScrollChanged(int l, int t, int oldl, int oldt);
    }
}
