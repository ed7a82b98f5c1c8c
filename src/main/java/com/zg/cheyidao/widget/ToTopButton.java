/*
 * Image button that scrolls a chosen view back to its top when clicked. It starts GONE and
 * schedules a PostHideRunnable 500 ms later. setCanScrollView supplies the target and hooks on a
 * scroll listener, given this button, for a NestedScrollView or WrapRecyclerView. targetViewId
 * comes from the first ToTopButton styleable attribute and is what findTargetView searches
 * ancestors for.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.common.commonlibrary.utils.CommonUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.widget.recyclerview.WrapRecyclerView;

public class ToTopButton extends ImageButton implements View.OnClickListener {
    int targetViewId = 0;
    View scrollTarget;

    public ToTopButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
    }

    public ToTopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    /**
     * Needs a non-empty array, since arr[0] is read first; {3, 9, 4} gives 9.
     */
    private int findMax(int[] arr) {
        int max = arr[0];
        for (int i : arr) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    // 沿父视图逐级向上查找目标视图
    View findTargetView(View view) {
        // Returns null once the parent is not a View, as at the top of the hierarchy.
        if (!(view.getParent() instanceof View)) {
            return null;
        }
        View parent = (View) view.getParent();
        // Searches the parent's whole subtree, so a match nearest the starting view wins over ones
        // found higher up.
        View target = parent.findViewById(targetViewId);
        if (target == null) {
            target = findTargetView(parent);
        }
        return target;
    }

    private void postHide() {
        postDelayed(new PostHideRunnable(this), 500L);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToTopButton);

        // 0 when the attribute is absent.
        targetViewId = typedArray.getResourceId(0, 0);

        typedArray.recycle();

        setOnClickListener(this);
        setVisibility(View.GONE);
        // Scheduled right after hiding, so the runnable fires 500 ms after construction.
        postHide();
        setImageDrawable(getResources().getDrawable(R.drawable.to_top_button));
        setBackgroundResource(R.color.transparency);
        int pad = CommonUtil.dp2px(context, 8.0F);
        setPadding(pad, pad, pad, pad);

    }

    /**
     * A NestedScrollView has its single scroll-change listener replaced, while a recycler view
     * gets one more listener on each call; any other view type gets none.
     */
    final void attachScrollListener() {
        if (scrollTarget instanceof NestedScrollView) {
            ((NestedScrollView) scrollTarget).setOnScrollChangeListener(new ScrollChangeListener(this));
        } else if (scrollTarget instanceof WrapRecyclerView) {
            ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerScrollListener(this));
        }
    }

    /**
     * A RecyclerView goes through scrollToPosition(0); any other view gets scrollTo(0, 0).
     */
    private void scrollToTop(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView)view;
            recyclerView.scrollToPosition(0);
        }
        else {
            view.scrollTo(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before setCanScrollView do nothing.
        if (scrollTarget != null) {
            scrollToTop(scrollTarget);
        }
    }

    public void setCanScrollView(View scrollTarget) {
        this.scrollTarget = scrollTarget;
        attachScrollListener();
    }
}
