/*
 * A NumberPicker that shows one column of CommonArea names and reports choices through
 * OnSelectListener. Value changes during a scroll or fling are reported as selecting. A change
 * made at rest, such as a tap, or the scroll coming to rest, is reported as endSelect. setData
 * replaces both the list and the rows, and the callbacks use the picker value as the index into
 * that list.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.zg.cheyidao.bean.bean.CommonArea;

import java.util.ArrayList;

/**
 * 地区滚轮：显示一列地区名，滚动中回调 selecting，停下（或点选一项）后回调 endSelect
 */
public class ScrollerNumberPicker extends NumberPicker {

    public interface OnSelectListener {
        void endSelect(int id, String text, String areaId);

        void selecting(int id, String text, String areaId);
    }

    private ArrayList<CommonArea> mData = new ArrayList<>();
    private OnSelectListener mListener;
    /**
     * Last scroll state seen; the value listener reads it to tell a scroll in progress from a
     * change made at rest.
     */
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Keeps the picker's inner text field from taking focus, so values are chosen by scrolling
        // or tapping rather than typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifySelect(newVal, mScrollState == OnScrollListener.SCROLL_STATE_IDLE);
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                mScrollState = scrollState;
                if (scrollState == SCROLL_STATE_IDLE) {
                    notifySelect(getValue(), true);
                }
            }
        });
    }

    private void notifySelect(int index, boolean end) {
        // With an empty list, the single blank row has index 0, which equals the size, so no
        // callback fires.
        if (mListener == null || index >= mData.size()) {
            return;
        }
        CommonArea area = mData.get(index);
        if (end) {
            mListener.endSelect(index, area.getArea_name(), area.getArea_id());
        } else {
            mListener.selecting(index, area.getArea_name(), area.getArea_id());
        }
    }

    /**
     * 换一组地区；空列表时显示一行空白
     */
    public void setData(ArrayList<CommonArea> data) {
        mData = data == null ? new ArrayList<CommonArea>() : data;
        // There is always at least one row: three areas give max value 2, and an empty list gives
        // one blank row and max value 0.
        String[] names = new String[Math.max(mData.size(), 1)];
        names[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            names[i] = mData.get(i).getArea_name();
        }
        // 先清掉旧的显示值，否则新的最大值可能超出旧数组
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        // 首尾不相连（设置最大值会重算这一项，所以放在后面）
        setWrapSelectorWheel(false);
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }
}
