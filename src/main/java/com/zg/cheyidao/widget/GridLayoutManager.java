/*
 * Sizes a grid RecyclerView from its items when the spec does not fix a dimension. onMeasure runs
 * measureChild for every position, which fills the shared childSizes buffer with that item's width
 * and height including margins. Along the scroll axis it adds the size of the first item in each
 * span group; across it, it takes the size of item 0. An EXACTLY spec then replaces the summed
 * value.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 如果不指定宽高，按全部子项的尺寸测量 recyclerview
 */
public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {

    /**
     * Two slots, width then height. A skipped or failed item leaves the previous item's values
     * here, and onMeasure adds those instead.
     */
    private int childSizes[];

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        childSizes = new int[2];
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        childSizes = new int[2];
    }

    /**
     * Positions not below getItemCount() are skipped. Exceptions are logged and leave measuredDimension as it
     * was.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The parent spec, less this manager's padding, is combined with the item's
                    // own LayoutParams size.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Returned to the recycler so layout can reuse the view after measuring.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int itemCount = getItemCount();
        int column = getSpanCount();
        for (int position = 0; position < itemCount; position++) {
            measureChild(recycler,
                    position,
                    View.MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                    View.MeasureSpec.makeMeasureSpec(heightSize, heightMode),
                    childSizes);
            // 0 为水平方向
            if (getOrientation() == 0) {
                // Only positions that start a span group add. Example: vertical, spanCount 3,
                // seven items 100 tall: positions 0, 3 and 6 add, giving 300.
                width = position % column == 0 ? width + childSizes[0] : width;
                if (position == 0) height = childSizes[1];
            } else {
                height = position % column == 0 ? height + childSizes[1] : height;
                if (position == 0) width = childSizes[0];
            }
        }
        // AT_MOST and UNSPECIFIED keep the summed size, which is not limited to widthSize; with no
        // items the result is 0.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(width, height);
    }
}
