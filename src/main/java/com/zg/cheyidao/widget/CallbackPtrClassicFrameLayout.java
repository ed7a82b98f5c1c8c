/*
 * A pull-to-refresh layout that forwards its position changes and scroll-finish events to one
 * optional listener. Each callback runs after the parent's own handling, so the listener sees the
 * indicator already updated.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 提供下拉状态监听接口
 */
public class CallbackPtrClassicFrameLayout extends PtrClassicFrameLayout {

    /**
     * Only one listener is kept; setting another replaces it, and null turns callbacks off.
     */
    private OnStatusChangedListener mListener;

    public CallbackPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public CallbackPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallbackPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onPositionChange(boolean isInTouching, byte status, PtrIndicator mPtrIndicator) {
        super.onPositionChange(isInTouching, status, mPtrIndicator);
        if (mListener != null) {
            mListener.onPulling(isInTouching, status, mPtrIndicator);
        }
    }

    @Override
    protected void onPtrScrollFinish() {
        super.onPtrScrollFinish();
        if (mListener != null) {
            mListener.onPulled();
        }
    }

    public void setOnStatusChangedListener(OnStatusChangedListener l) {
        mListener = l;
    }

    /**
     * onPulling is called on every position change during a pull, and onPulled when the scroll
     * back finishes.
     */
    public interface OnStatusChangedListener {

        void onPulled();

        void onPulling(boolean isInTouching, byte status, PtrIndicator mPtrIndicator);
    }
}
